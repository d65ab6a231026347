/*
 * On/off colors nested as FillsButtonTap.toggle; both default to Color.Unspecified.
 */
package app.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class FillsButtonTapToggle(
    val on: Color = Color.Unspecified,
    val off: Color = Color.Unspecified,
)
