/*
 * Holds the icon-button colours for the inactive state; it matches the default-state set minus a
 * success slot, and any slot left unset stays Color.Unspecified.
 */
package app.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class IconButtonInactiveColors(
    val primary: Color = Color.Unspecified,
    val primaryAlt: Color = Color.Unspecified,
    val secondary: Color = Color.Unspecified,
    val secondaryAlt: Color = Color.Unspecified,
    val tertiary: Color = Color.Unspecified,
    val destructive: Color = Color.Unspecified
) {
    /**
     * Printed under the label IconButtonInactive, not the class name.
     */
    override fun toString(): String =
        "IconButtonInactive(primary=$primary, primaryAlt=$primaryAlt, secondary=$secondary" +
            ", secondaryAlt=$secondaryAlt, tertiary=$tertiary, destructive=$destructive)"
}
