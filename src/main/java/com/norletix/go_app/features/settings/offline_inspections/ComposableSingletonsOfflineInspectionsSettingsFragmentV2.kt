/*
 * Holds two composable lambdas that together render the offline inspections settings screen inside
 * the app theme.
 */
package com.norletix.go_app.features.settings.offline_inspections

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import app.theme.ThemeSchemes.AppTheme

/** Shared composable lambdas used by the offline inspections settings fragment. */
object ComposableSingletonsOfflineInspectionsSettingsFragmentV2 {
    internal val lambda_1: @Composable () -> Unit = {
        OfflineInspectionsSettingsScreen()
    }

    /**
     * Passes lambda_1 as the content, so the theme follows the system dark-mode setting each time
     * this recomposes.
     */
    internal val lambda_2: @Composable () -> Unit = {
        AppTheme(isSystemInDarkTheme(), content = lambda_1)
    }
}
