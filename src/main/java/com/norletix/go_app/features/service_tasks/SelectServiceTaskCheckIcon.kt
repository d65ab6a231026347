/*
 * Draws a check-mark icon tinted with the theme's core green, with a localized content description
 * that accessibility services can read aloud.
 */
package com.norletix.go_app.features.service_tasks

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

@Composable
fun SelectServiceTaskCheckIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_check),
        contentDescription = stringResource(R.string.cd_check_icon),
        tint = NorletixTheme.color.green.core,
    )
}
