/*
 * Passes the given SnackbarData straight to the shared FLSnackbar3 composable, so FLSnackbar3
 * decides how it looks.
 */
package com.norletix.go_app.features.settings.user_settings.presentation.user_settings

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import com.norletix.go.common.ui.views.FLSnackbar3

@Composable
fun UserSettingsSnackbar(it: SnackbarData) {
    FLSnackbar3(it)
}
