/*
 * Declares the paged lookup of vehicle statuses, taking a filter map with nullable values, a start
 * page and a load size.
 */
package com.norletix.go_app.features.vehicles.list.domain.repository

import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import com.norletix.go_app.features.vehicles.list.domain.model.VehicleStatus

interface VehicleStatusRepository {
    suspend fun getVehicleStatuses(params: Map<String, String?>, page: Int, loadSize: Int): Flow<PagingData<VehicleStatus>>
}
