/*
 * Draws the back-arrow icon with the Material library's Icon, labelled with the back content
 * description and tinted with the theme's green700 shade.
 */
package com.norletix.go_app.features.selectors.assignments

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

@Composable
internal fun AssignmentSelectorScreenLambda1() {
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_left),
        contentDescription = stringResource(id = R.string.cd_back),
        tint = NorletixTheme.color.green.green700,
    )
}
