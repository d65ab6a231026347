/*
 * Stores the scanned barcode as the vehicle's VIN, runs the vehicle update use case, then shows a
 * confirmation toast.
 */
package com.norletix.go_app.features.home

import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R

internal suspend fun HomeViewModel.updateVehicle(event: HomeScreenContract.Event.UpdateVehicle) {
    event.vehicle.vin = event.barcode
    useCases.vehicleUpdateUseCase(event.vehicle)
    // Reached only if the update use case does not throw.
    sendEffect(
        HomeScreenContract.Effect.ShowToast(
            UiText.StringResource(R.string.fragment_home_vehicle_updated), session.account.getPreferences()
        )
    )
}
