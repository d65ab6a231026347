/*
 * Lays out a clickable list row with an optional leading icon, a label column and trailing content
 * supplied by the caller. ListItem receives the modifier, enabled flag, click handler and padding,
 * and every child is placed inside its content lambda. The label column stacks the main label row,
 * with an optional divider, above an optional secondary line.
 */
package app.ui.label

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.features.list.DefaultListItemPadding
import app.features.list.Divider
import app.features.list.ListIcon
import app.features.list.ListItem
import app.features.list.ListItemPadding
import app.theme.Spacing2 as Spacing
import app.theme.ThemeAccessor
import icon.ButtonBorder

@Composable
public fun LabelListItem(
  label: String,
  modifier: Modifier = Modifier,
  labelStyle: LabelTextStyleProvider = DefaultLabelListItemStyle,
  padding: ListItemPadding = DefaultListItemPadding,
  buttonBorder: ButtonBorder? = null,
  enabled: Boolean = true,
  secondaryLabel: String? = null,
  showDivider: Boolean = false,
  onClick: () -> Unit = { },
  content: @Composable () -> Unit = { },
) {
  ListItem(
    modifier = modifier,
    enabled = enabled,
    onClick = onClick,
    padding = padding,
  ) {
    // When buttonBorder is null, neither the icon nor its spacer is emitted, so the label column
    // starts right at the row's padding.
    if (buttonBorder != null) {
      ListIcon(
        icon = buttonBorder.painter,
        contentDescription = buttonBorder.contentDescription,
        modifier = buttonBorder.modifier,
      )
      Spacer(modifier = Modifier.width(width = Spacing.sixteen))
    }
    // Weight 1f gives this column the space its siblings leave free, which pushes content() past
    // the label. Spacing.four separates the label row from the secondary line.
    Column(
      modifier = Modifier.weight(weight = 1f),
      verticalArrangement = Arrangement.spacedBy(space = Spacing.four),
      horizontalAlignment = Alignment.Start,
    ) {
      Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
          text = label,
          style = labelStyle.label(),
        )
        // The divider sits to the right of the label text behind a spacer padded on all sides. It
        // is aligned to the top of the row rather than centred like the text.
        if (showDivider) {
          Spacer(modifier = Modifier.padding(all = Spacing.two))
          Divider(
            modifier = Modifier.align(Alignment.Top),
          )
        }
      }
      
      // A null secondaryLabel adds nothing. Otherwise the text uses the copyAlt style, recoloured
      // with the theme's pencilOnPaper text colour.
      if (secondaryLabel != null) {
        Text(
          text = secondaryLabel,
          style = ThemeAccessor.typography
              .copyAlt
              .copy(color = ThemeAccessor.colors.text.copy.pencilOnPaper),
        )
      }
    }
    // This spacer is emitted even when content keeps its empty default, so a gap always follows
    // the label column.
    Spacer(modifier = Modifier.width(width = Spacing.sixteen))
    content()
  }
}
