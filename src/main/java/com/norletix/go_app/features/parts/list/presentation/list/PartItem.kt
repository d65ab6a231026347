/*
 * Renders one row of a parts list from a PartUiState: a thumbnail on the left, up to three stacked
 * text lines in a flexible middle column, an optional quantity block on the right, and an inset
 * divider underneath. PartItem builds the layout and hands the thumbnail to PartImage. PartImage
 * loads the image URL through FLGlideImage and shows a tinted icon on a colored, clipped box while
 * loading. Tapping anywhere in the row passes the same item back through onClick.
 */
package com.norletix.go_app.features.parts.list.presentation.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norletix.go.common.ui.views.FLSpacer
import com.norletix.go_app.R
import com.norletix.go_app.features.parts.list.presentation.PartUiState
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.LocalNorletixColor
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.FLGlideImage

/**
 * The whole image area is a boxSize square clipped to placeholderShape, so the loaded image and
 * the loading box share one outline. The placeholder painter only feeds the loading slot, while
 * the fallback is the ic_parts drawable resource. With the defaults, a 24dp icon sits centered in
 * a 48dp circle.
 */
@Composable
fun PartImage(
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    placeholder: Painter = painterResource(id = R.drawable.ic_parts),
    boxSize: Dp = 48.dp,
    placeholderSize: Dp = 24.dp,
    placeholderShape: Shape = CircleShape,
    background: Color = NorletixTheme.color.clipboard,
) {
    FLGlideImage(
        model = imageUrl,
        modifier = modifier
            .size(size = boxSize)
            .clip(shape = placeholderShape),
        fallback = R.drawable.ic_parts,
        loading = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(shape = placeholderShape)
                    .background(color = background),
                contentAlignment = Alignment.Center
            ) {
                // ContentScale.Inside only shrinks the painter to fit placeholderSize and never
                // enlarges it. The tint recolors it with the clipboard pencil color whatever the
                // drawable's own colors are.
                Image(
                    painter = placeholder,
                    contentDescription = "",
                    modifier = Modifier.size(placeholderSize),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Inside,
                    colorFilter = ColorFilter.tint(color = NorletixTheme.color.pencilOnClipboard),
                )
            }
        },
    )
}

@Composable
fun PartItem(
    item: PartUiState,
    showQuantity: Boolean = false,
    modifier: Modifier = Modifier,
    onClick: (PartUiState) -> Unit = {},
) {
    // The background, click target and test tag cover the whole column, divider included. The tag
    // is the part number, so two items with the same number get the same tag.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = NorletixTheme.color.paper)
            .clickable(onClick = { onClick(item) })
            .testTag(tag = item.number),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only start and top are padded here. The bottom spacing comes from the FLSpacer before
        // the divider, and the end inset comes from whichever column is last.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // 64dp with 8dp rounded corners replaces PartImage's 48dp circle default.
            PartImage(
                imageUrl = item.defaultImageUrl,
                placeholder = painterResource(id = R.drawable.ic_parts),
                boxSize = 64.dp,
                placeholderSize = 24.dp,
                placeholderShape = RoundedCornerShape(size = 8.dp)
            )
            FLSpacer()
            // weight(1f) gives this column whatever width is left after the image, spacer and
            // quantity column are measured, so long text wraps instead of pushing the quantity off
            // the row.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .let {
                        // The 16dp end inset goes here whenever the quantity column is hidden;
                        // otherwise the trailing quantity column supplies that inset itself.
                        if (item.quantity.isBlank() || !showQuantity) {
                            it.padding(end = 16.dp)
                        } else {
                            it
                        }
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each of the three lines is dropped when blank rather than leaving an empty gap.
                // With all three blank, the column draws nothing but still takes its weighted
                // width.
                if (item.categoryName.isNotBlank()) {
                    Text(
                        text = item.categoryName,
                        color = LocalNorletixColor.current.pencilOnPaper,
                        style = NorletixTheme.typography.body2,
                    )
                }
                if (item.number.isNotBlank()) {
                    Text(
                        text = item.number,
                        color = LocalNorletixColor.current.ink,
                        style = NorletixTheme.typography.callout1,
                    )
                }
                if (item.description.isNotBlank()) {
                    Text(
                        text = item.description,
                        color = LocalNorletixColor.current.pencilOnPaper,
                        style = NorletixTheme.typography.body2,
                    )
                }
            }
            // This is the inverse of the padding condition above, so exactly one of the two
            // columns carries the end inset. For example, showQuantity true with quantity "3"
            // shows this block, while quantity " " hides it and pads the text column instead.
            if (item.quantity.isNotBlank() && showQuantity) {
                Column(
                    modifier = Modifier.padding(end = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // quantityColor is a color resource id resolved here, so the number can be
                    // colored per item while the label below keeps the fixed pencil color. Both
                    // texts are centered against each other inside a column as wide as the wider
                    // of the two.
                    Text(
                        text = item.quantity,
                        modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                        color = colorResource(id = item.quantityColor),
                        textAlign = TextAlign.Center,
                        style = NorletixTheme.typography.body1
                    )
                    Text(
                        text = stringResource(id = R.string.qty_plain_text),
                        modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                        color = LocalNorletixColor.current.pencilOnPaper,
                        textAlign = TextAlign.Center,
                        style = NorletixTheme.typography.caption
                    )
                }
            }
        }
        FLSpacer()
        // The 96dp start inset lies past the 16dp row padding plus the 64dp thumbnail (80dp), so
        // the divider begins to the right of the image.
        FLDivider(modifier = Modifier.padding(start = 96.dp))
    }
}
