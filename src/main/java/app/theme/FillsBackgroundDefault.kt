/*
 * Resting background colors for clipboard, paper, scrim and reversed surfaces, each
 * Color.Unspecified until a theme sets it; equal instances compare equal by value.
 */
package app.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class FillsBackgroundDefault(
    val clipboard: Color = Color.Unspecified,
    val paper: Color = Color.Unspecified,
    val scrim: Color = Color.Unspecified,
    val reversed: Color = Color.Unspecified,
) {
    override fun toString(): String {
        return "FillsBackgroundDefault(clipboard=$clipboard, paper=$paper, scrim=$scrim, reversed=$reversed)"
    }
}
