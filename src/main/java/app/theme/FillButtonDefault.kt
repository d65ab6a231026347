/*
 * Holds the default button fills as an immutable Compose value. Every color starts as
 * Color.Unspecified, so a theme fills in only what it sets, and toggle nests its own defaults.
 * tertiary and onClipboard are private, so callers cannot read them, yet they still count in
 * equality and in the hand-written toString.
 */
package app.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class FillButtonDefault(
    val primary: Color = Color.Unspecified,
    val primaryAlt: Color = Color.Unspecified,
    val secondary: Color = Color.Unspecified,
    val secondaryAlt: Color = Color.Unspecified,
    private val tertiary: Color = Color.Unspecified,
    private val onClipboard: Color = Color.Unspecified,
    val destructive: Color = Color.Unspecified,
    val destructiveSwipe: Color = Color.Unspecified,
    val toggle: FillsButtonDefaultToggle = FillsButtonDefaultToggle(),
) {
    override fun toString(): String {
        return "FillButtonDefault(primary=$primary, primaryAlt=$primaryAlt, secondary=$secondary, secondaryAlt=$secondaryAlt, tertiary=$tertiary, onClipboard=$onClipboard, destructive=$destructive, destructiveSwipe=$destructiveSwipe, toggle=$toggle)"
    }
}
