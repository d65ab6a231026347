package com.norletix.go_app.features.shop_directory

// Default content type for the national shop list: no item has one.
internal object ShopItemsNullKey : Function1<Any?, Nothing?> { override fun invoke(item: Any?) = null }
