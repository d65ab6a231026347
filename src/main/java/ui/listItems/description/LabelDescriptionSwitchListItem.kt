/*
 * Fills the trailing slot of LabelDescriptionListItem with a switch whose checked value, content
 * description, enabled flag and change callback all come from the given LabelSwitchState. The
 * row's onClick and the switch's onCheckedChange are separate callbacks.
 */
package ui.listItems.description

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.features.list.DefaultListItemPadding
import app.features.list.ListItemPadding
import app.theme.Spacing2
import icon.ButtonBorder
import divider.VerticalDivider
import switches.LabelSwitchState
import switches.SwitchComposable

/**
 * The first eight arguments are passed to LabelDescriptionListItem by position, so they must stay
 * in the order of its parameter list.
 */
@Composable
fun LabelDescriptionSwitchListItem(
    label: String,
    description: String,
    switch: LabelSwitchState,
    modifier: Modifier = Modifier,
    style: ListItemTextStyles = DefaultLabelDescriptionStyle,
    padding: ListItemPadding = DefaultListItemPadding,
    icon: ButtonBorder? = null,
    tag: String? = null,
    isHighlighted: Boolean = false,
    withDivider: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit = ::noOp
) = LabelDescriptionListItem(
    label, description, modifier, style, padding, icon, tag, isHighlighted,
    enabled = enabled,
    onClick = onClick,
    preview = {
        if (withDivider) {
            // With withDivider set, a 32dp vertical divider sits before the switch, spaced by
            // Spacing2.sixteen and centered vertically.
            Row(
                horizontalArrangement = Arrangement.spacedBy(Spacing2.sixteen),
                verticalAlignment = Alignment.CenterVertically
            ) {
                VerticalDivider(height = 32.dp)

                SwitchComposable(
                    checked = switch.checked,
                    contentDescription = switch.contentDescription,
                    enabled = switch.enabled,
                    onCheckedChange = switch.onCheckedChange
                )
            }
        } else {
            // Both branches pass the same switch arguments, so a change to one must be made in the
            // other.
            SwitchComposable(
                checked = switch.checked,
                contentDescription = switch.contentDescription,
                enabled = switch.enabled,
                onCheckedChange = switch.onCheckedChange
            )
        }
    }
)

/**
 * File-private no-op default for onClick, separate from the one in LabelDescriptionListItem.kt.
 */
private fun noOp() = Unit
