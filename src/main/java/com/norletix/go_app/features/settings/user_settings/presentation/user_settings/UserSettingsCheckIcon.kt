/*
 * Shows one icon with the same drawable, description resource and green 700 tint as
 * AppLanguageCheckIcon, so the two screens' icons look the same.
 */
package com.norletix.go_app.features.settings.user_settings.presentation.user_settings

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.theme.NorletixTheme

@Composable
fun UserSettingsCheckIcon() {
    Icon(
        painterResource(2131231519),
        contentDescription = stringResource(2132017356),
        tint = NorletixTheme.color.green.green700
    )
}
