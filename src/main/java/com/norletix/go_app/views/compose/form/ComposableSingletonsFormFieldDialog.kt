/*
 * Holds a fixed composable lambda that writes the cancel_plain_text string in gray900 using the
 * theme's callout1 text style.
 */
package com.norletix.go_app.views.compose.form

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

/**
 * The RowScope receiver means it fits only row-scoped content slots, such as a Material3 Button's
 * content.
 */
internal val formFieldDialogLambda1: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.cancel_plain_text),
        color = NorletixTheme.color.gray.gray900,
        style = NorletixTheme.typography.callout1
    )
}
