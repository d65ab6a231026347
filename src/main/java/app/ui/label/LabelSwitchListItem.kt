package app.ui.label

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.features.list.DefaultListItemPadding
import app.features.list.ListItemPadding
import icon.ButtonBorder
import switches.LabelSwitchState
import switches.SwitchComposable

/**
 * Simple List item that has two slots - leading start and trailing end
 * <br></br>
 * One slot can be the label and the other can be a [SwitchComposable].
 * <br></br>
 * <br></br>
 * You can pass in a [LabelTextStyleProvider] and [ListItemPadding] via the [styleProvider] and [padding]
 */
@Composable
fun LabelSwitchListItem(
    label: String,
    switch: LabelSwitchState,
    modifier: Modifier = Modifier,
    styleProvider: LabelTextStyleProvider =
        DefaultLabelListItemStyle,
    padding: ListItemPadding = DefaultListItemPadding,
    border: ButtonBorder? = null,
    isEnabled: Boolean = true,
    secondaryLabel: String? = null,
    showDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    // [isEnabled] and [onClick] go to the row, not the switch. The switch takes its on state,
    // change handler and enabled flag only from [switch], so a disabled row can still show an
    // enabled switch unless [switch] says otherwise.
    LabelListItem(
        label = label,
        modifier = modifier,
        labelStyle = styleProvider,
        padding = padding,
        buttonBorder = border,
        secondaryLabel = secondaryLabel,
        enabled = isEnabled,
        showDivider = showDivider,
        onClick = onClick,
        content = {
            SwitchComposable(
                checked = switch.checked,
                onCheckedChange = switch.onCheckedChange,
                enabled = switch.enabled
            )
        }
    )
}
