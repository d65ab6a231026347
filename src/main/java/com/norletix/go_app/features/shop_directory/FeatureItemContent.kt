/*
 * Renders one selectable row of the shop-feature filter list at a given index. Selection is read
 * from the view state's feature filters, and a click only sends a toggle event through the
 * callback, so the row changes once new view state arrives.
 */
package com.norletix.go_app.features.shop_directory

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norletix.go_app.models.shop.ShopFeature
import com.norletix.go_app.views.compose.selection.SelectorItem

internal class FeatureItemContent(
    private val items: List<Any?>,
    private val uiState: ShopDirectoryViewState,
    private val onEvent: (ShopDirectoryEvent) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Every requested index must hold a ShopFeature, or this cast throws.
        val feature = items[index] as ShopFeature
        SelectorItem(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = feature.feature,
            selected = uiState.shopFilter.shopFeaturesFilters.contains(feature),
            onClick = { onEvent.invoke(ShopDirectoryEvent.ToggleShopFeatureFilter(feature)) },
        )
    }
}
