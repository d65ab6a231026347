package com.norletix.go_app.features.shop_directory

import com.norletix.go_app.models.shop.Shop
import pager.PagerController

private fun notifyCurrentShopSelected(
    shops: List<Shop>,
    pagerState: PagerController,
    onEvent: (ShopDirectoryEvent) -> Unit,
) {
    // currentPage must be a valid index into shops, or this throws.
    val shop = shops[pagerState.currentPage()]
    onEvent(
        ShopDirectoryEvent.SelectedShopChanged(
            shop = shop,
        ),
    )
}
