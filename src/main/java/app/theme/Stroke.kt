/*
 * Groups nine stroke colors into one immutable value; every field defaults to Color.Unspecified,
 * so Stroke() with no arguments specifies no stroke color at all.
 */
package app.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class Stroke(
    val default: Color = Color.Unspecified,
    val inactive: Color = Color.Unspecified,
    val dark: Color = Color.Unspecified,
    val focused: Color = Color.Unspecified,

    val success: Color = Color.Unspecified,
    val successTint: Color = Color.Unspecified,
    val error: Color = Color.Unspecified,
    val caution: Color = Color.Unspecified,
    val reversed: Color = Color.Unspecified,
)
