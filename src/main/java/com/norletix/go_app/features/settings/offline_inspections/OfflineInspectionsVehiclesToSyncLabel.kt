/*
 * Shows the vehicles-to-sync heading from a string resource, passed through applyPreferences with
 * the state's preferences before display, in ink color and metaMedium style.
 */
package com.norletix.go_app.features.settings.offline_inspections

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go_app.R
import app.theme.ThemeAccessor

@Composable
fun OfflineInspectionsVehiclesToSyncLabel(state: OfflineInspectionsSettingsContract.State) {
    Text(
        text = stringResource(R.string.offline_inspections_vehicles_to_sync).applyPreferences(state.preferences),
        color = ThemeAccessor.colors.text.copy.ink,
        style = ThemeAccessor.typography.metaMedium
    )
}
