/*
 * Draws a full-width, tappable card with a rounded border and a tinted background, holding a
 * primary line of text above a secondary line. Every text, style, color, shape, padding and click
 * action can be overridden, and each one defaults to the theme or to string resources.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.shared.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

@Preview(
    backgroundColor = 0xFFF4F4F3,
    showBackground = true,
)
@Composable
private fun Preview() {
    // Pads the default card so its border does not touch the preview edge.
    Column(Modifier.padding(16.dp)) {
        WarrantyOpportunity()
    }
}

/**
 * The modifier order matters: clip comes first so the background and the click ripple stay inside
 * the shape. Clickable comes before padding so the padded area is also tappable. The default
 * onClick does nothing, but the card still shows click feedback.
 */
@Composable
fun WarrantyOpportunity(
    modifier: Modifier = Modifier,
    primary: String = stringResource(R.string.list_item_part_warranty_opportunities_primary),
    primaryStyle: TextStyle = NorletixTheme.typography.body1.copy(
        color = NorletixTheme.color.ink
    ),
    secondary: String = stringResource(R.string.list_item_part_warranty_opportunities_secondary),
    secondaryStyle: TextStyle = NorletixTheme.typography.body2.copy(
        color = NorletixTheme.color.pencilOnClipboard
    ),
    padding: PaddingValues = PaddingValues(16.dp),
    backgroundColor: Color = NorletixTheme.color.yellow.yellow25,
    shape: Shape = RoundedCornerShape(16.dp),
    stroke: BorderStroke = BorderStroke(1.5.dp, NorletixTheme.color.yellow.core),
    onClick: () -> Unit = { }
) = Column(
    modifier
        .fillMaxWidth()
        .clip(shape)
        .border(stroke, shape)
        .background(backgroundColor)
        .clickable(onClick = onClick)
        .padding(padding)
) {
    // The primary text is placed first, so it sits above the secondary text.
    Text(primary, style = primaryStyle)
    Text(secondary, style = secondaryStyle)
}
