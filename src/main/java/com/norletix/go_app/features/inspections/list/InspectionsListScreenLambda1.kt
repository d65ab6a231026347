/*
 * Draws the search icon from drawable resources, tinted with the theme's core green, with a
 * localized content description for accessibility services.
 */
package com.norletix.go_app.features.inspections.list

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

@Composable
fun InspectionsListScreenLambda1() {
    Icon(
        painter = painterResource(R.drawable.ic_search),
        contentDescription = stringResource(R.string.cd_search),
        tint = NorletixTheme.color.green.core
    )
}
