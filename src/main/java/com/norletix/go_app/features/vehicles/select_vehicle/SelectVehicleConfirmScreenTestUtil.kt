/*
 * Holds two test tag strings and a composable wrapper, so UI tests can render the confirmation
 * content with a chosen state and event handler.
 */
package com.norletix.go_app.features.vehicles.select_vehicle

import androidx.compose.runtime.Composable
import com.norletix.go_app.globals.ComposeNetworkState

object SelectVehicleConfirmScreenTestUtil {
    const val EditButtonTestTag = "EditButtonTestTag"
    const val ConfirmButtonTestTag = "ConfirmButtonTestTag"

    @Composable
    fun Content(
        uiState: ComposeNetworkState<SelectVehicleConfirmViewState>,
        onEvent: (SelectVehicleConfirmEvent) -> Unit
    ){
        // Passes both arguments straight through, so tests drive the same content the screen uses.
        SelectVehicleConfirmContent(uiState, onEvent)
    }
}
