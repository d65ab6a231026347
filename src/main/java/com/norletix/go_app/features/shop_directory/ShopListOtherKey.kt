/*
 * Turns a key function of index and shop into a key lookup by index alone, by fetching the shop at
 * that index from items.
 */
package com.norletix.go_app.features.shop_directory

import com.norletix.go_app.models.shop.Shop

internal class ShopListOtherKey(
    private val key: Function2<Int, Shop, Any>,
    private val items: List<Shop>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return this.key.invoke(
            index, this.items[index]
        )
    }
}
