/*
 * Forwards paged vehicle-type requests to VehicleTypeRepository, adding default paging values but
 * no other logic.
 */
package com.norletix.go_app.features.vehiclesv2.domain.use_case

import androidx.paging.PagingData
import com.norletix.go_app.features.vehiclesv2.domain.model.VehicleType
import com.norletix.go_app.features.vehiclesv2.domain.repository.VehicleTypeRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetVehicleTypes @Inject constructor(
    private val vehicleTypeRepository: VehicleTypeRepository
) {

    /**
     * A caller passing only params gets page 1 and loadSize 10, and explicit values go through
     * unchanged.
     */
    suspend operator fun invoke(
        params: Map<String, String>,
        page: Int = 1,
        loadSize: Int = 10
    ): Flow<PagingData<VehicleType>> {
        return vehicleTypeRepository.getVehicleTypes(params, page, loadSize)
    }
}
