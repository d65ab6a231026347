/*
 * Nests button fills by state (resting defaults, pressed and inactive), each defaulting to a fresh
 * no-argument instance.
 */
package app.theme

import androidx.compose.runtime.Immutable

@Immutable
data class FillsButton(
    val default: FillButtonDefault = FillButtonDefault(),
    val tap: FillsButtonTap = FillsButtonTap(),
    val inactive: FillsButtonInactive = FillsButtonInactive(),
) {
    override fun toString(): String {
        return "FillsButton(default=$default, tap=$tap, inactive=$inactive)"
    }
}
