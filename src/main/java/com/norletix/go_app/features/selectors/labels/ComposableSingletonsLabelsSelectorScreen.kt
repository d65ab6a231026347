/*
 * Holds one composable lambda that draws a green back-arrow icon with a localized content
 * description. Because it is a top-level value, every use shares the same instance.
 */
package com.norletix.go_app.features.selectors.labels

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

@Suppress("unused")
internal val lambda1: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_left),
        contentDescription = stringResource(R.string.cd_back),
        tint = NorletixTheme.color.green.green700,
    )
}
