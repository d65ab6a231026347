/*
 * Declares the vehicle data contract that the use cases delegate to: a paged list, a single lookup
 * and a VIN update, each delivered as a Flow.
 */
package com.norletix.go_app.features.vehicles.list.domain.repository

import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import com.norletix.go_app.core.data.remote.wrapper.Resource
import com.norletix.go_app.features.vehicles.list.domain.model.UpdateVehicleVin
import com.norletix.go_app.features.vehicles.list.domain.model.Vehicle

interface VehicleRepository {
    /**
     * The use case passes its page and loadSize straight through, with defaults of 1 and 10.
     */
    suspend fun getVehicles(params: Map<String, String?>, page: Int, loadSize: Int): Flow<PagingData<Vehicle>>
    suspend fun getVehicle(params: Map<String, String?>): Flow<Resource<Vehicle>>
    suspend fun updateVehicleVin(id: Int, vehicle: UpdateVehicleVin): Flow<Resource<Vehicle>>
}
