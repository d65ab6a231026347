/*
 * Lays out one row as a weighted, clickable ListItem holding an optional icon, the label and an
 * optional divider, followed by a vertical divider and a padded box for caller content. The weight
 * makes the left part take only the width left over, so rightContent keeps its natural width and
 * the label side shrinks instead.
 */
package app.ui.label

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.features.list.DefaultListItemPadding
import app.features.list.DenseListItemPadding
import app.features.list.Divider
import app.features.list.ListIcon
import app.features.list.ListItem
import app.features.list.ListItemPadding
import app.theme.Spacing2 as Spacing
import divider.VerticalDivider
import icon.ButtonBorder

@Composable
fun LabelDividerListItem(
    label: String,
    modifier: Modifier = Modifier,
    labelStyle: LabelTextStyleProvider = DefaultLabelListItemStyle,
    listPadding: ListItemPadding = DefaultListItemPadding,
    contentPadding: ListItemPadding = DenseListItemPadding,
    leadingIcon: ButtonBorder? = null,
    enabled: Boolean = true,
    thickness: Dp = Spacing.thirtyTwo,
    showDivider: Boolean = false,
    onClick: () -> Unit = {},
    rightContent: @Composable () -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // enabled, onClick and listPadding affect only this left part, and the right box has no
        // click handling of its own.
        ListItem(modifier = Modifier.weight(1f), enabled = enabled, onClick = onClick, padding = listPadding) {
            // The icon and its sixteen spacer come as a pair, so with no icon the label starts
            // right at the list padding.
            if (leadingIcon != null) {
                ListIcon(
                    icon = leadingIcon.painter,
                    contentDescription = leadingIcon.contentDescription,
                    modifier = leadingIcon.modifier,
                )
                Spacer(Modifier.width(Spacing.sixteen))
            }

            Text(text = label, style = labelStyle.label())

            if (showDivider) {
                Spacer(Modifier.padding(Spacing.two))
                Divider(Modifier.align(Alignment.Top))
            }
        }
        // thickness sets this divider's height, and it is drawn whether or not showDivider is set.
        VerticalDivider(height = thickness)

        // contentPadding pads only the right box, apart from listPadding on the left part.
        Box(modifier = Modifier.padding(contentPadding.padding), contentAlignment = Alignment.TopStart) {
            rightContent()
        }
    }
}
