/*
 * Draws one row of a grouped list as part of a rounded card. Each row paints its background in a
 * shape chosen from its position, so adjacent rows join into one block. SectionListItem gets that
 * shape from calculateShape using index and lastIndex, then shows the caller's content, plus a
 * divider unless it is the last row. A preview shows four such rows.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.solraren.android.compose.analytics.instrumentation.Material3LazyColumnCsWrapper
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.Spacing

@Composable
fun SectionListItem(
    index: Int,
    lastIndex: Int,
    color: Color = NorletixTheme.color.paper,
    content: @Composable () -> Unit,
) {
    // The shape depends only on position, so it is rebuilt only when index or lastIndex changes.
    val shape = remember(index, lastIndex) {
        calculateShape(index, lastIndex)
    }

    Column(
        modifier = Modifier
            .background(color = color, shape = shape)
            .clip(shape = shape)
    ) {
        content()

        // The last row gets no divider, so the block ends without a line under it.
        if (index != lastIndex) {
            Divider(
                modifier = Modifier.padding(start = Spacing.x4lg),
                thickness = 0.5.dp,
                color = NorletixTheme.color.divider
            )
        }
    }
}

private fun calculateShape(
    index: Int,
    lastIndex: Int,
    corner: Dp = 16.dp
): RoundedCornerShape {
    // The order of cases matters: a lone row has index 0 equal to lastIndex and must get all four
    // corners. With lastIndex 3, row 0 rounds its top, rows 1 and 2 stay square, and row 3 rounds
    // its bottom.
    return when {
        index == 0 && lastIndex == 0 -> {
            RoundedCornerShape(corner)
        }

        index == 0 ->
            RoundedCornerShape(
                topStart = corner,
                topEnd = corner
            )

        index == lastIndex ->
            RoundedCornerShape(
                bottomEnd = corner,
                bottomStart = corner
            )

        else -> RoundedCornerShape(0.dp)
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    val items = listOf("First Item", "Middle Item", "Another Middle Item", "Last Item")

    // The magenta background shows where the rounded corners cut off the row colour.
    Material3LazyColumnCsWrapper(
        modifier = Modifier.background(Color.Magenta)
    ) {
        itemsIndexed(items) { i, item ->
            SectionListItem(i, items.lastIndex) {
                ListItem(
                    leading = {}
                ) {
                    Text(item)
                }
            }
        }
    }
}
