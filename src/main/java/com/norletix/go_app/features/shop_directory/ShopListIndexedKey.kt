/*
 * Adapts a key function of index and item to take only the index, passing both.
 */
package com.norletix.go_app.features.shop_directory

internal class ShopListIndexedKey(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Any>
) : Function1<Int, Any> {
    override fun invoke(i: Int): Any {
        return key(i, items[i])
    }
}
