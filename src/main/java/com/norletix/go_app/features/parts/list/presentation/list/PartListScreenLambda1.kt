/*
 * A composable lambda with no parameters, kept as a top-level value, that draws a single icon.
 */
package com.norletix.go_app.features.parts.list.presentation.list

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

/**
 * Draws ic_arrow_left tinted brand green, with the cd_back string as its accessibility
 * description.
 */
internal val PartListScreenLambda1: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_arrow_left),
        contentDescription = stringResource(R.string.cd_back),
        tint = NorletixTheme.color.green.brand
    )
}
