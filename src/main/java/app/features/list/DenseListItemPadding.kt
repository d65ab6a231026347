/*
 * Dense list item padding: Spacing.sixteen on the left and right only, with no vertical padding.
 */
package app.features.list

import androidx.compose.foundation.layout.PaddingValues
import app.theme.Spacing2 as Spacing

object DenseListItemPadding : ListItemPadding {
    override val padding = PaddingValues(horizontal = Spacing.sixteen)
}
