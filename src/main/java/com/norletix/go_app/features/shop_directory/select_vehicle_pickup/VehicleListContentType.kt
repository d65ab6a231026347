/*
 * Adapts an item-to-content-type function into an index-based one by looking up each index in the
 * captured items list.
 */
package com.norletix.go_app.features.shop_directory.select_vehicle_pickup

internal class VehicleListContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
