package com.norletix.go_app.features.shop_directory.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.models.shop.ShopDiscount
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.views.compose.FLDivider
import threeten.ThreeTenBootstrap

@Preview(showBackground = true)
@Composable
private fun ShopDetailsCardConnectedPreview() {
    // Runs before GoTheme so it is in place before the card is composed in the preview.
    ThreeTenBootstrap.init(LocalContext.current)
    GoTheme {
        ShopDetailsCard(
            shop = Shop(),
            onEvent = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun ShopDetailsCardConnectedWithCompletedPreview() {
    ThreeTenBootstrap.init(LocalContext.current)
    GoTheme {
        ShopDetailsCard(
            shop = Shop(),
            onEvent = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun ShopDetailsCardNotConnectedPreview() {
    ThreeTenBootstrap.init(LocalContext.current)
    GoTheme {
        ShopDetailsCard(
            shop = Shop(),
            onEvent = {}
        )
    }
}

@Composable
@Suppress("LongMethod")
private fun ShopDiscounts(discounts: List<ShopDiscount>) {
    // Only horizontal padding is applied, so vertical spacing is left to the caller.
    Card(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 0.dp),
        backgroundColor = NorletixTheme.color.paper
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // An empty list still draws the card, just with no rows inside. Each discount gets its
            // own 16dp padded column.
            discounts.forEachIndexed { index, discount ->
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    val discountKey = discount.discountKey
                    val discountedTotalAmount = discount.discountedTotalAmount
                    // With no key, the amount becomes the entry's heading and keeps the callout2
                    // style. This test is on emptiness, so a whitespace-only key still takes the
                    // else branch.
                    if (discountKey.isNullOrEmpty() && !discountedTotalAmount.isNullOrEmpty()) {
                        Text(
                            text = discountedTotalAmount,
                            style = NorletixTheme.typography.callout2,
                            color = NorletixTheme.color.gray.gray900
                        )
                    } else {
                        // A null key renders as an empty Text. The amount then sits under a blank
                        // line instead of moving up.
                        Text(
                            text = discountKey.orEmpty(),
                            style = NorletixTheme.typography.body1,
                            color = NorletixTheme.color.gray.gray900
                        )
                        // Blank amounts are skipped here, so a key can appear without an amount.
                        if (!discountedTotalAmount.isNullOrBlank()) {
                            Text(
                                text = discountedTotalAmount,
                                style = NorletixTheme.typography.callout2,
                                color = NorletixTheme.color.gray.gray900
                            )
                        }
                    }
                    // Text and notes show under either branch, each only when not blank.
                    val discountText = discount.discountText
                    if (!discountText.isNullOrBlank()) {
                        Text(
                            text = discountText,
                            style = NorletixTheme.typography.body2,
                            color = NorletixTheme.color.gray.gray700
                        )
                    }
                    val discountNotes = discount.discountNotes
                    if (!discountNotes.isNullOrBlank()) {
                        Text(
                            text = discountNotes,
                            style = NorletixTheme.typography.body2,
                            color = NorletixTheme.color.gray.gray700
                        )
                    }
                }
                // Divider between discounts, not after the last one
                if (index != discounts.lastIndex) {
                    FLDivider()
                }
            }
        }
    }
}
