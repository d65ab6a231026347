/*
 * Shows the localized menu_done string in the theme's green 700; as a RowScope extension, it can
 * only be called where a RowScope receiver is available.
 */
package com.norletix.go_app.features.settings.user_settings.presentation.language

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

@Composable
fun RowScope.AppLanguageDoneText() {
    Text(stringResource(R.string.menu_done), color = NorletixTheme.color.green.green700)
}
