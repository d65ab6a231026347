/*
 * Provides the text styles for a list item's label and description, plus a fixed spacing value.
 * Each style is read from the theme when composed. The label uses metaMediumAlt in the ink colour,
 * and the description uses the copy style in pencilOnPaper.
 */
package com.norletix.go.features.notifications.presentation.settings.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.theme.Spacing2
import app.theme.ThemeAccessor
import ui.listItems.description.ListItemTextStyles

internal object PermissionTextStyle : ListItemTextStyles {
    @Composable
    override fun label(): TextStyle {
        val typography = ThemeAccessor.typography
        val colors = ThemeAccessor.colors
        return typography.metaMediumAlt.copy(color = colors.text.copy.ink)
    }

    @Composable
    override fun description(): TextStyle {
        val typography = ThemeAccessor.typography
        val colors = ThemeAccessor.colors
        return typography.copy.copy(color = colors.text.copy.pencilOnPaper)
    }

    @Composable
    fun spacing(): Dp {
        return Spacing2.four
    }
}
