/*
 * Shows the localized fragment_settings_user_settings string as plain text, colored with the
 * theme's gray 900 and given no other styling.
 */
package com.norletix.go_app.features.settings.user_settings.presentation.user_settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

@Composable
fun UserSettingsTitle() {
    Text(stringResource(R.string.fragment_settings_user_settings), color = NorletixTheme.color.gray.gray900)
}
