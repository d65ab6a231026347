/*
 * Use case that fetches one vehicle by handing the filter map unchanged to the repository.
 */
package com.norletix.go_app.features.vehicles.list.domain.use_case

import kotlinx.coroutines.flow.Flow
import com.norletix.go_app.core.data.remote.wrapper.Resource
import com.norletix.go_app.features.vehicles.list.domain.model.Vehicle
import com.norletix.go_app.features.vehicles.list.domain.repository.VehicleRepository
import javax.inject.Inject

class GetVehicle @Inject constructor(
  private val vehicleRepository: VehicleRepository,
) {
  /**
   * Adds no logic of its own, so the caller reads the outcome from the Resource Flow that the
   * repository returns.
   */
  suspend operator fun invoke(params: Map<String, String?>): Flow<Resource<Vehicle>> {
    return vehicleRepository.getVehicle(params)
  }
}
