/*
 * Shows the localized save text in uppercase, green and in the theme's callout style, for use as
 * the content of a save button.
 */
package com.norletix.go_app.views.dialog.select.types.part

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

@Composable
internal fun SaveButtonLabel() {
    Text(
        text = stringResource(R.string.menu_save).uppercase(),
        color = NorletixTheme.color.green.core,
        style = NorletixTheme.typography.callout2,
    )
}
