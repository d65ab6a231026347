/*
 * Composables that lay out one section of warranty alerts. WarrantyAlertList puts a sub-header on
 * top, with a title, a badge showing how many items the list holds and an optional description. It
 * then renders each item through the caller's lambda, with dividers between them. Header is a
 * separate public bar with a title at the start and a caller slot at the far end. Colors and text
 * styles are read from the Norletix theme composition locals at call time.
 */
package com.norletix.go_app.features.warranties.view.alerts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.IconSpacing
import com.norletix.go_app.theme.LocalNorletixColor
import com.norletix.go_app.theme.LocalNorletixTypography
import com.norletix.go_app.theme.Spacing
import com.norletix.go_app.views.compose.FLDivider

/**
 * Number badge of a fixed size. Because padding comes before background, the colored shape is
 * inset from the box edge by the padding on every side. A count with many digits is still drawn
 * inside the same fixed box.
 */
@Composable
private fun Count(
    count: Int = 0,
    modifier: Modifier = Modifier,
    size: Dp = IconSpacing.twentyFour,
    padding: Dp = Spacing.x4sm,
    shape: RoundedCornerShape = CircleShape,
    color: Color = LocalNorletixColor.current.caution,
    alignment: Alignment = Alignment.Center,
    style: TextStyle = LocalNorletixTypography.current.callout2,
    textColor: Color = LocalNorletixColor.current.reversed
) {
    // The modifier order is size, then padding, then background, so the color fills only the area
    // left inside the padding.
    Box(
        modifier =
        modifier
            .size(size)
            .padding(padding)
            .background(color, shape),
        contentAlignment = alignment
    ) {
        Text(
            text = count.toString(),
            color = textColor,
            textAlign = TextAlign.Center,
            style = style
        )
    }
}


/**
 * The horizontal inset of Spacing.md matches SubHeader's default padding, so divider ends line up
 * with the header text.
 */
@Composable
private fun Divider() {
    FLDivider(
        color = LocalNorletixColor.current.divider,
        modifier = Modifier.padding(horizontal = Spacing.md)
    )
}


@Composable
fun Header(
    title: String,
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(Spacing.md, 20.dp, Spacing.md, Spacing.xsm),
    content: @Composable () -> Unit = {}
) {
    // SpaceBetween pushes whatever content() emits to the far end of the row, opposite the title.
    // With the default empty lambda, the title sits alone at the start.
    Row(
        modifier = modifier
            .background(LocalNorletixColor.current.clipboard)
            .padding(values),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = title,
            color = LocalNorletixColor.current.pencilOnClipboard,
            style = LocalNorletixTypography.current.callout2
        )
        content()
    }
}

@Composable
private fun SubHeader(
    title: String,
    description: String,
    count: Int,
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(Spacing.md)
) {
    Column(
        modifier = modifier
            .padding(values),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Spacing.x3sm),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                color = LocalNorletixColor.current.ink,
                style = LocalNorletixTypography.current.callout1
            )
            // The badge sits right after the title, centered vertically and spaced by
            // Spacing.x3sm.
            Count(
                count = count
            )
        }
        // An empty description emits no Text at all, so the column adds no blank line.
        if (description.isNotEmpty()) {
            Text(
                text = description,
                color = LocalNorletixColor.current.pencilOnPaper,
                style = LocalNorletixTypography.current.body1
            )
        }
    }
}

/**
 * The element type matters only to the content lambda, and the badge count comes from items.size.
 * For example, three items give a badge of 3 and three dividers: one under the sub-header and two
 * between items. An empty list shows the sub-header with 0 and a single divider.
 */
@Composable
fun <T> WarrantyAlertList(
    title: String,
    description: String,
    items: List<T>,
    modifier: Modifier = Modifier,
    content: @Composable (T) -> Unit
) {
    Column(modifier = modifier) {
        SubHeader(
            title = title,
            description = description,
            count = items.size
        )
        // This divider separates the sub-header from the first item and is drawn even when items
        // is empty.
        Divider()
        items.forEachIndexed { index, item ->
            content(item)
            // Dividers only go between items, not after the last one.
            if (index < items.size - 1) {
                Divider()
            }
        }
    }
}

/**
 * The content lambda draws nothing, so the preview shows only the sub-header, a badge of 3 and the
 * dividers.
 */
@Preview(
    showBackground = true,
    showSystemUi = true
)
@Composable
private fun WarrantyAlertListPreview() {
    WarrantyAlertList(
        title = "Title",
        description = "Description",
        modifier = Modifier.fillMaxWidth(),
        items = listOf(
            "Item 1",
            "Item 2",
            "Item 3"
        ),
        content = {
        }
    )
}
