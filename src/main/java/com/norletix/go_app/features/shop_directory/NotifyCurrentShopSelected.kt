package com.norletix.go_app.features.shop_directory

import com.norletix.go_app.models.shop.Shop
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
