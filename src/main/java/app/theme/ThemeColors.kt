package app.theme

import androidx.compose.runtime.Immutable

/**
 * Design system colors
 */
@Immutable
data class ThemeColors(
    val roles: RoleColors = RoleColors(),
    val stroke: StrokeColors = StrokeColors(),
    val fills: Fills = Fills(),
    val text: TextTheme = TextTheme(),
    val icon: IconColors = IconColors(),
)
