/*
 * Defines the theme values for notification category icons: a fixed 24dp size, and a tint read
 * from the current theme's icon ink colour during composition.
 */
package com.norletix.go.features.notifications.presentation.settings.categories

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor
import ui.style.ThemeValues

object NotificationCategoryIconStyle : ThemeValues {

    @Composable
    override fun size(): Dp {
        return 24.dp
    }

    @Composable
    override fun tint(): Color {
        return ThemeAccessor.colors.icon.ink
    }
}
