/*
 * Actions the approved-vehicles screen sends to its view model, which turns them into view events.
 */
package com.norletix.go_app.features.norletix_pay.approved_vehicles_screen

import com.norletix.go_app.models.vehicle.Vehicle

sealed class ApprovedVehiclesEvent {
    data class ShowVehicleDetails(val vehicle: Vehicle) : ApprovedVehiclesEvent()
    data object BackClicked : ApprovedVehiclesEvent()
}
