/*
 * Groups link, default and inactive colour sets plus an IconButtonTap into one icon-button style;
 * each part defaults to its no-argument constructor.
 */
package app.theme

import androidx.compose.runtime.Immutable

@Immutable
data class IconButtonStyle(
    val link: IconButtonLinkColors = IconButtonLinkColors(),
    val default: IconButtonDefaultColors = IconButtonDefaultColors(),
    val tap: IconButtonTap = IconButtonTap(),
    val inactive: IconButtonInactiveColors = IconButtonInactiveColors()
) {
    /**
     * Nested parts print through their own toString overrides.
     */
    override fun toString(): String =
        "IconButton(link=$link, default=$default, tap=$tap, inactive=$inactive)"
}
