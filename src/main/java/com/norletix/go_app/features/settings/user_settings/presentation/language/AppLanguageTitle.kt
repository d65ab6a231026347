/*
 * Shows the localized fragment_user_settings_form_app_language string as plain text, colored with
 * the theme's gray 900 and given no other styling.
 */
package com.norletix.go_app.features.settings.user_settings.presentation.language

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

@Composable
fun AppLanguageTitle() {
    Text(stringResource(R.string.fragment_user_settings_form_app_language), color = NorletixTheme.color.gray.gray900)
}
