package app.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Text button colors for the link style.
 */
@Immutable
data class TextButtonLink(
    val primary: Color = Color.Unspecified,
    val primaryReversed: Color = Color.Unspecified,
    val danger: Color = Color.Unspecified,
    val inactive: Color = Color.Unspecified
)
