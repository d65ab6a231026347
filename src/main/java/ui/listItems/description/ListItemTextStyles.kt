/*
 * Supplies the label and description text styles, resolved during composition.
 */
package ui.listItems.description

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

interface ListItemTextStyles {
    @Composable
    fun label(): TextStyle

    @Composable
    fun description(): TextStyle
}
