/*
 * Shows a flat, rounded card that summarises a sub line item: an image, an optional title and
 * subtitle, and an optional "change" action. Callers pass nullable texts and a callback, and the
 * composable drops each piece whose data is missing. A preview at the end renders it inside the
 * app theme.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.shared.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.views.compose.FLGlideImage

/**
 * Each text row is skipped when its string is null. The placeholder drawable is shown both while
 * the image loads and if loading fails.
 */
@Composable
fun SubLineItemHeader(
    modifier: Modifier = Modifier,
    title: String?,
    subTitle: String?,
    imageUrl: String?,
    showChangeButton: Boolean = true,
    actionClicked: (() -> Unit)? = null,
    @DrawableRes placeholder: Int = R.drawable.all_resourceplaceholder,
    imageSize: Dp = 64.dp
) {
    // Elevation is zero, so the card is set apart from its parent only by its paper background and
    // 12dp rounded corners.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        backgroundColor = NorletixTheme.color.paper,
        elevation = 0.dp
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The same sizing and clipping apply whether the real image or the placeholder is
            // drawn, so the row height stays stable.
            FLGlideImage(
                imageModel = imageUrl,
                modifier = Modifier
                    .size(imageSize)
                    .clip(NorletixTheme.shape.small),
                placeholder = painterResource(placeholder),
                error = painterResource(placeholder),
                contentDescription = stringResource(R.string.cd_image)
            )
            Spacer(Modifier.width(16.dp))
            // weight(1f) gives the text column all the width left after the image and the spacers,
            // which pushes the change button to the trailing edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                title?.let {
                    Text(
                        modifier = Modifier.tag("title"),
                        text = it,
                        style = NorletixTheme.typography.headline1,
                        color = NorletixTheme.color.gray.gray900
                    )
                }
                subTitle?.let {
                    Text(
                        text = it,
                        style = NorletixTheme.typography.body1,
                        color = NorletixTheme.color.gray.gray600
                    )
                }
            }
            // This trailing spacer is always added, even when no button follows it.
            Spacer(Modifier.width(16.dp))
            // The button appears only when a callback is given and showChangeButton is true. For
            // example, passing a callback with the default flag shows it, while a null callback
            // hides it whatever the flag is.
            actionClicked?.takeIf { showChangeButton }?.let {
                IconButton(
                    onClick = it,
                ) {
                    Text(
                        text = stringResource(id = R.string.change),
                        color = NorletixTheme.color.linkPrimary,
                        style = NorletixTheme.typography.button2
                    )
                }
            }
        }
    }
}

/**
 * Passes an empty lambda so the change button is drawn, and a null image URL so the placeholder is
 * shown.
 */
@Composable
@Preview
private fun SubLineItemHeaderPreview() {
    GoTheme {
        Column(
            modifier = Modifier.background(NorletixTheme.color.paper)
        ) {
            SubLineItemHeader(
                imageUrl = null,
                title = "Hello",
                subTitle = "World",
                actionClicked = {},
            )
        }
    }
}
