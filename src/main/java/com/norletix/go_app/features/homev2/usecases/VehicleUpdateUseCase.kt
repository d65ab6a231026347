package com.norletix.go_app.features.homev2.usecases

import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.vehicle.VehicleRepository

class VehicleUpdateUseCase(private val vehicleRepository: VehicleRepository) {

    // Performs a vehicle update after clearing the vehicle's custom fields.
    suspend operator fun invoke(vehicle: Vehicle) {
        vehicle.customFields?.clear()
        val updatedVehicle = vehicleRepository.update(vehicle)
        updatedVehicle.vin // Read from the result; the value is unused
    }
}
