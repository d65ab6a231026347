package app.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Semantic color roles.
 */
@Immutable
data class Roles(
    val caution: Color = Color.Unspecified,
    val danger: Color = Color.Unspecified,
    val error: Color = Color.Unspecified,
    val warning: Color = Color.Unspecified,
    val intelligence: Color = Color.Unspecified,
    val success: Color = Color.Unspecified,

    val interactive: Color = Color.Unspecified,

    val brand: Color = Color.Unspecified,
    val darkGray: Color = Color.Unspecified,
    val starkGray: Color = Color.Unspecified,
    val mediumGray: Color = Color.Unspecified,
    val subtleGray: Color = Color.Unspecified,
    val lightGray: Color = Color.Unspecified,

    val alwaysBlack: Color = Color.Unspecified,
    val alwaysWhite: Color = Color.Unspecified,

    val overlay: Color = Color.Unspecified,

    val monoOnLight: Color = Color.Unspecified,
    val monoOnDark: Color = Color.Unspecified,

    val info: Color = Color.Unspecified,

    val brandLogo: Color = Color.Unspecified,
)
