/*
 * Wraps the one link colour for icon buttons, Color.Unspecified unless given.
 */
package app.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class IconButtonLinkColors(
    val primary: Color = Color.Unspecified
) {
    override fun toString(): String = "IconButtonLink(primary=$primary)"
}
