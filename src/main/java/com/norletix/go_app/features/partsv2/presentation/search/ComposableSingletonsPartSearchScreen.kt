/*
 * Holds two composable lambdas for reuse: a back icon drawn from the left-arrow drawable with the
 * theme's green700 tint, and a snackbar host whose content hands FLSnackBar both the host state it
 * was given and each message's text.
 */
package com.norletix.go_app.features.partsv2.presentation.search

import androidx.compose.material.Icon
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLSnackBar

/**
 * Each val in this object is created once, so every caller shares the same lambda instances.
 */
@Suppress("ComposableClassName")
object `ComposableSingletons$PartSearchScreenKt` {
  // Back navigation icon
  internal val lambda_1: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.ic_arrow_left), contentDescription = stringResource(R.string.cd_back), tint = NorletixTheme.color.green.green700)
  }

  // Snackbar host that renders each message with FLSnackBar
  internal val lambda_2: @Composable (SnackbarHostState) -> Unit = { snackBarHostState ->
    SnackbarHost(snackBarHostState) { snackBarData ->
      FLSnackBar(snackBarHostState = snackBarHostState, message = snackBarData.message)
    }
  }

}
