package com.norletix.go_app.features.settings.offline_inspections.vehicles_to_sync

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import theme.FleetioTheme

@Composable
fun VehiclesToSyncSelectorFragmentTheme() {
    // Follows the system dark-mode setting and switches when it changes.
    FleetioTheme(darkTheme = isSystemInDarkTheme()) {
        VehiclesToSyncSelectorScreen()
    }
}
