/*
 * Renders the watchers screen's back arrow as a composable lambda value, using the left-arrow
 * drawable, the back content description and the green700 color from the theme.
 */
package com.norletix.go_app.features.issues.view.details.watchers

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

internal val WatchersBackIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_left),
        contentDescription = stringResource(id = R.string.cd_back),
        tint = NorletixTheme.color.green.green700,
    )
}
