/*
 * Supplies the default label and description text styles: theme typography copies with the text
 * color swapped for each role.
 */
package ui.listItems.description

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.theme.ThemeAccessor

internal object DefaultLabelDescriptionStyle : ListItemTextStyles {
    /**
     * Description text uses the pencil-on-paper color.
     */
    @Composable
    override fun description(): TextStyle = ThemeAccessor.typography.copyAlt.copy(color = ThemeAccessor.colors.text.copy.pencilOnPaper)
    @Composable
    override fun label(): TextStyle = ThemeAccessor.typography.metaMedium.copy(color = ThemeAccessor.colors.text.copy.ink)
}
