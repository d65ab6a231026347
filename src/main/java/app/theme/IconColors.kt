/*
 * Collects icon colours as one immutable theme value: fourteen flat colour slots plus a nested
 * IconButtonStyle. Every slot defaults to Color.Unspecified and the style to its no-argument form,
 * so named arguments or copy() can set only chosen slots.
 */
package app.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class IconColors(
    val ink: Color = Color.Unspecified,
    val pencilOnPaper: Color = Color.Unspecified,
    val reversed: Color = Color.Unspecified,
    val pencilOnClipboard: Color = Color.Unspecified,
    val inactive: Color = Color.Unspecified,
    val placeholder: Color = Color.Unspecified,
    val chevron: Color = Color.Unspecified,
    val alwaysWhite: Color = Color.Unspecified,
    val alwaysBlack: Color = Color.Unspecified,
    val brandGreen: Color = Color.Unspecified,
    val brandGreenTint: Color = Color.Unspecified,
    val warning: Color = Color.Unspecified,
    val caution: Color = Color.Unspecified,
    val intelligence: Color = Color.Unspecified,
    val button: IconButtonStyle = IconButtonStyle()
) {
    /**
     * The button part embeds the text built by IconButtonStyle's own toString.
     */
    override fun toString(): String =
        "Icon(ink=$ink, pencilOnPaper=$pencilOnPaper, reversed=$reversed, pencilOnClipboard=$pencilOnClipboard" +
            ", inactive=$inactive, placeholder=$placeholder, chevron=$chevron, alwaysWhite=$alwaysWhite" +
            ", alwaysBlack=$alwaysBlack, brandGreen=$brandGreen, brandGreenTint=$brandGreenTint" +
            ", warning=$warning, caution=$caution, intelligence=$intelligence, button=$button)"
}
