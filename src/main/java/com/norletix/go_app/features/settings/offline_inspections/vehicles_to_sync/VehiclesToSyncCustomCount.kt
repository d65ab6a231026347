/*
 * Shows the helper line under the custom option. It gives the count of custom vehicles when the
 * state has one, or a prompt to select individual vehicles when it does not. The ColumnScope
 * receiver means it can only be called inside a Column.
 */
package com.norletix.go_app.features.settings.offline_inspections.vehicles_to_sync

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.ThemeAccessor
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go_app.R

@Composable
fun ColumnScope.VehiclesToSyncCustomCount(state: VehiclesToSyncSelectorContract.State) {
    // Reading the property once into a local value lets the null check below smart-cast it for the
    // toInt() call.
    val customVehiclesCount = state.customVehiclesCount
    // For example, a count of 5 shows the count string formatted with 5, while null shows the
    // selection prompt. Both branches share the same color and style, so only the text differs.
    if (customVehiclesCount != null) {
        Text(
            text = stringResource(R.string.vehicles_to_sync_custom_count, customVehiclesCount.toInt())
                .applyPreferences(state.preferences),
            color = ThemeAccessor.colors.text.copy.pencilOnPaper,
            style = ThemeAccessor.typography.smallText,
        )
    } else {
        Text(
            text = stringResource(R.string.vehicles_to_sync_select_individual_vehicles).applyPreferences(state.preferences),
            color = ThemeAccessor.colors.text.copy.pencilOnPaper,
            style = ThemeAccessor.typography.smallText,
        )
    }
}
