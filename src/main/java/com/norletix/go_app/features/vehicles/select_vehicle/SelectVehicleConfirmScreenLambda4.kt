/*
 * Draws BorderedVehicleDetail for a fixed sample vehicle inside 16 dp of padding. The vehicle
 * detail card can then be viewed apart from the full confirm screen.
 */
package com.norletix.go_app.features.vehicles.select_vehicle

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norletix.go_app.models.vehicle.Vehicle

object SelectVehicleConfirmScreenLambda4 {
    @Composable
    operator fun invoke() {
        Box(Modifier.padding(16.dp)) {
            // secondaryMeter is left out, so Vehicle's default applies to it. The secondary meter
            // unit and value are still set.
            BorderedVehicleDetail(
                vehicle = Vehicle(
                    currentMeterValue = 116761.0,
                    meterUnit = "mi",
                    name = "Test Vehicle",
                    secondaryMeterUnit = "mi",
                    secondaryMeterValue = 16761.0,
                    vin = "123456789123"
                )
            )
        }
    }
}
