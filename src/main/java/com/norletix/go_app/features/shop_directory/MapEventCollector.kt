/*
 * Routes view events to map state: a center request calls moveToMe with animation on, and a
 * cleared or changed selection updates selectedShop, while other events are ignored.
 */
package com.norletix.go_app.features.shop_directory

import androidx.compose.runtime.MutableState
import com.norletix.go_app.models.shop.Shop
import kotlinx.coroutines.flow.FlowCollector

private class MapEventCollector(
    private val moveToMe: (animated: Boolean) -> Unit,
    private val selectedShop: MutableState<Shop?>,
) : FlowCollector<ShopDirectoryViewEvent> {
    override suspend fun emit(value: ShopDirectoryViewEvent) {
        when (value) {
            is ShopDirectoryViewEvent.CenterToMyLocation -> moveToMe(true)
            is ShopDirectoryViewEvent.ClearedShopSelection -> selectedShop.value = null
            is ShopDirectoryViewEvent.SelectedShopChanged -> selectedShop.value =
                value.shop

            else -> {}
        }
    }
}
