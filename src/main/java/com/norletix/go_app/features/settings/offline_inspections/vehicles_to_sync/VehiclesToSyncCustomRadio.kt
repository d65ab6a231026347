/*
 * Draws the radio button for the custom option. It is checked when the state's current choice is
 * Custom, and a click emits SelectOption(Custom) so the handler can change the setting.
 */
package com.norletix.go_app.features.settings.offline_inspections.vehicles_to_sync

import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import app.compose.wrappers.radioButtonWrapper
import app.theme.ThemeAccessor
import com.norletix.go_app.services.UserPreferencesService

@Composable
fun VehiclesToSyncCustomRadio(
    state: VehiclesToSyncSelectorContract.State,
    onEvent: (VehiclesToSyncSelectorContract.Event) -> Unit,
) {
    // Comparing against the state's value means the three radio buttons stay mutually exclusive,
    // because state.vehiclesToSync can match only one option at a time.
    val selected = state.vehiclesToSync == UserPreferencesService.VehiclesToSync.Custom
    radioButtonWrapper(
        selected = selected,
        onClick = {
            onEvent(
                VehiclesToSyncSelectorContract.Event.SelectOption(UserPreferencesService.VehiclesToSync.Custom)
            )
        },
        colors = RadioButtonDefaults.colors(
            selectedColor = ThemeAccessor.colors.roles.brand,
        ),
    )
}
