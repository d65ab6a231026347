package com.norletix.go_app.views.compose

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The app's snackbar host for a Scaffold's snackbarHost slot: shows [hostState]'s snackbars in the
 * app's style ([FLSnackbar]).
 */
@Composable
fun FLSnackBarHost(hostState: SnackbarHostState, modifier: Modifier = Modifier) {
    FLSnackbar(snackbarHostState = hostState, modifier = modifier)
}
