/*
 * Draws the left-arrow drawable as a back icon, labelled with the back content description for
 * accessibility and tinted with the theme's green700 color, all held in a composable lambda value.
 */
package com.norletix.go_app.features.issues.view.details.activities

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

internal val IssueActivitiesBackIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_left),
        contentDescription = stringResource(id = R.string.cd_back),
        tint = NorletixTheme.color.green.green700,
    )
}
