/*
 * Groups resting and pressed background fills, both defaulting to instances whose colors are all
 * unspecified.
 */
package app.theme

import androidx.compose.runtime.Immutable

@Immutable
data class FillsBackground(
    val default: FillsBackgroundDefault = FillsBackgroundDefault(),
    val tap: FillsBackgroundTap = FillsBackgroundTap(),
) {
    override fun toString(): String {
        return "FillsBackground(default=$default, tap=$tap)"
    }
}
