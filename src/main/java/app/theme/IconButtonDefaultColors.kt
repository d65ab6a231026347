/*
 * Holds the seven icon-button colours for the default state as one immutable value; every slot
 * starts as Color.Unspecified, so an instance built with no arguments sets no colour.
 */
package app.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class IconButtonDefaultColors(
    val primary: Color = Color.Unspecified,
    val primaryAlt: Color = Color.Unspecified,
    val secondary: Color = Color.Unspecified,
    val secondaryAlt: Color = Color.Unspecified,
    val tertiary: Color = Color.Unspecified,
    val destructive: Color = Color.Unspecified,
    val success: Color = Color.Unspecified
) {
    /**
     * Replaces the generated data-class text and labels it IconButtonDefault rather than with the
     * class name.
     */
    override fun toString(): String =
        "IconButtonDefault(primary=$primary, primaryAlt=$primaryAlt, secondary=$secondary" +
            ", secondaryAlt=$secondaryAlt, tertiary=$tertiary, destructive=$destructive, success=$success)"
}
