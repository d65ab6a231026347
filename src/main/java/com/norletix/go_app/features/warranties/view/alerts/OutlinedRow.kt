/*
 * Draws a clickable row inside a rounded outline, used as a reusable container whose border,
 * shape, padding, spacing and alignment are all parameters with theme-based defaults.
 */
package com.norletix.go_app.features.warranties.view.alerts

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.wrappers.instrumentClickableEnabled
import app.theme.Spacing2
import app.theme.ThemeColorsProvider

@Composable
fun OutlinedRow(
    modifier: Modifier = Modifier,
    borderWidth: Dp = 0.5.dp,
    borderColor: Color = ThemeColorsProvider.localColors.current.stroke.default,
    shape: RoundedCornerShape = RoundedCornerShape(16.dp),
    padding: Dp = Spacing2.twelve,
    horizontalArrangement: Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Spacing2.sixteen),
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    content: @Composable RowScope.() -> Unit
) {
    // The modifier order matters: clipping first keeps the click area inside the rounded shape,
    // the border is then drawn on that same shape at the outer edge, and padding comes last so
    // content sits inset inside the border rather than under it.
    Row(
        modifier = modifier
            .clip(shape)
            .instrumentClickableEnabled(
                enabled = enabled,
                onClick = { onClick() }
            )
            .border(borderWidth, borderColor, shape)
            .padding(padding),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment,
        content = content
    )
}

@Preview(backgroundColor = 0x777777, showBackground = true)
@Composable
private fun Preview() {
    // Renders with empty content, so the preview shows only the outline and its padding.
    OutlinedRow {

    }
}
