/*
 * Use case for the paged vehicle type list, forwarding filters and paging values to the repository
 * unchanged.
 */
package com.norletix.go_app.features.vehicles.list.domain.use_case

import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import com.norletix.go_app.features.vehicles.list.domain.model.VehicleType
import com.norletix.go_app.features.vehicles.list.domain.repository.VehicleTypeRepository
import javax.inject.Inject

class GetVehicleTypes @Inject constructor(
  private val vehicleTypeRepository: VehicleTypeRepository,
) {
  suspend operator fun invoke(
    params: Map<String, String?>,
    page: Int = "1".toInt(),
    loadSize: Int = 10
  ): Flow<PagingData<VehicleType>> {
    return vehicleTypeRepository.getVehicleTypes(params, page, loadSize)
  }
}
