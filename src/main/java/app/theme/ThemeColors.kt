package app.theme

import androidx.compose.runtime.Immutable

/**
 * Design system colors
 */
@Immutable
data class ThemeColors(
    val roles: Roles = Roles(),
    val stroke: Stroke = Stroke(),
    val fills: Fills = Fills(),
    val text: Text = Text(),
    val icon: IconColors = IconColors(),
)
