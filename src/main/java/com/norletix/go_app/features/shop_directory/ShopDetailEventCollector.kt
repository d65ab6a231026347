/*
 * Keeps the detail shop and bottom sheet in step with view events: a selection stores the shop
 * paired with its list, a clear sets it to null, and expand or collapse events move the sheet.
 */
package com.norletix.go_app.features.shop_directory

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState
import com.norletix.go_app.models.shop.Shop
import kotlinx.coroutines.flow.FlowCollector

internal class ShopDetailEventCollector(
    private val shopForDetail: MutableState<Pair<Shop, List<Shop>>?>,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
) : FlowCollector<ShopDirectoryViewEvent> {
    override suspend fun emit(value: ShopDirectoryViewEvent) {
        when (value) {
            is ShopDirectoryViewEvent.SelectedShop -> shopForDetail.value = Pair(value.shop, value.shops)
            is ShopDirectoryViewEvent.ClearedShopSelection -> shopForDetail.value = null
            is ShopDirectoryViewEvent.ExpandBottomSheet -> bottomSheetScaffoldState.bottomSheetState.expand()
            is ShopDirectoryViewEvent.CollapseBottomSheet -> bottomSheetScaffoldState.bottomSheetState.collapse()
            else -> {}
        }
    }
}
