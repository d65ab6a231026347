/*
 * Renders ShopDetailsCard for a fixed shop with is24Hours true and messages set to 3, passing a
 * trailing lambda that does nothing.
 */
package com.norletix.go_app.features.shop_directory.detail

import androidx.compose.runtime.Composable
import com.norletix.go_app.models.shop.Shop

/**
 * Apart from its nonzero messages count, this shop is identical to the is24Hours-true,
 * zero-message card, so the two side by side show how the message count changes the card.
 */
internal val shopDetailScreenLambda11: @Composable (() -> Unit) = {
    ShopDetailsCard(
        shop =
            Shop(
                messages = 3,
                is24Hours = true,
                latitude = 1.35,
                longitude = 103.87,
                name = "Sample Auto Service Sample Auto Service",
                note = "Test Note",
                emails = listOf(),
                phone = "(555) 555-0100",
                zip = "00000-0000",
                state = "AL",
                address = "100 Sample Street",
                city = "Birmingham",
                extras = mapOf(),
            ),
    ) { }
}
