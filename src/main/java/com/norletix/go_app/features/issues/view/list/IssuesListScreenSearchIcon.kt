/*
 * Draws a search icon from a drawable resource, with the localized search description for screen
 * readers and the same green700 theme tint as the back icon.
 */
package com.norletix.go_app.features.issues.view.list

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

@Composable
fun IssuesListScreenSearchIcon(){
    Icon(
        painterResource(R.drawable.ic_search),
        contentDescription = stringResource(R.string.cd_search),
        tint = NorletixTheme.color.green.green700
    )
}
