/*
 * Builds a fixed column of VehicleLabel instances, each fed a hand-built Vehicle with a different
 * mix of filled and missing fields. Every label gets an empty onEvent lambda, so nothing here
 * reacts to input or holds state.
 */
package com.norletix.go_app.features.shop_directory.instructions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.norletix.go_app.models.vehicle.Vehicle

/**
 * Private and without parameters, so the only inputs the labels see are the literal values below.
 */
@Composable
private fun ShopServiceInstructionsVehicleLabels() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Fills every meter field plus a twelve-character vin, giving a case where all fields are
        // present.
        VehicleLabel(
            onEvent = { },

            vehicle = Vehicle(
                currentMeterValue = 116761.0,
                primaryMeterUnit = "mi",
                name = "2006 Toyota Land Cruiser",
                secondaryMeter = true,
                secondaryMeterUnit = "hr",
                currentSecondaryMeterValue = 100.0,
                vin = "123456789123",
            ),
        )

        // Primary meter and name only; secondary meter and vin are left to the Vehicle defaults.
        VehicleLabel(
            onEvent = { },

            vehicle = Vehicle(
                currentMeterValue = 116761.0,
                primaryMeterUnit = "mi",
                name = "2006 Toyota Land Cruiser",
            ),
        )

        // Name and vin only, with no meter readings.
        VehicleLabel(
            onEvent = { },

            vehicle = Vehicle(
                name = "2006 Toyota Land Cruiser",
                vin = "123456789123",
            ),
        )

        // Same as the first case but with a seventeen-character vin.
        VehicleLabel(
            onEvent = { },

            vehicle = Vehicle(
                currentMeterValue = 116761.0,
                primaryMeterUnit = "mi",
                name = "2006 Toyota Land Cruiser",
                secondaryMeter = true,
                secondaryMeterUnit = "hr",
                currentSecondaryMeterValue = 100.0,
                vin = "1GT49REY8MF161483",
            ),
        )

        // The only call that passes showErrorState = true, paired with a much larger secondary
        // reading and a twenty-six-character vin.
        VehicleLabel(
            showErrorState = true,

            onEvent = { },

            vehicle = Vehicle(
                currentMeterValue = 116761.0,
                primaryMeterUnit = "mi",
                name = "2006 Toyota Land Cruiser",
                secondaryMeter = true,
                secondaryMeterUnit = "hr",
                currentSecondaryMeterValue = 100392.0,
                vin = "1GT49REY8MF1614831GT49REY8",
            ),
        )

        // Passes a null vehicle.
        VehicleLabel(
            onEvent = { },

            vehicle = null,
        )
    }
}
