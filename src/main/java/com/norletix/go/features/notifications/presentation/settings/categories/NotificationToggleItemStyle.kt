/*
 * Gives toggle row labels the theme's copy typography, recoloured with the copy ink text colour,
 * both read from ThemeAccessor during composition.
 */
package com.norletix.go.features.notifications.presentation.settings.categories

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.theme.ThemeAccessor
import app.ui.label.LabelTextStyleProvider

object NotificationToggleItemStyle : LabelTextStyleProvider {
    @Composable
    override fun label(): TextStyle {
        return ThemeAccessor.typography.copy.copy(ThemeAccessor.colors.text.copy.ink)
    }
}
