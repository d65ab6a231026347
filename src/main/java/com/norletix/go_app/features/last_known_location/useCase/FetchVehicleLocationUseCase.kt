/*
 * Fetches a vehicle's location by id from the repository; the Int overload wraps the id in Params
 * and goes through the same entry point.
 */
package com.norletix.go_app.features.last_known_location.useCase

import com.norletix.go_app.models.location_entry.LocationEntry
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.usecase.v2.UseCase
import javax.inject.Inject

class FetchVehicleLocationUseCase @Inject constructor(val vehicleRepository: VehicleRepository) {

    suspend operator fun invoke(vehicleId: Int): LocationEntry? {
        return invoke(Params(vehicleId))
    }

    suspend operator fun invoke(params: UseCase.Params): LocationEntry? {
        val (vehicleId) = params as Params
        // getOrNull yields null instead of a location when the repository's result holds none, so
        // callers must handle null.
        return vehicleRepository.getVehicleLocation(vehicleId).getOrNull()
    }

    data class Params(
        val vehicleId: Int,
    ) : UseCase.Params
}
