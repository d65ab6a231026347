/*
 * Builds the installed-tires screen's root. It picks a palette from the system dark-mode flag,
 * then hosts InstalledTiresScreen inside GoTheme and a Scaffold. When the system theme changes,
 * the screen receives the other color set.
 */
package com.norletix.go_app.features.tires.presentation.list

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import app.theme.ThemeColorsProvider

internal val installedTiresListFragmentLambda1: @Composable () -> Unit = @Composable {
    // UI library palette follows the system dark/light setting
    val uiLibraryColor = if (isSystemInDarkTheme()) ThemeColorsProvider.darkColors else ThemeColorsProvider.lightColors
    GoTheme {
        // The background is applied before any padding, so paper fills the whole Box, including
        // the area that safeDrawingPadding and the Scaffold padding then inset.
        // consumeWindowInsets marks the Scaffold padding as used, so inset-aware children do not
        // add it again.
        Scaffold { innerPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = NorletixTheme.color.paper)
                    .safeDrawingPadding()
                    .padding(innerPadding)
                    .consumeWindowInsets(innerPadding),
            ) {
                InstalledTiresScreen(uiLibraryColor = uiLibraryColor)
            }
        }
    }
}
