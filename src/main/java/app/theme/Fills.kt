/*
 * Top-level fill colors for the theme: five plain colors plus nested background, button and tint
 * groups, each defaulting to an empty instance, so Fills() is a whole tree of unspecified colors.
 * @Immutable lets Compose skip recomposition when an equal Fills is passed.
 */
package app.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class Fills(
    val ink: Color = Color.Unspecified,
    val warning: Color = Color.Unspecified,
    val caution: Color = Color.Unspecified,
    val success: Color = Color.Unspecified,
    val brandGreen: Color = Color.Unspecified,
    val background: FillsBackground = FillsBackground(),
    val button: FillsButton = FillsButton(),
    val tint: FillsTint = FillsTint(),
) {
    override fun toString(): String {
        return "Fills(ink=$ink, warning=$warning, caution=$caution, success=$success, brandGreen=$brandGreen, background=$background, button=$button, tint=$tint)"
    }
}
