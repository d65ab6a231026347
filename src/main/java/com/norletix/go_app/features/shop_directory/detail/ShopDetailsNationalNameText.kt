/*
 * Renders the national company name as dark gray body text; calling the instance inside a
 * composable draws it, with no line limit set.
 */
package com.norletix.go_app.features.shop_directory.detail

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.norletix.go_app.theme.NorletixTheme

class ShopDetailsNationalNameText(
    private val nationalCompanyName: String,
) {

    @Composable
    operator fun invoke() {
        Text(
            text = nationalCompanyName,
            color = NorletixTheme.color.gray.gray900,
            style = NorletixTheme.typography.body1,
        )
    }
}
