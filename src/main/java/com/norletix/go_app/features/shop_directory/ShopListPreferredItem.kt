package com.norletix.go_app.features.shop_directory

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.views.compose.FLDivider

/**
 * Row content for the preferred shops list: the shop item, followed by a
 * divider unless it is the last preferred shop.
 */
internal class ShopListPreferredItem(
    private val items: List<Shop>,
    private val onEvent: (ShopDirectoryEvent) -> Unit,
    private val preferredShops: List<Shop>
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // An index past the end of items throws.
        val shop = this.items[index]
        ShopDirectoryItem(shop, this.onEvent)
        // Divider placement counts against preferredShops, not items: with 3 preferred shops,
        // indices 0 and 1 get a divider and index 2 does not.
        if (index < this.preferredShops.size - 1) {
            FLDivider(
                Modifier.padding(horizontal = 16.dp),
            )
        }
    }
}
