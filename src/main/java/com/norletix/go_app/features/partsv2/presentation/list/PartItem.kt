/*
 * Renders one row of a parts list in Compose: a 64 dp image on the left, category, number and
 * description in the middle, an optional quantity block on the right, then a divider. PartItem
 * reads everything from a PartUiState and passes that same object back through onClick when the
 * row is tapped, so the caller decides what a tap does. PartImage hands the image URL to
 * FLGlideImage and draws a tinted, clipped placeholder icon in its loading slot.
 */
package com.norletix.go_app.features.partsv2.presentation.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.norletix.go_app.R
import com.norletix.go_app.features.partsv2.presentation.PartUiState
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.LocalNorletixColor
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.FLGlideImage
import com.norletix.go_app.views.compose.elements.FLSpacer

@Composable
fun PartItem(item: PartUiState, modifier: Modifier = Modifier, onClick: (part: PartUiState) -> Unit = {}) {
    // The whole column, divider included, is the click target. The test tag is the part number, so
    // tests can find a row by number; an empty number gives an empty tag.
    Column(
        modifier = modifier.fillMaxWidth()
            .clickable { onClick(item) }
            .testTag(item.number)
    ) {
        // There is no bottom padding here. The gap under the row comes from the FLSpacer placed
        // before the divider.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier.size(64.dp)
            ) {
                // The size passed matches the 64 dp Box, so the image fills it. A 24 dp icon
                // centred in 64 dp leaves 20 dp on each side, and the 8 dp rounded shape replaces
                // PartImage's default circle.
                PartImage(
                    url = item.defaultImageUrl,
                    placeholder = painterResource(id = R.drawable.ic_parts),
                    size = 64.dp,
                    placeholderSize = 24.dp,
                    placeholderShape = RoundedCornerShape(8.dp)
                )
            }
            FLSpacer()
            // weight(1f) gives this column all width left after the image, spacer and quantity
            // block. Long text therefore wraps instead of pushing the quantity out of the row.
            Column(modifier = Modifier.weight(1f)) {
                // Category and number are left out entirely when empty, so they leave no blank
                // line. The description below is always drawn, even when empty.
                if (item.categoryName.isNotEmpty()) {
                    Text(
                        text = item.categoryName,
                        color = LocalNorletixColor.current.gray.gray600,
                        style = NorletixTheme.typography.body2
                    )
                }
                if (item.number.isNotEmpty()) {
                    Text(
                        text = item.number,
                        color = LocalNorletixColor.current.gray.gray900,
                        style = NorletixTheme.typography.callout1
                    )
                }
                Text(
                    text = item.description,
                    color = LocalNorletixColor.current.gray.gray600,
                    style = NorletixTheme.typography.body2,
                )
            }
            // The quantity block appears only for a non-empty quantity. Its colour comes from a
            // colour resource id held in the state, so the state decides how each quantity is
            // coloured.
            if (item.quantity.isNotEmpty()) {
                Column {
                    Text(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        text = item.quantity,
                        style = NorletixTheme.typography.body1,
                        color = colorResource(id = item.quantityColor),
                        textAlign = TextAlign.Center,
                    )
                    Text(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        text = "QTY",
                        style = NorletixTheme.typography.caption,
                        color = LocalNorletixColor.current.gray.gray600,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
        FLSpacer()
        FLDivider()
    }
}

/**
 * With no url, the model is null. The defaults give a 48 dp image with a 24 dp icon on a gray50
 * circle; PartItem overrides the size and shape.
 */
@Composable
private fun PartImage(
    modifier: Modifier = Modifier,
    url: String? = null,
    placeholder: Painter = painterResource(id = R.drawable.ic_parts),
    size: Dp = 48.dp,
    placeholderSize: Dp = 24.dp,
    placeholderShape: Shape = CircleShape,
    background: Color = NorletixTheme.color.gray.gray50,
) {
    // The placeholder resource given to FLGlideImage is always ic_parts; the `placeholder` painter
    // only reaches the loading slot below.
    FLGlideImage(model = url, modifier = modifier.size(size), contentScale = ContentScale.Fit, placeholder = R.drawable.ic_parts, loading = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(placeholderShape)
                .background(background),
            contentAlignment = Alignment.Center
        ) {
            // ContentScale.Inside only scales the painter down to fit placeholderSize, never up.
            // The gray600 tint recolours the icon whatever colours the painter has.
            Image(
                painter = placeholder,
                contentDescription = "",
                modifier = Modifier.size(placeholderSize),
                alignment = Alignment.Center,
                contentScale = ContentScale.Inside,
                colorFilter = ColorFilter.tint(NorletixTheme.color.gray.gray600)
            )
        }
    })
}
