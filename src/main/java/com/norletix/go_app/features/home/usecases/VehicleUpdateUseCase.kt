/*
 * Clears a vehicle's custom fields in place, then passes it to the vehicle repository's update.
 */
package com.norletix.go_app.features.home.usecases

import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import javax.inject.Inject

class VehicleUpdateUseCase @Inject constructor(private val vehicleRepository: VehicleRepository) {
    suspend operator fun invoke(vehicle: Vehicle) {
        // This mutates the caller's instance, so it also has no custom fields afterward.
        vehicle.customFields?.clear()
        vehicleRepository.update(vehicle).vin
    }
}
