package com.norletix.go_app.features.shop_directory.select_vehicle_pickup

// Maps a list index to the key of the item at that position.
internal class VehicleListKey(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    /**
     * An index outside 0 until items.size throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
