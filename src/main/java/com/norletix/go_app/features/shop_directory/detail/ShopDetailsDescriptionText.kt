/*
 * Renders the shop description given to the constructor as dark gray body text with no line limit,
 * drawn when the instance is called from a composable.
 */
package com.norletix.go_app.features.shop_directory.detail

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.norletix.go_app.theme.NorletixTheme

class ShopDetailsDescriptionText(
    private val shopDescription: String,
) {

    @Composable
    operator fun invoke() {
        Text(
            text = shopDescription,
            color = NorletixTheme.color.gray.gray900,
            style = NorletixTheme.typography.body1,
        )
    }
}
