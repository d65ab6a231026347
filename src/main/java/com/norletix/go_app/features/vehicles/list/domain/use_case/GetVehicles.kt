/*
 * Use case for the paged vehicle list, forwarding filters and paging values to the repository
 * unchanged.
 */
package com.norletix.go_app.features.vehicles.list.domain.use_case

import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import com.norletix.go_app.features.vehicles.list.domain.model.Vehicle
import com.norletix.go_app.features.vehicles.list.domain.repository.VehicleRepository
import javax.inject.Inject

class GetVehicles @Inject constructor(
  private val vehicleRepository: VehicleRepository,
) {
  suspend operator fun invoke(
    params: Map<String, String?>,
    page: Int = "1".toInt(),
    loadSize: Int = 10
  ): Flow<PagingData<Vehicle>> {
    return vehicleRepository.getVehicles(params, page, loadSize)
  }
}
