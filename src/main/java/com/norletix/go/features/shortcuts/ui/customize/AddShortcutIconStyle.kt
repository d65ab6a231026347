/*
 * Gives an icon a fixed size and a brand colour from the theme through ThemeValues, so callers
 * read both values as composable calls.
 */
package com.norletix.go.features.shortcuts.ui.customize

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ui.style.ThemeValues
import app.theme.IconSpacing
import app.theme.ThemeAccessor

object AddShortcutIconStyle : ThemeValues {

    @Composable
    override fun size(): Dp {
        return IconSpacing.twentyFour
    }

    @Composable
    override fun tint(): Color {
        return ThemeAccessor.colors.icon.brandGreen
    }
}
