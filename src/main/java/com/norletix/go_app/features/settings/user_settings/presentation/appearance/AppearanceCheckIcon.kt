/*
 * Draws the ic_check_16 drawable tinted with the theme's green700 and a generic content
 * description. It takes no parameters, so the caller decides where and whether it shows.
 */
package com.norletix.go_app.features.settings.user_settings.presentation.appearance

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

@Composable
fun AppearanceCheckIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_check_16),
        contentDescription = stringResource(id = R.string.default_drawable_content_description),
        tint = NorletixTheme.color.green.green700,
    )
}
