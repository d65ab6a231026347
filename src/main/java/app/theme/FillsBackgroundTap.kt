/*
 * Pressed background colors; clipboard is private, so callers cannot read it, though it still
 * counts in equality and toString.
 */
package app.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class FillsBackgroundTap(
    val paper: Color = Color.Unspecified,
    private val clipboard: Color = Color.Unspecified,
) {
    override fun toString(): String {
        return "FillsBackgroundTap(paper=$paper, clipboard=$clipboard)"
    }
}
