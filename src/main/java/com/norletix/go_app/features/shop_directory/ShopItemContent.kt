/*
 * Renders one selectable row of the national shop filter list at a given index. Selection is read
 * from the view state's national shop filters, and a click only sends a toggle event through the
 * callback, so the row changes once new view state arrives.
 */
package com.norletix.go_app.features.shop_directory

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.views.compose.selection.SelectorItem

internal class ShopItemContent(
    private val items: List<Any?>,
    private val uiState: ShopDirectoryViewState,
    private val onEvent: (ShopDirectoryEvent) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Every requested index must hold a Shop, or this cast throws.
        val shop = items[index] as Shop
        SelectorItem(
            modifier = Modifier.padding(horizontal = 16.dp),
            name = shop.name,
            selected = uiState.shopFilter.nationalShopsFilters.contains(shop),
            onItemClick = { onEvent.invoke(ShopDirectoryEvent.ToggleNationalShopFilter(shop)) },
        )
    }
}
