/*
 * Declares the source of paged vehicle types, which GetVehicleTypes calls with the caller's
 * parameters, page and load size.
 */
package com.norletix.go_app.features.vehiclesv2.domain.repository

import androidx.paging.PagingData
import com.norletix.go_app.features.vehiclesv2.domain.model.VehicleType
import kotlinx.coroutines.flow.Flow

interface VehicleTypeRepository {
    suspend fun getVehicleTypes(params: Map<String, String>, page: Int, loadSize: Int): Flow<PagingData<VehicleType>>
}
