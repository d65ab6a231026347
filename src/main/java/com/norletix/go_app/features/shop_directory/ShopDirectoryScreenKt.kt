package com.norletix.go_app.features.shop_directory

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.extensions.round
import com.norletix.go_app.R
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.views.compose.FLBorderImage
import com.norletix.go_app.views.compose.PreferredLabel
import com.norletix.go_app.views.compose.RatingSummary
import com.norletix.go_app.views.compose.ShopNetworkStatus

/**
 * One directory row per shop; tapping anywhere on it sends ShowShop carrying this shop to the
 * caller.
 */
@Composable
fun ShopDirectoryItem(shop: Shop, onEvent: (ShopDirectoryEvent) -> Unit) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .clickable { onEvent(ShopDirectoryEvent.ShowShop(shop)) }
            .background(NorletixTheme.color.paper)
            .padding(16.dp)
            .fillMaxWidth()
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier.fillMaxWidth()
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.weight(1f)
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (shop.isPreferred) {
                        PreferredLabel(
                            color = NorletixTheme.color.gray.gray700,
                            style = NorletixTheme.typography.caption,
                            useBackgroundStyle = true,
                            spacing = 6.dp
                        )
                        // The gap is added only alongside the preferred label, so non-preferred
                        // shops start flush with the network status.
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                    ShopNetworkStatus(
                        shop = shop,
                        labelColor = NorletixTheme.color.gray.gray700,
                        labelStyle = NorletixTheme.typography.caption,
                        textColor = NorletixTheme.color.gray.gray700,
                        textStyle = NorletixTheme.typography.caption,
                        iconSize = 16.dp,
                        spacing = 6.dp
                    )
                }
                // A shop without a name simply has no name line; the address line below is always
                // rendered.
                shop.name?.let {
                    Text(
                        text = it,
                        color = NorletixTheme.color.gray.gray900,
                        style = NorletixTheme.typography.body1,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                Text(
                    text = shop.address(),
                    color = NorletixTheme.color.gray.gray700,
                    style = NorletixTheme.typography.body2,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    if (shop.isUnavailable) {
                        // A missing average rating is passed as 0.0 rather than hiding the
                        // summary.
                        RatingSummary(shop.averageReviewRating ?: 0.0, shop.calculatedReviewsCount)
                        // Without a distance the row ends after the rating summary.
                        shop.distance?.let {
                            Text(
                                text = " \u2022 " + stringResource(
                                    R.string.fragment_shop_directory_distance_format,
                                    it.toDouble().round(2).formatNumber()
                                ),
                                color = NorletixTheme.color.gray.gray600,
                                style = NorletixTheme.typography.body2
                            )
                        }
                    } else {
                        RatingSummary(shop.averageReviewRating ?: 0.0, shop.calculatedReviewsCount)
                        shop.distance?.let {
                            Text(
                                text = " \u2022 " + stringResource(
                                    R.string.fragment_shop_directory_distance_format,
                                    it.toDouble().round(2).formatNumber()
                                ),
                                color = NorletixTheme.color.gray.gray600,
                                style = NorletixTheme.typography.body2
                            )
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.width(8.dp))
            // The same building drawable serves as the placeholder, the loading image and the
            // fallback resource id.
            FLBorderImage(
                modifier = Modifier.size(48.dp),
                imagePath = shop.logo,
                placeholder = painterResource(id = R.drawable.ic_building),
                placeholderLoading = painterResource(id = R.drawable.ic_building),
                placeholderResId = R.drawable.ic_building
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ShopDirectoryItemPreview() {
    GoTheme {
        ShopDirectoryItem(
            shop = Shop(
                id = 1,
                name = "Fleet Services",
                logo = "",
                averageReviewRating = 4.0,
                calculatedReviewsCount = 2,
                distance = 10.0,
                isUnavailable = false,
                isPreferred = true,
                email = "test@shop.example"
            ),
            onEvent = {}
        )
    }
}

/**
 * Every parameter has a default so the preview annotation can render this composable directly with
 * a sample category.
 */
@Preview(showBackground = true)
@Composable
fun FilterItem(
    onEvent: (ShopDirectorySearchEvent) -> Unit = {},
    onNorletixServicesChanged: (Boolean) -> Unit = {},
    filterState: ShopDirectorySearchViewModel.FilterState = ShopDirectorySearchViewModel.FilterState.ON,
    item: ShopCategory = ShopCategory(
        id = 1,
        name = "Fleet Services",
        icon = "",
        isNorletixServices = true,
        children = emptyList()
    )
) {
    Button(
        colors = when (filterState) {
            ShopDirectorySearchViewModel.FilterState.ON -> ButtonDefaults.outlineButtonColors()
            ShopDirectorySearchViewModel.FilterState.OFF -> ButtonDefaults.outlineButtonColors()
            ShopDirectorySearchViewModel.FilterState.DISABLED -> ButtonDefaults.disabledOutlineButtonColors()
        },
        onClick = {
            val event = if (item.isNorletixServices) {
                // Norletix services notifies the parent of the change
                onNorletixServicesChanged(!item.isNorletixServices)
                // Norletix services is toggled with a null category id
                ShopDirectorySearchEvent.ToggleCategory(categoryID = null)
            } else {
                // Regular categories toggle by their own id, while Norletix services always sends a
                // null id.
                ShopDirectorySearchEvent.ToggleCategory(categoryID = item.id)
            }
            onEvent(event)
        },
        modifier = Modifier
            .padding(end = 8.dp)
    ) {
        // Branch order matters: the OFF case for Norletix services must come before the general
        // Norletix services case, or the red tint would never be reached. A regular category with
        // an empty icon path falls through every branch and shows only its name.
        when {
            filterState == ShopDirectorySearchViewModel.FilterState.OFF && item.isNorletixServices -> {
                Icon(
                    painterResource(R.drawable.ic_tank),
                    contentDescription = item.name,
                    modifier = Modifier.size(16.dp),
                    tint = NorletixTheme.color.red,
                )
            }

            item.isNorletixServices -> {
                Icon(
                    painterResource(R.drawable.ic_tank),
                    contentDescription = item.name,
                    modifier = Modifier.size(16.dp)
                )
            }

            item.icon.isNotEmpty() -> {
                FLIcon(
                    imagePath = item.icon,
                    placeholder = painterResource(id = R.drawable.ic_question_mark_circle_outline),
                    placeholderLoading = painterResource(id = R.drawable.ic_question_mark_circle_outline),
                    modifier = Modifier.size(16.dp),
                    tint = when (filterState) {
                        // For categories with a remote icon, the tint follows the filter state so
                        // the icon matches the button's on, off or disabled look.
                        ShopDirectorySearchViewModel.FilterState.ON -> ButtonDefaults.accentColors().iconColor
                        ShopDirectorySearchViewModel.FilterState.OFF -> NorletixTheme.color.gray.gray600
                        ShopDirectorySearchViewModel.FilterState.DISABLED -> NorletixTheme.color.gray.gray800
                    }
                )
            }
        }

        Text(text = item.name, modifier = Modifier.padding(horizontal = 4.dp))
        // The trailing icon is the amber alert only for Norletix services in the OFF state; every
        // other combination shows the close icon.
        if (filterState == ShopDirectorySearchViewModel.FilterState.OFF && item.isNorletixServices) {
            Icon(painter = painterResource(id = R.drawable.ic_alert_amber_circle), contentDescription = null)
        } else {
            Icon(painter = painterResource(id = R.drawable.ic_close), contentDescription = null)
        }
    }
}
