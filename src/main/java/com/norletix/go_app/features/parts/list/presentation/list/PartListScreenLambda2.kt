/*
 * A second top-level composable lambda with no parameters that draws one icon.
 */
package com.norletix.go_app.features.parts.list.presentation.list

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

/**
 * Draws ic_search tinted green700, with the cd_search string read out by accessibility services.
 */
internal val PartListScreenLambda2: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_search),
        contentDescription = stringResource(R.string.cd_search),
        tint = NorletixTheme.color.green.green700
    )
}
