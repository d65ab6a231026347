/*
 * Wraps VehicleRepository.getVehicle as an injectable callable, so callers fetch one vehicle by
 * invoking the use case with a parameter map.
 */
package com.norletix.go_app.features.vehiclesv2.domain.use_case

import com.norletix.go_app.core.data.remote.wrapper.Resource
import com.norletix.go_app.features.vehiclesv2.domain.model.Vehicle
import com.norletix.go_app.features.vehiclesv2.domain.repository.VehicleRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetVehicle @Inject constructor(
    private val vehicleRepository: VehicleRepository
) {

    /**
     * The map is passed on unchanged.
     */
    suspend operator fun invoke(params: Map<String, String>): Flow<Resource<Vehicle>> {
        return vehicleRepository.getVehicle(params)
    }
}
