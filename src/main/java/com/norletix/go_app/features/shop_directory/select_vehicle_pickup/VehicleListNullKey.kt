package com.norletix.go_app.features.shop_directory.select_vehicle_pickup

// Default content type for vehicle list items: none.
internal object VehicleListNullKey : (Any?) -> Nothing? {
    /**
     * Ignores the item and gives every item the same null content type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
