/*
 * Holds one composable lambda that shows the tire position selector full-screen inside GoTheme,
 * choosing a color palette from the system dark-mode setting and handing it to the screen.
 */
package com.norletix.go_app.features.tires.presentation.tire_position_selector

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.fullstory.compose.fsUnmask
import app.theme.ThemeColorsProvider

@Suppress("MaxLineLength")
object ComposableSingletonsTirePositionSelectorDialogKt {
    internal val `lambda-1`: @Composable () -> Unit = {
        val isDarkTheme = isSystemInDarkTheme()
        val uiLibraryColor =
            if (isDarkTheme) {
                ThemeColorsProvider.darkColors
            } else {
                ThemeColorsProvider.lightColors
            }

        GoTheme {
            // The background comes before systemBarsPadding, so the white fills the area behind
            // the system bars while the content is inset from them.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(NorletixTheme.color.white)
                    .systemBarsPadding()
                    .fsUnmask(),
                contentAlignment = Alignment.TopStart,
            ) {
                TirePositionSelectorScreen(uiLibraryColor = uiLibraryColor)
            }
        }
    }
}
