/*
 * Sends the load-national-shops event to the given callback, then returns.
 */
package com.norletix.go_app.features.shop_directory

internal suspend fun loadNationalShops(onEvent: (ShopDirectoryEvent) -> Unit) {
    onEvent(ShopDirectoryEvent.LoadNationalShops)
}
