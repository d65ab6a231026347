package com.norletix.go.features.notifications.presentation.settings.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.theme.Spacing2
import app.theme.ThemeAccessor
import ui.listItems.description.ListItemTextStyles

/**
 * Label uses the list item's primary content color and description uses the secondary one. Both
 * are read from the theme at composition, so they follow theme changes.
 */
internal object PermissionTextStyle : ListItemTextStyles {
    @Composable
    override fun label(): TextStyle {
        val typography = ThemeAccessor.typography
        val colors = ThemeAccessor.colors
        return typography.labelText().copy(color = colors.listItem().content().primary())
    }

    @Composable
    override fun description(): TextStyle {
        val typography = ThemeAccessor.typography
        val colors = ThemeAccessor.colors
        return typography.bodyText().copy(color = colors.listItem().content().secondary())
    }

    @Composable
    override fun spacing(): Dp {
        // Fixed spacing, not taken from the theme.
        return Spacing2.four
    }
}
