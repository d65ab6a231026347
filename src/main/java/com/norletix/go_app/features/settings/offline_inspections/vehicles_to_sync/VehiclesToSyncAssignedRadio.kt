/*
 * Draws the radio button for the assigned-vehicles option. It is checked when state.vehiclesToSync
 * equals AssignedVehicles, and a click reports SelectOption(AssignedVehicles) through onEvent.
 */
package com.norletix.go_app.features.settings.offline_inspections.vehicles_to_sync

import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import app.compose.wrappers.radioButtonWrapper
import app.theme.ThemeAccessor
import com.norletix.go_app.services.UserPreferencesService

@Composable
fun VehiclesToSyncAssignedRadio(
    state: VehiclesToSyncSelectorContract.State,
    onEvent: (VehiclesToSyncSelectorContract.Event) -> Unit,
) {
    // The button holds no state of its own. Its checked look follows whatever choice the caller's
    // state holds, so it changes only after the event has been handled and the new state passed
    // back in.
    val selected = state.vehiclesToSync == UserPreferencesService.VehiclesToSync.AssignedVehicles
    radioButtonWrapper(
        selected = selected,
        onClick = {
            onEvent(
                VehiclesToSyncSelectorContract.Event.SelectOption(UserPreferencesService.VehiclesToSync.AssignedVehicles)
            )
        },
        colors = RadioButtonDefaults.colors(
            selectedColor = ThemeAccessor.colors.roles.brand,
        ),
    )
}
