/*
 * Callable for VehicleNavEvents that ignores every event it receives and does nothing.
 */
package com.norletix.go_app.features.vehiclesv2.presentation.list

import com.norletix.go_app.features.vehiclesv2.presentation.VehicleNavEvents

private object VehicleNavEventsNoOp : (VehicleNavEvents) -> Unit {
    override fun invoke(it: VehicleNavEvents) {
    }
}
