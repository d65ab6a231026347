/*
 * Holds four composable lambdas that draw two icon-and-label pairs: a gray wrench icon with the
 * equipment label, and a gray vehicle icon with the vehicle label, all styled from NorletixTheme.
 * Because they are vals of an object, each lambda is built once and the same instance is handed
 * out on every use.
 */
package com.norletix.go_app.features.home.bottom_sheet

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

@Suppress("ktlint:standard:property-naming", "ktlint:standard:class-naming")
object `ComposableSingletons$BarcodeNotFoundBottomSheetKt` {
  /**
   * The icon lambdas set a content description from string resources so screen readers can
   * announce them, while the text lambdas need none because their text is read directly.
   */
  internal val lambda_1: @Composable () -> Unit =
    @Composable {
      Icon(
        painter = painterResource(R.drawable.ic_wrench),
        contentDescription = stringResource(R.string.cd_wrench_icon),
        tint = NorletixTheme.color.gray.gray600,
      )
    }

  internal val lambda_2: @Composable () -> Unit =
    @Composable {
      Text(
        text = stringResource(R.string.fragment_home_equipment),
        color = NorletixTheme.color.gray.gray900,
        style = NorletixTheme.typography.body1,
      )
    }

  internal val lambda_3: @Composable () -> Unit =
    @Composable {
      Icon(
        painter = painterResource(R.drawable.ic_vehicle),
        contentDescription = stringResource(R.string.cd_vehicle_icon),
        tint = NorletixTheme.color.gray.gray600,
      )
    }

  internal val lambda_4: @Composable () -> Unit =
    @Composable {
      Text(
        text = stringResource(R.string.fragment_home_vehicle),
        color = NorletixTheme.color.gray.gray900,
        style = NorletixTheme.typography.body1,
      )
    }
}
