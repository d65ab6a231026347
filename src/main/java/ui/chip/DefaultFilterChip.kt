/*
 * Builds the default filter chip style from theme colors and typography plus fixed sizes, so it
 * tracks the current theme.
 */
package ui.chip

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

object DefaultFilterChip {
    /**
     * Callable only from composition; each call builds a new style.
     */
    @Composable
    fun filterChipStyle(): FilterChipStyle = FilterChipStyle(
            labelStyle = ThemeAccessor.typography.copyAlt,

            containerColor = ThemeAccessor.colors.fills.background.default.paper,
            labelColor = ThemeAccessor.colors.text.copy.ink,
            leadingIconColor = ThemeAccessor.colors.icon.ink,
            trailingIconColor = ThemeAccessor.colors.icon.ink,

            selectedContainerColor = ThemeAccessor.colors.fills.tint.brand,
            selectedLabelColor = ThemeAccessor.colors.text.copy.brandGreen,
            selectedLeadingIconColor = ThemeAccessor.colors.icon.brandGreen,
            selectedTrailingIconColor = ThemeAccessor.colors.icon.brandGreen,

            borderColor = ThemeAccessor.colors.stroke.default,
            focusedBorderColor = ThemeAccessor.colors.stroke.focused,
            borderThickness = 1.dp,
            focusedBorderThickness = 2.dp,
            iconSize = 20.dp
        )
}
