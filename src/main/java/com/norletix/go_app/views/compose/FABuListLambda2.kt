/*
 * Private composable that takes SnackbarData and passes it on to FLSnackbar3 unchanged.
 */
package com.norletix.go_app.views.compose

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import com.norletix.go.common.ui.views.FLSnackbar3

private val fABuListLambda2 = @Composable { snackbarData: SnackbarData ->
    FLSnackbar3(
        snackbarData = snackbarData
    )
}
