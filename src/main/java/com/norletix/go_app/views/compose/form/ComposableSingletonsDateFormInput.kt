/*
 * Holds a fixed composable lambda that shows the Material filled Cancel icon, tinted gray600 and
 * described by the cancel_plain_text string.
 */
package com.norletix.go_app.views.compose.form

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

/**
 * It reads a string resource, so it can only be invoked inside a composition.
 */
internal val dateFormInputLambda1: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Cancel,
        contentDescription = stringResource(R.string.cancel_plain_text),
        tint = NorletixTheme.color.gray.gray600
    )
}
