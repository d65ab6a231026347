package com.norletix.go_app.features.partsv2.presentation.list

import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLSnackBar
import com.norletix.go_app.views.compose.MessageScreen

/**
 * Shared composable lambdas used by the part list screen.
 */
internal object `ComposableSingletons$PartListScreenKt` {

  // Screen title
  internal val `lambda-1`: @Composable () -> Unit = {
      Text(
          text = stringResource(
              R.string.parts_title
          ),
          style = LocalTextStyle.current,
          color = NorletixTheme.color.black
      )
  }

  // Back navigation icon
  internal val `lambda-2`: @Composable () -> Unit = {
      Icon(
          painter = painterResource(
              R.drawable.ic_arrow_left
          ),
          tint = NorletixTheme.color.green.green700,
          contentDescription = stringResource(
              R.string.cd_back
          )
      )
  }

  // Search action icon
  internal val `lambda-3`: @Composable () -> Unit = {
      Icon(
          painter = painterResource(
              R.drawable.ic_search
          ),
          tint = NorletixTheme.color.green.green700,
          contentDescription = stringResource(
              R.string.cd_search
          )
      )
  }

  // Snackbar host showing the app's snackbar for each message
  internal val `lambda-4`: @Composable (SnackbarHostState) -> Unit = { snackBarHostState ->
      SnackbarHost(
          hostState = snackBarHostState,
          snackbar = { snackBarData ->
              FLSnackBar(
                  snackBarHostState = snackBarHostState,
                  message = snackBarData.message
              )
          }
      )
  }

  // Empty state shown when filters match no parts
  internal val `lambda-5`: @Composable () -> Unit = {
      MessageScreen(
          R.drawable.ic_filter,
          stringResource(
              R.string.parts_no_items_filtered
          ),
          ""
      )
  }
}
