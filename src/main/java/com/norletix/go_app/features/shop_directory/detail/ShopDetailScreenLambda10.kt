/*
 * Renders ShopDetailsCard once for a fixed shop with is24Hours true and zero messages, passing a
 * trailing lambda that does nothing.
 */
package com.norletix.go_app.features.shop_directory.detail

import androidx.compose.runtime.Composable
import com.norletix.go_app.models.shop.Shop

/**
 * The name, address and phone match the other card lambdas, so only is24Hours and messages tell
 * these variants apart.
 */
internal val shopDetailScreenLambda10: @Composable (() -> Unit) = {
    ShopDetailsCard(
        shop =
            Shop(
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
                messages = 0,
                extras = mapOf(),
            ),
    ) { }
}
