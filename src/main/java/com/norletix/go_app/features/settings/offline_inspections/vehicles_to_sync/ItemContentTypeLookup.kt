/*
 * Adapts a content-type function that takes a vehicle into a lookup by position in a fixed vehicle
 * list; an index outside items throws.
 */
package com.norletix.go_app.features.settings.offline_inspections.vehicles_to_sync

import com.norletix.go_app.models.vehicle.Vehicle

internal class ItemContentTypeLookup(
    private val contentType: (Any) -> Any?,
    private val items: List<Vehicle>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
