/*
 * Draws up to numOfChipsToShow feature labels as disabled, light gray chips.
 */
package com.norletix.go_app.features.shop_directory.detail

import androidx.compose.runtime.Composable
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLChip

class ShopFeaturesChips(
    private val features: List<String>,
    private val numOfChipsToShow: Int,
) {

    @Composable
    operator fun invoke() {
        // take keeps list order and stops early: five features with a limit of three show the
        // first three, and a limit of zero shows none.
        features.take(numOfChipsToShow).forEach {
            FLChip(
                text = it,
                backgroundColor = NorletixTheme.color.gray.gray50,
                enabled = false,
            )
        }
    }
}
