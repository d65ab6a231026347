/*
 * Shows the localized done label in the theme's green700. It is declared on RowScope, so it can
 * only be called inside a Row, although it uses no RowScope member itself.
 */
package com.norletix.go_app.features.settings.user_settings.presentation.appearance

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

@Composable
fun RowScope.AppearanceDoneText() {
    Text(
        text = stringResource(R.string.menu_done),
        color = NorletixTheme.color.green.green700,
    )
}
