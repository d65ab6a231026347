/*
 * Renders the custom vehicles-to-sync label with the theme's copy typography and pencil-on-paper
 * text colour, so it matches the app's other text.
 */
package com.norletix.go_app.features.settings.offline_inspections.vehicles_to_sync

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.ThemeAccessor
import com.norletix.go_app.R

@Composable
fun VehiclesToSyncCustomLabel() {
    Text(
        text = stringResource(R.string.vehicles_to_sync_custom),
        style = ThemeAccessor.typography.copy,
        color = ThemeAccessor.colors.text.copy.pencilOnPaper,
    )
}
