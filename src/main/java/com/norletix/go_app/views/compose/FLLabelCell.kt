/*
 * Draws one form-style row: a label, with an optional required marker, above caller-supplied
 * content, then optional trailing content and a chevron, with an optional divider underneath. The
 * composable first resolves its alias parameters to one label and one color, then lays out a Row
 * whose weighted Column takes whatever width the trailing items leave. A private preview stacks
 * five cells in dense and standard sizes.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

/**
 * Every parameter has a default, and the color and typography defaults are read from
 * NorletixTheme, so they resolve during composition.
 */
@Composable
fun FLLabelCell(
    label: String = "",
    modifier: Modifier = Modifier,
    style: TextStyle = NorletixTheme.typography.body2,
    textColor: Color = NorletixTheme.color.pencilOnPaper,
    requiredColor: Color = NorletixTheme.color.warning,
    dense: Boolean = true,
    required: Boolean = false,
    startPadding: Dp = 16.dp,
    title: String? = null,
    text: String? = null,
    color: Color? = null,
    labelColor: Color? = null,
    subLabelColor: Color? = null,
    valueColor: Color? = null,
    enabled: Boolean = true,
    showChevron: Boolean = false,
    showDivider: Boolean = false,
    trailingContent: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit = {},
) {
    // title and text are other names for label, color and labelColor for textColor. The content's
    // own colors (subLabelColor, valueColor) are the caller's to apply. A disabled cell shows its
    // label muted; trailingContent and a chevron end the row; showDivider draws a line under it.
    val label = title ?: text ?: label
    // Precedence is color, then labelColor, then textColor; enabled = false overrides all three,
    // so color = Red with enabled = false still gives gray400.
    val textColor = (color ?: labelColor ?: textColor).let { if (enabled) it else NorletixTheme.color.gray.gray400 }
    // Vertical padding is 8dp when dense and 16dp otherwise; startPadding is applied to both
    // horizontal sides, not only the start.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = startPadding, vertical = if (dense) 8.dp else 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this column all width the trailing items don't use, which keeps them
        // pinned at the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Top alignment keeps the required marker level with the label's first line if the
            // label wraps.
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(text = label, color = textColor, style = style)
                if (required) {
                    RequiredIndicator(modifier = Modifier.align(Alignment.Top), color = requiredColor)
                }
            }

            // content sits under the label inside the weighted column, so it shares the label's
            // width, not the trailing area.
            content()
        }
        // Emitted after the column, trailing content comes before the chevron when both are given.
        trailingContent?.invoke()
        if (showChevron) {
            // A null contentDescription marks the chevron as decorative for accessibility
            // services.
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null,
                tint = NorletixTheme.color.gray.gray400,
            )
        }
    }
    // The divider is emitted after the Row rather than inside it, so the Row's padding doesn't
    // inset it.
    if (showDivider) {
        Divider(color = NorletixTheme.color.divider)
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each cell gets an empty content lambda, and separators are plain Dividers rather than
        // showDivider.
        FLLabelCell(label = "Compact - Action") {}
        Divider()
        FLLabelCell(label = "Compact - No Action") {}
        Divider()
        FLLabelCell(label = "Standard Size - Action", dense = false) {}
        Divider()
        FLLabelCell(label = "Standard Size - No Action", dense = false) {}
        Divider()
        FLLabelCell(label = "Standard Size - Required", dense = false, required = true) {}
    }
}
