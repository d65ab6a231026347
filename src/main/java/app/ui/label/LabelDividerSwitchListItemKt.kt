/*
 * Builds a list row with a label and a trailing switch. It passes the label, padding, border and
 * click settings through to LabelDividerListItem and supplies a SwitchComposable as that item's
 * trailing content.
 */
package app.ui.label

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.features.list.DefaultListItemPadding
import app.features.list.DenseListItemPadding
import app.features.list.ListItemPadding
import icon.ButtonBorder
import switches.LabelSwitchState
import switches.SwitchComposable

@Composable
public fun LabelDividerSwitchListItem(
  label: String,
  switch: LabelSwitchState,
  modifier: Modifier = Modifier,
  labelStyle: LabelTextStyleProvider = DefaultLabelListItemStyle,
  padding: ListItemPadding = DefaultListItemPadding,
  dividerPadding: ListItemPadding = DenseListItemPadding,
  buttonBorder: ButtonBorder? = null,
  showDivider: Boolean = false,
  enabled: Boolean = true,
  onClick: () -> Unit = { },
) {
  // padding is passed as listPadding, dividerPadding as contentPadding, and buttonBorder as
  // leadingIcon.
  LabelDividerListItem(
    label = label,
    modifier = modifier,
    labelStyle = labelStyle,
    listPadding = padding,
    contentPadding = dividerPadding,
    leadingIcon = buttonBorder,
    showDivider = showDivider,
    enabled = enabled,
    onClick = onClick,
  ) {
    // The switch takes its checked and enabled state, description and change callback only from
    // switch, not from this function's enabled or onClick parameters.
    SwitchComposable(
      checked = switch.checked,
      enabled = switch.enabled,
      contentDescription = switch.contentDescription,
      onCheckedChange = switch.onCheckedChange,
    )
  }
}
