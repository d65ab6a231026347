/*
 * Holds three composable lambdas. Each draws one string resource as Text in the theme's gray900
 * color and body1 style, and they differ only in which resource they show.
 */
package com.norletix.go_app.features.partsv2.presentation.bottom_sheet

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

/**
 * Because this is an object, each lambda is created once, and every read returns the same instance
 * rather than a new lambda.
 */
internal object ComposableSingletons {
    val lambda1: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.fragment_part_list_add_serial_number),
            color = NorletixTheme.color.gray.gray900,
            style = NorletixTheme.typography.body1,
        )
    }
    val lambda2: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.fragment_part_list_create_new_part),
            color = NorletixTheme.color.gray.gray900,
            style = NorletixTheme.typography.body1,
        )
    }
    val lambda3: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.fragment_part_list_cancel),
            color = NorletixTheme.color.gray.gray900,
            style = NorletixTheme.typography.body1,
        )
    }
}
