/*
 * Groups seven button fill colors plus a nested toggle on/off pair; every color defaults to
 * Color.Unspecified.
 */
package app.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class FillsButtonInactive(
    val primary: Color = Color.Unspecified,
    val primaryAlt: Color = Color.Unspecified,
    val secondary: Color = Color.Unspecified,
    val secondaryAlt: Color = Color.Unspecified,
    val tertiary: Color = Color.Unspecified,
    val onClipboard: Color = Color.Unspecified,
    val destructive: Color = Color.Unspecified,
    val toggle: FillsButtonInactiveToggle = FillsButtonInactiveToggle(),
)
