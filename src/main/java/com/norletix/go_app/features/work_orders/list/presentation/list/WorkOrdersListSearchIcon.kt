/*
 * Draws the search icon in the theme's green 700 tint. It is styled the same way as the back arrow
 * icon.
 */
package com.norletix.go_app.features.work_orders.list.presentation.list

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

@Composable
fun SearchIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_search),
        contentDescription = stringResource(R.string.cd_search),
        tint = NorletixTheme.color.green.green700
    )
}
