/*
 * Draws the selector's back arrow as a Material icon, tinted with the theme's green 700 colour and
 * given a localized content description for accessibility.
 */
package com.norletix.go_app.features.issues.view.priority

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

@Composable
fun PrioritySelectorBackIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_arrow_left),
        contentDescription = stringResource(R.string.cd_back),
        tint = NorletixTheme.color.green.green700
    )
}
