/*
 * Holds ready-made composable lambdas for LabelDescriptionListItem, with fixed sample text and
 * icon.
 */
package ui.listItems.description

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import icon.ButtonBorder
import icons.IconResources

public object LabelDescriptionListItemLambdas {
    /**
     * Emits no UI when invoked.
     */
    public val labelPreview: @Composable () -> Unit = @Composable { }
    /**
     * Highlighted item with the sample icon wrapped in ButtonBorder.
     */
    public val labelWithIcon: @Composable () -> Unit = @Composable {
        LabelDescriptionListItem(
            label = "Label",
            description = "Description",
            icon = ButtonBorder(painterResource(IconResources.sampleIcon), "Icon content description"),
            isHighlighted = true,
        )
    }
}
