/*
 * Forwards a single load-shop-features event to the callback and returns its result.
 */
package com.norletix.go_app.features.shop_directory

internal suspend fun loadShopFeatures(onEvent: (ShopDirectoryEvent) -> Unit) = onEvent(ShopDirectoryEvent.LoadShopFeatures)
