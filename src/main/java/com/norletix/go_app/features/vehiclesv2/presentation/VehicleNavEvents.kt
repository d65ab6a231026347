/*
 * Events a vehicle screen acts on once: navigation, bottom-bar visibility and scan outcomes.
 * Because the interface is sealed, a when over these events can cover every case.
 */
package com.norletix.go_app.features.vehiclesv2.presentation

import com.norletix.go_app.models.vehicle.Vehicle

sealed interface VehicleNavEvents {
    data class ShowHideBottomNav(val show: Boolean) : VehicleNavEvents
    /**
     * Carries display state, not the domain Vehicle that VehicleVinNotUpdated holds.
     */
    data class NavigateToDetail(val vehicle: VehicleUiState) : VehicleNavEvents
    object NavigateToAdd : VehicleNavEvents
    object NavigateToScan : VehicleNavEvents
    object VehicleNotFoundErrorMessage : VehicleNavEvents
    object VehicleVinUpdated : VehicleNavEvents
    data class VehicleVinNotUpdated(val barcode: String, val vehicle: Vehicle) : VehicleNavEvents
    data class VehicleNotFound(val barcode: String): VehicleNavEvents
}
