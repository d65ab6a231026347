/*
 * Declares the paged lookup of vehicle types, taking a filter map with nullable values, a start
 * page and a load size.
 */
package com.norletix.go_app.features.vehicles.list.domain.repository

import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import com.norletix.go_app.features.vehicles.list.domain.model.VehicleType

interface VehicleTypeRepository {
    suspend fun getVehicleTypes(params: Map<String, String?>, page: Int, loadSize: Int): Flow<PagingData<VehicleType>>
}
