/*
 * Passes the given SnackbarData straight to FLSnackbar3, which is imported here under the name
 * FLSnackbar.
 */
package com.norletix.go.features.shortcuts.ui.addEdit

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import com.norletix.go.common.ui.views.FLSnackbar3 as FLSnackbar

@Composable
internal fun AddEditSnackbarContent(it: SnackbarData) {
    FLSnackbar(it)
}
