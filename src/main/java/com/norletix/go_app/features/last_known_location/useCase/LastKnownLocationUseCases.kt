/*
 * Groups both location use cases into one injected value for the view model.
 */
package com.norletix.go_app.features.last_known_location.useCase

import javax.inject.Inject

data class LastKnownLocationUseCases @Inject constructor(
    val fetchVehicleLocation: FetchVehicleLocationUseCase,
    val fetchEquipmentLocation: FetchEquipmentLocationUseCase,
)
