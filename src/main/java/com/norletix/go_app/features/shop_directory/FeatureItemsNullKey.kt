package com.norletix.go_app.features.shop_directory

// Default content type for the feature list: no item has one.
internal object FeatureItemsNullKey : Function1<Any?, Nothing?> { override fun invoke(item: Any?) = null }
