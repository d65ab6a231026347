/*
 * Renders snackbars by passing the SnackbarData from the host straight to FLSnackbar3.
 */
package com.norletix.go_app.features.home.ui.composables

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import com.norletix.go.common.ui.views.FLSnackbar3

internal val HomeScreenLambda1: @Composable (SnackbarData) -> Unit = {
    FLSnackbar3(it)
}
