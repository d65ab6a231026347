/*
 * Event sink that accepts and discards every VehicleListEvent.
 */
package com.norletix.go_app.features.vehiclesv2.presentation.list

object VehicleListEventNoOp : (VehicleListEvent) -> Unit {
    override fun invoke(it: VehicleListEvent) {
    }
}
