package app.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Text colors for readable body and content text.
 */
@Immutable
data class TextCopy(
    val ink: Color = Color.Unspecified,
    val pencilOnPaper: Color = Color.Unspecified,
    val reversed: Color = Color.Unspecified,
    val pencilOnClipboard: Color = Color.Unspecified,
    val inactive: Color = Color.Unspecified,
    val placeholder: Color = Color.Unspecified,
    val alwaysWhite: Color = Color.Unspecified,
    val alwaysBlack: Color = Color.Unspecified,
    val caution: Color = Color.Unspecified,
    val brandGreen: Color = Color.Unspecified,
    val warning: Color = Color.Unspecified,
    val info: Color = Color.Unspecified
)
