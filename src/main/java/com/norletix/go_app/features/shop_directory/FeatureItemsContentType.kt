/*
 * Adapts a per-item content-type function to take a list index instead of an item.
 */
package com.norletix.go_app.features.shop_directory

internal class FeatureItemsContentType(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(i: Int): Any? {
        return contentType(items[i])
    }
}
