/*
 * Defines the closed set of one-off events the vehicles feature emits. Because the interface is
 * sealed, a `when` over these events can be exhaustive. Singleton objects carry no data, while the
 * data classes bundle what the receiver needs.
 */
package com.norletix.go_app.features.vehicles

import com.norletix.go_app.features.accounts.limits.AccountFeatureLimit
import com.norletix.go_app.models.vehicle.Vehicle

sealed interface VehicleNavEvents {
    data class NavigateToDetail(val vehicle: VehicleUiState) : VehicleNavEvents
    /**
     * Keeps the unmatched barcode; limits is optional and defaults to null.
     */
    data class VehicleNotFound(val barcode: String, val limits: AccountFeatureLimit? = null) :
        VehicleNavEvents
    object VehicleNotFoundErrorMessage : VehicleNavEvents
    object VehicleVinUpdated : VehicleNavEvents
    /**
     * Pairs the barcode with the Vehicle it concerns, so the receiver gets both values.
     */
    data class VehicleVinNotUpdated(val barcode: String, val vehicle: Vehicle) :
        VehicleNavEvents
    object NavigateToScan : VehicleNavEvents
    object NavigateToAdd : VehicleNavEvents
    object RefreshList : VehicleNavEvents
    data class ShowSnackBar(val message: String) : VehicleNavEvents
    data class ShowHideBottomNav(val show: Boolean) : VehicleNavEvents
}
