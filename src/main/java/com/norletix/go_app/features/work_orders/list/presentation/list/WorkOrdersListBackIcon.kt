/*
 * Draws a back arrow icon in the theme's green 700 tint, with a content description for
 * accessibility.
 */
package com.norletix.go_app.features.work_orders.list.presentation.list

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

@Composable
fun ArrowLeftIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_arrow_left),
        contentDescription = stringResource(R.string.cd_back),
        tint = NorletixTheme.color.green.green700
    )
}
