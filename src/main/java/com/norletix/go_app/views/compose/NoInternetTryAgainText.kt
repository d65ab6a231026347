/*
 * Shows the localized try-again string in upper case and blue700. As a RowScope extension, it can
 * only be called inside a Row.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

@Composable
fun RowScope.NoInternetTryAgainText() {
    Text(
        text = stringResource(
            id = R.string.try_again,
        ).uppercase(),
        color =
        NorletixTheme.color.blue.blue700
    )
}
