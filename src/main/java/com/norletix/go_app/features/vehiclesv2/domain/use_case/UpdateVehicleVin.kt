/*
 * Sends a VIN change for one vehicle to VehicleRepository and returns its flow of Resource-wrapped
 * Vehicle unchanged.
 */
package com.norletix.go_app.features.vehiclesv2.domain.use_case

import com.norletix.go_app.core.data.remote.wrapper.Resource
import com.norletix.go_app.features.vehiclesv2.domain.model.Vehicle
import com.norletix.go_app.features.vehiclesv2.domain.repository.VehicleRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class UpdateVehicleVin @Inject constructor(
    private val vehicleRepository: VehicleRepository
) {

    /**
     * The parameter type is fully qualified because this class shares the simple name
     * UpdateVehicleVin with the domain model.
     */
    suspend operator fun invoke(vehicleId: Int, vehicle: com.norletix.go_app.features.vehiclesv2.domain.model.UpdateVehicleVin): Flow<Resource<Vehicle>> {
        return vehicleRepository.updateVehicleVin(vehicleId, vehicle)
    }
}
