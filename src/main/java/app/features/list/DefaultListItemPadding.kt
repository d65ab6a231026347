/*
 * Default list item padding: Spacing.sixteen on all four sides.
 */
package app.features.list

import androidx.compose.foundation.layout.PaddingValues
import app.theme.Spacing2 as Spacing

object DefaultListItemPadding : ListItemPadding {
    override val padding = PaddingValues(Spacing.sixteen)
}
