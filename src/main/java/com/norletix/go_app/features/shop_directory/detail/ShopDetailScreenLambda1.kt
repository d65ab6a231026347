/*
 * Composable that draws the right-arrow icon with a localized description for showing discounts;
 * with no tint given, Icon colors it from the current content color.
 */
package com.norletix.go_app.features.shop_directory.detail

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R

object ShopDetailScreenLambda1 {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = stringResource(R.string.cd_show_discounts_icon),
        )
    }
}
