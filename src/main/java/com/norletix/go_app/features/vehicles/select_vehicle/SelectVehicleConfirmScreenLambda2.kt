/*
 * Renders SelectVehicleConfirmContent with a hard-coded sample vehicle and an empty event handler.
 * This lets the confirm content be drawn without a real view state. The sample sets secondaryMeter
 * to true, so both meter readings are present.
 */
package com.norletix.go_app.features.vehicles.select_vehicle

import androidx.compose.runtime.Composable
import com.norletix.go_app.globals.ComposeNetworkState
import com.norletix.go_app.models.vehicle.Vehicle

object SelectVehicleConfirmScreenLambda2 {
    @Composable
    operator fun invoke() {
        // Events sent to onEvent are dropped, so interactions in this rendering have no effect.
        SelectVehicleConfirmContent(
            state = ComposeNetworkState(
                false,
                viewState = SelectVehicleConfirmViewState(
                    Vehicle(
                        currentMeterValue = 116761.0,
                        meterUnit = "mi",
                        name = "Test Vehicle",
                        secondaryMeter = true,
                        secondaryMeterUnit = "mi",
                        secondaryMeterValue = 16761.0,
                        vin = "123456789123"
                    )
                )
            ),
            onEvent = {},
        )
    }
}
