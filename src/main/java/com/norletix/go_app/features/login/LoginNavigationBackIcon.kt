/*
 * Draws a left-arrow icon for back navigation. It is tinted with the theme's green700 and has a
 * localized content description for accessibility.
 */
package com.norletix.go_app.features.login

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

@Composable
fun LoginNavigationBackIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_left),
        contentDescription = stringResource(id = R.string.cd_back),
        tint = NorletixTheme.color.green.green700
    )
}
