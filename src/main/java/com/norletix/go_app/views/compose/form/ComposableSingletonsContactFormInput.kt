/*
 * Holds a fixed composable lambda that draws the ic_chevron_down drawable as an Icon, described by
 * the cd_select string and tinted gray600.
 */
package com.norletix.go_app.views.compose.form

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

/**
 * As a top-level val it is created once and shared by every caller.
 */
internal val contactFormInputLambda1: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_chevron_down),
        contentDescription = stringResource(R.string.cd_select),
        tint = NorletixTheme.color.gray.gray600
    )
}
