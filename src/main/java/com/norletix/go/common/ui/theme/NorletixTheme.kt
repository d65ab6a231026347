package com.norletix.go.common.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import app.theme.ThemeSchemes
import com.norletix.go_app.theme.GoTheme

/**
 * The app theme for compose content hosted in the app's fragments: the app's Material theme and
 * NorletixTheme colors and typography (GoTheme), with the design-system colors and typography read
 * through ThemeAccessor (AppTheme) inside it. Light or dark follows the system setting.
 */
@Composable
fun NorletixTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    GoTheme {
        ThemeSchemes.AppTheme(darkTheme = darkTheme) {
            content()
        }
    }
}
