/*
 * One-off instructions the view model emits for the screen to open vehicle details or go back.
 */
package com.norletix.go_app.features.norletix_pay.approved_vehicles_screen

sealed class ApprovedVehiclesViewEvent {
    data class ShowVehicleDetails(val vehicleId: Int, val name: String?) : ApprovedVehiclesViewEvent()
    data object BackClicked : ApprovedVehiclesViewEvent()
}
