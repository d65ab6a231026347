package com.norletix.go_app.features.settings.offline_inspections.vehicles_to_sync

import com.norletix.go_app.models.vehicle.Vehicle

internal class ItemKeyLookup(
    private val key: (Any) -> Any,
    private val items: List<Vehicle>
) : (Int) -> Any {
    /**
     * index must be a valid index into items, or this throws.
     */
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
