/*
 * Returns a null content type for every row index, though reading the shop at an out-of-range
 * index still throws.
 */
package com.norletix.go_app.features.shop_directory

import com.norletix.go_app.models.shop.Shop

internal class ShopListOtherContentType(private val items: List<Shop>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        this.items[index]
        return null
    }
}
