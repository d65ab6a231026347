/*
 * Shows the tire form screen inside GoTheme, filling the whole screen on a white background. It
 * picks a dark or light library color set from the system setting and passes it to TireFormScreen,
 * which is placed at the top-start corner.
 */
package com.norletix.go_app.features.tires.presentation.form

import app.theme.ThemeColors
import app.theme.ThemeColorsProvider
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

internal val tireFormFragmentLambda: @Composable () -> Unit = {
    val uiLibraryColor = if (isSystemInDarkTheme()) {
        ThemeColorsProvider.darkColors
    } else {
        ThemeColorsProvider.lightColors
    }

    GoTheme {
        // Background comes before systemBarsPadding in the modifier chain, so the white fills the
        // area behind the system bars while the content is inset from them.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = NorletixTheme.color.white)
                .systemBarsPadding()
                .fsUnmask(),
            contentAlignment = Alignment.TopStart
        ) {
            TireFormScreen(uiLibraryColor = uiLibraryColor)
        }
    }
}
