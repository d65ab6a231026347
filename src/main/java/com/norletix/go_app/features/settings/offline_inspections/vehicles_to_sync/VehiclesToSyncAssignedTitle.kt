/*
 * Shows the label for the assigned-vehicles option, passing the string resource through
 * applyPreferences with the state's preferences, then drawing it in ink color with copy
 * typography.
 */
package com.norletix.go_app.features.settings.offline_inspections.vehicles_to_sync

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.ThemeAccessor
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go_app.R

@Composable
fun VehiclesToSyncAssignedTitle(state: VehiclesToSyncSelectorContract.State) {
    Text(
        text = stringResource(R.string.vehicles_to_sync_assigned_title).applyPreferences(state.preferences),
        color = ThemeAccessor.colors.text.copy.ink,
        style = ThemeAccessor.typography.copy,
    )
}
