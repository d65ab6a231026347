/*
 * Adapts a per-item key function to take a list index instead.
 */
package com.norletix.go_app.features.shop_directory

internal class ShopItemsKey(
    private val key: (item: Any?) -> Any,
    private val items: List<Any?>
) : Function1<Int, Any> {
    override fun invoke(i: Int): Any {
        return key(items[i])
    }
}
