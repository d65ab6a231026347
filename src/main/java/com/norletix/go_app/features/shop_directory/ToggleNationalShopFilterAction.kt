/*
 * Builds a click action that toggles the national filter for one shop.
 */
package com.norletix.go_app.features.shop_directory

import com.norletix.go_app.models.shop.Shop

/**
 * Calling this sends nothing by itself. Only invoking the returned lambda emits the toggle event
 * for the captured shop.
 */
internal fun ToggleNationalShopFilterAction(
    shop: Shop,
    onEvent: (ShopDirectoryEvent) -> Unit,
) = {
    onEvent(ShopDirectoryEvent.ToggleNationalShopFilter(shop))
}
