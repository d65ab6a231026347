/*
 * Draws the back-arrow icon, labelled for accessibility with the back content description and
 * tinted with the theme's ink icon colour.
 */
package com.norletix.go_app.features.selectors.assets

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.ThemeAccessor
import com.norletix.go_app.R

@Composable
internal fun AssetSelectorScreenLambda1() {
    Icon(
        painter = painterResource(id = R.drawable.arrow_left),
        contentDescription = stringResource(id = R.string.cd_back),
        tint = ThemeAccessor.colors.icon.ink,
    )
}
