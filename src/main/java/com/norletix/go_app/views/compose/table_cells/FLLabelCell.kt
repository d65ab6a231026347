/*
 * Renders one table row: an optional leading slot, a weighted column holding the main text and any
 * extra content, and an optional trailing slot, with an optional divider beneath. Each part can be
 * passed under several parameter names, and those aliases are collapsed into local values that
 * shadow the parameters before anything is drawn. The resolved click handler decides whether the
 * wrapping Box takes taps. The preview shows a basic cell that has a chevron as its trailing slot.
 */
package com.norletix.go_app.views.compose.table_cells

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview

import app.compose.wrappers.instrumentClickableEnabled

import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme

@Composable
fun FLLabelCell(
    modifier: Modifier = Modifier,
    style: TextStyle = NorletixTheme.typography.body2,
    color: Color = NorletixTheme.color.gray.gray600,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    text: String? = null,
    onClick: (() -> Unit)? = null,
    leading: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
    label: String? = null,
    labelText: String? = null,
    title: String? = null,
    primaryText: String? = null,
    textStyle: TextStyle? = null,
    labelTextStyle: TextStyle? = null,
    labelStyle: TextStyle? = null,
    textColor: Color? = null,
    labelColor: Color? = null,
    metadata: String? = null,
    secondaryText: String? = null,
    note: String? = null,
    value: String? = null,
    valueColor: Color? = null,
    subLabelColor: Color? = null,
    icon: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    actionContent: (@Composable () -> Unit)? = null,
    controlEnd: (@Composable () -> Unit)? = null,
    detailContent: (@Composable () -> Unit)? = null,
    labelContent: (@Composable () -> Unit)? = null,
    valueContent: (@Composable () -> Unit)? = null,
    onTap: (() -> Unit)? = null,
    onCellTap: (() -> Unit)? = null,
    showDivider: Boolean = false,
    showChevron: Boolean = false,
    required: Boolean = false,
    enabled: Boolean = true,
    dense: Boolean = false,
    startPadding: Dp? = null,
    content: @Composable () -> Unit = {},
) {
    // Screens name these parts in several ways; the first one given under any name is used. The
    // second line (metadata, secondaryText, note or value) follows the label in a muted color; a
    // required cell marks its label with an asterisk; showChevron ends the cell with a chevron; a
    // disabled cell takes no taps; dense trims the vertical padding.
    val text = (text ?: label ?: labelText ?: title ?: primaryText)?.let { if (required) "$it *" else it }
    // Values passed through the specific style parameters win over the general style and color
    // defaults, so a screen can set only textStyle and keep the theme color.
    val style = textStyle ?: labelTextStyle ?: labelStyle ?: style
    val color = textColor ?: labelColor ?: color
    val secondLine = metadata ?: secondaryText ?: note ?: value
    val leading = leading ?: icon ?: leadingIcon ?: leadingContent
    val trailingSlot = trailing ?: trailingContent ?: actionContent ?: controlEnd ?: detailContent
    // With showChevron, any given trailing slot is drawn first and the chevron after it in the
    // same lambda; with no trailing slot, only the chevron appears.
    val trailing: (@Composable () -> Unit)? = if (showChevron) {
        {
            trailingSlot?.invoke()
            Icon(painter = painterResource(R.drawable.ic_chevron_right), contentDescription = null, tint = NorletixTheme.color.gray.gray400)
        }
    } else trailingSlot
    // When enabled is false, the handler becomes null, and the clickable flag at the Box is then
    // false too.
    val onClick = (onClick ?: onTap ?: onCellTap)?.takeIf { enabled }
    // Start padding is chained after the caller's modifier, so it adds to the caller's own padding
    // rather than replacing it.
    val modifier = modifier
        .then(startPadding?.let { Modifier.padding(start = it) } ?: Modifier)
        .then(if (dense) Modifier.padding(vertical = 0.dp) else Modifier)
    // Extra parts stack under the main text in a fixed order: labelContent, the caller's content,
    // the second line, then valueContent.
    val content: @Composable () -> Unit = {
        labelContent?.invoke()
        content()
        if (secondLine != null) {
            // The second line's color falls back from valueColor to subLabelColor to the theme
            // gray.
            Text(text = secondLine, color = valueColor ?: subLabelColor ?: NorletixTheme.color.gray.gray600, style = NorletixTheme.typography.body2)
        }
        valueContent?.invoke()
    }

    // Taps are handled on the outer Box, while the padding sits on the inner Row, so padded areas
    // still respond to taps.
    Box(modifier = Modifier.instrumentClickableEnabled(enabled = onClick != null) { onClick?.let { it() } }) {
        Row(
            modifier = modifier.fillMaxWidth(),
            verticalAlignment = verticalAlignment
        ) {
            leading?.let { it() }
            // The weight gives the column all width the slots leave, pushing the trailing slot to
            // the end of the row.
            Column(Modifier.weight(1f)) {
                if (text != null) Text(text = text, color = color, style = style)
                content()
            }
            trailing?.let { it() }
        }
    }
    // The divider is emitted beside the Box at the caller's level, outside the tappable area.
    if (showDivider) {
        Divider(color = NorletixTheme.color.divider)
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    GoTheme {
        // The preview passes an empty content lambda, so only the text and the trailing chevron
        // show.
        FLLabelCell(text = "Faux Source Group", content = {

        }, trailing = {
            Icon(painter = painterResource(R.drawable.ic_chevron_right), contentDescription = null, tint = NorletixTheme.color.gray.gray400)
        })
    }
}
