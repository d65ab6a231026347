/*
 * Declares the source of paged vehicle statuses, taking a string parameter map along with a
 * starting page and load size.
 */
package com.norletix.go_app.features.vehiclesv2.domain.repository

import androidx.paging.PagingData
import com.norletix.go_app.features.vehiclesv2.domain.model.VehicleStatus
import kotlinx.coroutines.flow.Flow

interface VehicleStatusRepository {
    suspend fun getVehicleStatuses(params: Map<String, String>, page: Int, loadSize: Int): Flow<PagingData<VehicleStatus>>
}
