package com.norletix.go_app.features.warranties.view

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.runtime.Composable

import com.norletix.go_app.features.warranties.domain.model.mockVehicleWarrantyOpportunity

@Preview
@Composable
fun WarrantiesSectionPreview() {
    // The sample shows one of three vehicle warranties active, and its one opportunity has a
    // resolution, matching shouldShowOpportunityStatus = true.
    WarrantiesSection(
        vehicleWarranty = VehicleWarranty(
            activeWarranties = 1,
            totalWarranties = 3,
            opportunities = listOf(
                mockVehicleWarrantyOpportunity(hasResolution = true)
            )
        ),
        partsWarranty = PartsWarranty(
            selectedPartsWarranties = 2
        ),
        shouldShowOpportunityStatus = true,
    )
}
