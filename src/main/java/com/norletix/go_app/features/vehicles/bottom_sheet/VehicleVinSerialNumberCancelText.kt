/*
 * Defines a composable lambda that draws the plain cancel label in the theme's gray900 color and
 * body1 style, so it can be passed to any composable slot.
 */
package com.norletix.go_app.features.vehicles.bottom_sheet

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

val cancelTextLambda: @Composable () -> Unit =
    @Composable {
        Text(
            text = stringResource(id = R.string.cancel_plain_text),
            color = NorletixTheme.color.gray.gray900,
            style = NorletixTheme.typography.body1
        )
    }
