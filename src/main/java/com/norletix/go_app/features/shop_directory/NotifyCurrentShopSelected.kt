package com.norletix.go_app.features.shop_directory

import com.norletix.go_app.models.shop.Shop
import androidx.compose.runtime.snapshotFlow
import com.google.accompanist.pager.PagerState

private fun notifyCurrentShopSelected(
    shops: List<Shop>,
    pagerState: PagerState,
    onEvent: (ShopDirectoryEvent) -> Unit,
) {
    // currentPage must be a valid index into shops, or this throws.
    val shop = shops[pagerState.currentPage]
    onEvent(
        ShopDirectoryEvent.SelectedShopChanged(
            shop = shop,
        ),
    )
}

/**
 * Reports the shop on the pager's current page, and again each time the page settles on another
 * one, until the calling effect is cancelled.
 */
internal suspend fun pagerEffect(
    shops: List<Shop>,
    pagerState: PagerState,
    onEvent: (ShopDirectoryEvent) -> Unit,
) {
    snapshotFlow { pagerState.currentPage }.collect {
        notifyCurrentShopSelected(shops, pagerState, onEvent)
    }
}
