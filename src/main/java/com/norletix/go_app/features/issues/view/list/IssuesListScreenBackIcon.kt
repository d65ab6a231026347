/*
 * Draws a left-arrow icon from a drawable resource, with the localized back description for screen
 * readers and the theme's green700 tint.
 */
package com.norletix.go_app.features.issues.view.list

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

@Composable
fun IssuesListScreenBackIcon(){
    Icon(
        painterResource(R.drawable.ic_arrow_left),
        contentDescription = stringResource(R.string.cd_back),
        tint = NorletixTheme.color.green.green700
    )
}
