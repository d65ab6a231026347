/*
 * Serves as the injectable entry point for the paged vehicle list and hands every call to
 * VehicleRepository.getVehicles.
 */
package com.norletix.go_app.features.vehiclesv2.domain.use_case

import androidx.paging.PagingData
import com.norletix.go_app.features.vehiclesv2.domain.model.Vehicle
import com.norletix.go_app.features.vehiclesv2.domain.repository.VehicleRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetVehicles @Inject constructor(
    private val vehicleRepository: VehicleRepository
) {

    /**
     * With the defaults, invoke(mapOf()) requests page 1 with loadSize 10, and the parameter map
     * is forwarded as given.
     */
    suspend operator fun invoke(
        params: Map<String, String>,
        page: Int = 1,
        loadSize: Int = 10
    ): Flow<PagingData<Vehicle>> {
        return vehicleRepository.getVehicles(params, page, loadSize)
    }
}
