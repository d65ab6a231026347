/*
 * Callable for VehicleUiState values that ignores its argument and has no effect.
 */
package com.norletix.go_app.features.vehiclesv2.presentation.list

import com.norletix.go_app.features.vehiclesv2.presentation.VehicleUiState

private object VehicleUiStateNoOp : (VehicleUiState) -> Unit {
    override fun invoke(it: VehicleUiState) {
    }
}
