/*
 * Use case that sends a VIN update for the vehicle with the given id to the repository and returns
 * its Resource Flow of the updated vehicle.
 */
package com.norletix.go_app.features.vehicles.list.domain.use_case

import kotlinx.coroutines.flow.Flow
import com.norletix.go_app.core.data.remote.wrapper.Resource
import com.norletix.go_app.features.vehicles.list.domain.model.Vehicle
import com.norletix.go_app.features.vehicles.list.domain.repository.VehicleRepository
import javax.inject.Inject

class UpdateVehicleVin @Inject constructor(
  private val vehicleRepository: VehicleRepository,
) {
  suspend operator fun invoke(
    vehicleId: Int,
    vehicle: com.norletix.go_app.features.vehicles.list.domain.model.UpdateVehicleVin
  ): Flow<Resource<Vehicle>> {
    return vehicleRepository.updateVehicleVin(vehicleId, vehicle)
  }
}
