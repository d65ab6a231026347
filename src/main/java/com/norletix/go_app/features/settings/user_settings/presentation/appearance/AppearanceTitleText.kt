/*
 * Shows the localized appearance heading in the theme's gray900 text colour, with no parameters or
 * state of its own.
 */
package com.norletix.go_app.features.settings.user_settings.presentation.appearance

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

@Composable
fun AppearanceTitleText() {
    Text(
        text = stringResource(R.string.fragment_user_settings_form_appearance),
        color = NorletixTheme.color.gray.gray900,
    )
}
