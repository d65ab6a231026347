/*
 * Shows the vehicles chosen for sync as one text: toDisplayString turns state.vehiclesToSync into
 * a string, which then goes through applyPreferences with the state's preferences.
 */
package com.norletix.go_app.features.settings.offline_inspections

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.norletix.go.common.ui.preference.applyPreferences
import app.theme.ThemeAccessor

@Composable
fun OfflineInspectionsVehiclesToSyncText(state: OfflineInspectionsSettingsContract.State) {
    Text(
        text = toDisplayString(state.vehiclesToSync).applyPreferences(state.preferences),
        color = ThemeAccessor.colors.text.copy.pencilOnPaper,
        style = ThemeAccessor.typography.copy
    )
}
