/*
 * Builds a full-width clickable list row from an optional leading icon, a label and description
 * block, and a trailing slot the caller fills. Clicks, the enabled flag and padding are handed to
 * ListItem, which hosts the row content.
 */
package ui.listItems.description

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.features.list.DefaultListItemPadding
import app.features.list.ListIcon
import app.features.list.ListItem
import app.features.list.ListItemPadding
import app.theme.Spacing2
import icon.ButtonBorder

@Composable
fun LabelDescriptionListItem(
    label: String,
    description: String,
    modifier: Modifier = Modifier,
    style: ListItemTextStyles = DefaultLabelDescriptionStyle,
    padding: ListItemPadding = DefaultListItemPadding,
    icon: ButtonBorder? = null,
    tag: String? = null,
    isHighlighted: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit = ::noOp,
    preview: @Composable () -> Unit = {}
) = ListItem(
    modifier = modifier.fillMaxWidth(),
    enabled = enabled,
    onClick = onClick,
    padding = padding
) {
    // The icon and its spacer are drawn only when icon is non-null, so without an icon the text
    // starts at the row's padding edge.
    icon?.let {
        ListIcon(
            icon = it.painter,
            contentDescription = it.contentDescription,
            modifier = it.modifier,
        )

        Spacer(Modifier.width(Spacing2.sixteen))
    }

    // weight(1f) gives the text all width left after the icon and trailing content; tag is passed
    // as secondary and isHighlighted as divider.
    LabelDescription(
        label = label,
        description = description,
        modifier = Modifier.weight(1f),
        style = style,
        secondary = tag,
        divider = isHighlighted
    )

    // This spacer is always drawn, even when preview adds nothing.
    Spacer(Modifier.width(Spacing2.sixteen))

    preview.invoke()
}

/**
 * Default click handler that does nothing.
 */
private fun noOp() = Unit
