/*
 * Draws a table cell with a label line stacked above a value line on a full-width colored
 * background, aligned to the start or centered. Each line carries its own test tag, and a preview
 * shows the default look.
 */
package com.norletix.go_app.views.compose.table_cells

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme

/**
 * UI tests find the label Text node by this tag.
 */
public const val FlLabelValueStackCellLabelTestTag: String = "FlLabelValueStackCellLabelTestTag"

/**
 * UI tests find the value Text node by this tag.
 */
public const val FlLabelValueStackCellValueTestTag: String = "FlLabelValueStackCellValueTestTag"

@Composable
public fun FlLabelValueStackedCell(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
    color: Color = NorletixTheme.color.clipboard,
    isAlignedCenter: Boolean = false,
) {
    // A centered cell centers both lines.
    val textAlign = if (isAlignedCenter) TextAlign.Center else TextAlign.Start
    // Each Text fills the width, so textAlign, not the column's Start alignment, decides where the
    // words sit.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The label takes only top and start padding, so the pair shares one 16dp inset on the
        // top, bottom and start. With no end padding, centered text sits 8dp right of the cell's
        // middle.
        Text(
            text = label,
            style = NorletixTheme.typography.body2,
            color = NorletixTheme.color.pencilOnClipboard,
            textAlign = textAlign,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 0.dp, bottom = 0.dp)
                .testTag(FlLabelValueStackCellLabelTestTag),
        )
        // The value uses the larger body1 style in ink color, setting it apart from the label.
        Text(
            text = value,
            style = NorletixTheme.typography.body1,
            color = NorletixTheme.color.ink,
            textAlign = textAlign,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 0.dp, end = 0.dp, bottom = 16.dp)
                .testTag(FlLabelValueStackCellValueTestTag),
        )
    }
}

@Preview(showBackground = true)
@Composable
public fun FlLabelValueStackedCellPreview() {
    GoTheme {
        // Only label and value are passed, so the preview shows the default clipboard color with
        // start alignment.
        FlLabelValueStackedCell(
            label = "Label",
            value = "Value",
        )
    }
}
