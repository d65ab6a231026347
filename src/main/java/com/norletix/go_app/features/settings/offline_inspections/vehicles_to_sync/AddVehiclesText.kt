/*
 * Renders the localized add-vehicles prompt as a composable function object, passing the string
 * through the state's preferences before it is displayed.
 */
package com.norletix.go_app.features.settings.offline_inspections.vehicles_to_sync

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.ThemeAccessor
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go_app.R

/**
 * Text prompting the user to add vehicles.
 */
private class AddVehiclesText(
    private val state: VehiclesToSyncSelectorContract.State
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Color and style both come from ThemeAccessor copy tokens, so the prompt follows the
        // current theme.
        Text(
            text = stringResource(R.string.vehicles_to_sync_add_vehicles).applyPreferences(state.preferences),
            color = ThemeAccessor.colors.text.copy.ink,
            style = ThemeAccessor.typography.copy
        )
    }
}
