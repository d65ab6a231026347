/*
 * Draws one shop entry of a lazy list from the entry for ShopDirectoryItem, passing the event
 * callback along, then maybe a padded divider. The divider test uses the mobile provider list's
 * size: with three such shops, indices 0 and 1 get one; with none, no index does.
 */
package com.norletix.go_app.features.shop_directory

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.views.compose.FLDivider

internal class ShopListItemContent(
    private val items: List<Any>,
    private val onEvent: (ShopDirectoryEvent) -> Unit,
    private val mobileProviderShops: List<Any>
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The item at the index must be a Shop, or this cast throws.
        val shop = items[index] as Shop
        ShopDirectoryItem(
            shop = shop,
            onEvent = onEvent,
        )
        // No divider after the last mobile provider shop.
        if (index < mobileProviderShops.size - 1) FLDivider(Modifier.padding(horizontal = 16.dp))
    }
}
