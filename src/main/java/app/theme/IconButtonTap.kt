/*
 * Bundles seven role colors into one immutable value; each defaults to Color.Unspecified, so a
 * bare IconButtonTap() specifies no color.
 */
package app.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class IconButtonTap(
    val primary: Color = Color.Unspecified,
    val primaryAlt: Color = Color.Unspecified,
    val secondary: Color = Color.Unspecified,
    val secondaryAlt: Color = Color.Unspecified,
    val tertiary: Color = Color.Unspecified,
    val destructive: Color = Color.Unspecified,
    val success: Color = Color.Unspecified
)
