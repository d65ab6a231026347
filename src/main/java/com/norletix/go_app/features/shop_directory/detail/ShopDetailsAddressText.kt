/*
 * Draws the shop's address from Shop.address() as dark gray body text, capped at two lines; invoke
 * is composable, so callers render it by calling the instance.
 */
package com.norletix.go_app.features.shop_directory.detail

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.theme.NorletixTheme

class ShopDetailsAddressText(
    private val shop: Shop,
) {

    @Composable
    operator fun invoke() {
        Text(
            text = shop.address(),
            color = NorletixTheme.color.gray.gray900,
            maxLines = 2,
            style = NorletixTheme.typography.body1,
        )
    }
}
