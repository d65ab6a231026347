/*
 * Declares a contract for supplying a TextStyle from within composition.
 */
package ui.style

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

interface TextStyleProvider {
    @Composable
    fun textStyle(): TextStyle
}
