/*
 * Declares a contract for composable lookups of a Dp size and a tint Color.
 */
package ui.style

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

interface ThemeValues {
    @Composable
    fun size(): Dp
    @Composable
    fun tint(): Color
}
