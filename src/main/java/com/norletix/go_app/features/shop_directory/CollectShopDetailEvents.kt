/*
 * Suspends while feeding view events to a ShopDetailEventCollector, returning only when the flow
 * ends or the caller is cancelled.
 */
package com.norletix.go_app.features.shop_directory

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState
import com.norletix.go_app.models.shop.Shop
import kotlinx.coroutines.flow.Flow

internal suspend fun collectShopDetailEvents(
    uiEvents: Flow<ShopDirectoryViewEvent>,
    shopForDetail: MutableState<Pair<Shop, List<Shop>>?>,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
) {
    val collector = ShopDetailEventCollector(shopForDetail, bottomSheetScaffoldState)
    uiEvents.collect(collector)
}
