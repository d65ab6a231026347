package app.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Text button colors for the tapped state.
 */
@Immutable
data class TextButtonTap(
    val destructive: Color = Color.Unspecified,
    val primary: Color = Color.Unspecified,
    val primaryAlt: Color = Color.Unspecified,
    val secondary: Color = Color.Unspecified,
    val secondaryAlt: Color = Color.Unspecified,
    val tertiary: Color = Color.Unspecified
)
