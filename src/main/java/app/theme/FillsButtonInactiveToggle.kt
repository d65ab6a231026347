/*
 * Holds the on/off colors nested as FillsButtonInactive.toggle; both default to Color.Unspecified.
 */
package app.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class FillsButtonInactiveToggle(
    val on: Color = Color.Unspecified,
    val off: Color = Color.Unspecified,
)
