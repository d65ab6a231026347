/*
 * Shows the assigned-vehicles count as small secondary text under the assigned option, but only
 * when the state holds a count.
 */
package com.norletix.go_app.features.settings.offline_inspections.vehicles_to_sync

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.ThemeAccessor
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go_app.R

@Composable
fun VehiclesToSyncAssignedCount(state: VehiclesToSyncSelectorContract.State) {
    // A null assignedVehiclesCount emits nothing. Otherwise toInt() turns the count into the
    // resource's format argument; for example, a count of 3 fills the placeholder with 3.
    state.assignedVehiclesCount?.let {
        Text(
            text = stringResource(R.string.vehicles_to_sync_assigned_count, it.toInt())
                .applyPreferences(state.preferences),
            color = ThemeAccessor.colors.text.copy.pencilOnPaper,
            style = ThemeAccessor.typography.smallText,
        )
    }
}
