/*
 * Exposes paged vehicle statuses through an injectable use case that forwards directly to
 * VehicleStatusRepository.
 */
package com.norletix.go_app.features.vehiclesv2.domain.use_case

import androidx.paging.PagingData
import com.norletix.go_app.features.vehiclesv2.domain.model.VehicleStatus
import com.norletix.go_app.features.vehiclesv2.domain.repository.VehicleStatusRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetVehicleStatuses @Inject constructor(
    private val vehicleStatusRepository: VehicleStatusRepository
) {

    /**
     * With the defaults, invoke(params) asks the repository for page 1 with loadSize 10, and
     * explicit values pass through unchanged.
     */
    suspend operator fun invoke(
        params: Map<String, String>,
        page: Int = 1,
        loadSize: Int = 10
    ): Flow<PagingData<VehicleStatus>> {
        return vehicleStatusRepository.getVehicleStatuses(params, page, loadSize)
    }
}
