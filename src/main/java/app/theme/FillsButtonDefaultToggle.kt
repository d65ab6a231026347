/*
 * Holds an on/off color pair; any color left unset stays Color.Unspecified.
 */
package app.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class FillsButtonDefaultToggle(
    val on: Color = Color.Unspecified,
    val off: Color = Color.Unspecified,
)
