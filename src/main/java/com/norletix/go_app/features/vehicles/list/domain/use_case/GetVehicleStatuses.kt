/*
 * Use case for the paged vehicle status list, forwarding filters and paging values to the
 * repository unchanged.
 */
package com.norletix.go_app.features.vehicles.list.domain.use_case

import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import com.norletix.go_app.features.vehicles.list.domain.model.VehicleStatus
import com.norletix.go_app.features.vehicles.list.domain.repository.VehicleStatusRepository
import javax.inject.Inject

class GetVehicleStatuses @Inject constructor(
  private val vehicleStatusRepository: VehicleStatusRepository,
) {
  suspend operator fun invoke(
    params: Map<String, String?>,
    page: Int = "1".toInt(),
    loadSize: Int = 10
  ): Flow<PagingData<VehicleStatus>> {
    return vehicleStatusRepository.getVehicleStatuses(params, page, loadSize)
  }
}
