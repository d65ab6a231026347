/*
 * Draws the left-arrow drawable as a Material icon, with the cd_back string resource as its
 * content description for screen readers.
 */
package com.norletix.go_app.features.webapp

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import app.theme.ThemeAccessor

@Composable
fun WebAppBackIcon() {
    // The tint is the theme's ink icon colour, which Icon applies over the drawable's own colours.
    Icon(
        painter = painterResource(R.drawable.ic_arrow_left),
        contentDescription = stringResource(R.string.cd_back),
        tint = ThemeAccessor.colors.icon.ink,
    )
}
