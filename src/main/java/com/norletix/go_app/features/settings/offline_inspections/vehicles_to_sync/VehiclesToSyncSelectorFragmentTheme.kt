/*
 * Wraps the vehicles-to-sync selector screen in the app theme.
 */
package com.norletix.go_app.features.settings.offline_inspections.vehicles_to_sync

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import com.norletix.go.common.ui.theme.NorletixTheme

@Composable
fun VehiclesToSyncSelectorFragmentTheme() {
    // The dark or light choice follows the system setting and is read during composition.
    NorletixTheme(darkTheme = isSystemInDarkTheme()) {
        VehiclesToSyncSelectorScreen()
    }
}
