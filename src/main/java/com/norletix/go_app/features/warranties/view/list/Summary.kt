/*
 * Renders a titled summary card: a headline above a bordered row that shows each SummaryItem as a
 * label with its count beneath, separated by thin vertical dividers. Summary walks the item list
 * in order and hands each item's label, count and color to Count. It inserts a SummaryDivider
 * between neighbouring items. A preview composes the card with three sample items.
 */
package com.norletix.go_app.features.warranties.view.list

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.CornerRadius
import app.theme.Spacing2
import com.norletix.go_app.theme.LocalNorletixColor
import com.norletix.go_app.theme.LocalNorletixTypography

@Composable
private fun Count(
    label: String,
    count: Int,
    countColor: Color = Color.Unspecified,
    labelStyle: TextStyle = LocalNorletixTypography.current.caption,
    labelColor: Color = LocalNorletixColor.current.pencilOnPaper,
    countStyle: TextStyle = LocalNorletixTypography.current.callout1,
) {
    // The test tag joins label and count with a comma, so an item labelled Active with count 12 is
    // found as "Active,12"; two items with the same label and count share one tag.
    Column(
        modifier = Modifier.testTag("$label,$count"),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = label,
            style = labelStyle,
            color = labelColor,
        )
        Text(
            text = count.toString(),
            style = countStyle,
            color = countColor,
        )
    }
}

/**
 * Previews the card on a light background with three sample items, which yields three counts and
 * two dividers.
 */
@Composable
@Preview(showBackground = true, backgroundColor = 0xFFF4F4F3)
private fun Preview() {
    Summary(
        title = "Summary",
        items = listOf(
            SummaryItem("Active", 12, LocalNorletixColor.current.success),
            SummaryItem("Expiring", 3, LocalNorletixColor.current.caution),
            SummaryItem("Total", 27, LocalNorletixColor.current.ink),
        ),
    )
}

@Composable
fun Summary(
    title: String,
    items: List<SummaryItem>,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(Spacing2.sixteen),
        verticalArrangement = Arrangement.spacedBy(Spacing2.eight),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            style = LocalNorletixTypography.current.headline1,
            color = LocalNorletixColor.current.ink,
        )

        // The border is applied before padding, so the sixteen-unit inset lies inside the rounded
        // outline; SpaceEvenly spreads the counts and dividers across the full width.
        Row(
            modifier = Modifier
                .border(0.5.dp, Color(0xFFD3D9DB), RoundedCornerShape(CornerRadius.eight))
                .padding(Spacing2.sixteen)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            items.forEachIndexed { index, item ->
                Count(item.label, item.count, item.color)
                // A divider follows every item but the last, so n items give n minus one dividers;
                // an empty list leaves only the bordered, empty row.
                if (index < items.lastIndex) {
                    SummaryDivider()
                }
            }
        }
    }
}

/**
 * The default divider colour is the same value as the row border, so the dividers and the outline
 * share one line colour.
 */
@Composable
private fun SummaryDivider(
    height: Dp = 24.dp,
    width: Dp = 0.5.dp,
    color: Color = Color(0xFFD3D9DB),
) {
    VerticalDivider(modifier = Modifier
        .height(height)
        .width(width), color = color)
}
