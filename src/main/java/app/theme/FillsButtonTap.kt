/*
 * Groups seven button tap fill colors plus a nested FillsButtonTapToggle; every color defaults to
 * Color.Unspecified.
 */
package app.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * copy() can override single colors while keeping the rest.
 */
@Immutable
data class FillsButtonTap(
    val primary: Color = Color.Unspecified,
    val primaryAlt: Color = Color.Unspecified,
    val secondary: Color = Color.Unspecified,
    val secondaryAlt: Color = Color.Unspecified,
    val tertiary: Color = Color.Unspecified,
    val destructive: Color = Color.Unspecified,
    val destructiveSwipe: Color = Color.Unspecified,
    val toggle: FillsButtonTapToggle = FillsButtonTapToggle(),
)
