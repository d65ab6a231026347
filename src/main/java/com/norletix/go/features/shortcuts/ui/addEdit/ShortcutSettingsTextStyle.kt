/*
 * Supplies theme-derived text styles and a spacing value for list items. Each style takes a theme
 * typography entry and replaces only its colour, so size and weight still follow the theme.
 */
package com.norletix.go.features.shortcuts.ui.addEdit

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import ui.listItems.description.ListItemTextStyles
import app.theme.Spacing2
import app.theme.ThemeAccessor

object ShortcutSettingsTextStyle : ListItemTextStyles {

    @Composable
    override fun description(): TextStyle {
        return ThemeAccessor.typography.copyAlt.copy(color = ThemeAccessor.colors.text.copy.pencilOnPaper)
    }

    @Composable
    override fun label(): TextStyle {
        return ThemeAccessor.typography.metaMediumAlt.copy(color = ThemeAccessor.colors.text.copy.ink)
    }

    /**
     * This has no override, so it is not part of ListItemTextStyles; callers must use this object
     * directly to get it.
     */
    @Composable
    fun spacing(): Dp  = Spacing2.four
}
