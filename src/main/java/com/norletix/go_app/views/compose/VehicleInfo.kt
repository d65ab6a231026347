package com.norletix.go_app.views.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.norletix.go_app.models.vehicle.Vehicle

@Preview
@Composable
private fun VehicleInfoPreview() {
    val vehicle = Vehicle(
        name = "Thomas the Tank Engine",
        make = "Toyota",
        model = "Prius",
        year = 2021,
        imageUrl = "https://placekitten.com/800/800",
    )
    // The empty trailing lambda means the preview takes no action, and the inspection count
    // display is switched on.
    VehicleInfo(
        vehicle = vehicle,
        displayInspectionCount = true,
    ) {}
}
