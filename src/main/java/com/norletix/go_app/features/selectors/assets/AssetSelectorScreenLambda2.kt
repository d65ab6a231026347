/*
 * Draws the check icon, tinted with the theme's ink icon colour and announced to accessibility
 * services with the search content description.
 */
package com.norletix.go_app.features.selectors.assets

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.ThemeAccessor
import com.norletix.go_app.R

@Composable
internal fun AssetSelectorScreenLambda2() {
    Icon(
        painter = painterResource(R.drawable.ic_check),
        contentDescription = stringResource(R.string.cd_search),
        tint = ThemeAccessor.colors.icon.ink
    )
}
