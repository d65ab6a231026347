/*
 * Draws BorderedMetersDetail inside 16 dp of padding for a fixed sample vehicle that has a
 * secondary meter. The meters card then shows both readings.
 */
package com.norletix.go_app.features.vehicles.select_vehicle

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norletix.go_app.models.vehicle.Vehicle

object SelectVehicleConfirmScreenLambda5 {
    @Composable
    operator fun invoke() {
        Box(Modifier.padding(16.dp)) {
            // secondaryMeter is true here. The vehicle pairs a 16761.0 mi secondary reading with a
            // 116761.0 mi primary reading.
            BorderedMetersDetail(
                vehicle = Vehicle(
                    currentMeterValue = 116761.0,
                    meterUnit = "mi",
                    name = "Test Vehicle",
                    secondaryMeter = true,
                    secondaryMeterUnit = "mi",
                    secondaryMeterValue = 16761.0,
                    vin = "123456789123"
                )
            )
        }
    }
}
