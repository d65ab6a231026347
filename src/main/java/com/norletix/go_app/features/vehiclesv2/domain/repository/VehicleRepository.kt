/*
 * Declares the contract the vehicle use cases rely on for a paged vehicle list, a single-vehicle
 * lookup and VIN updates, all delivered as Flows.
 */
package com.norletix.go_app.features.vehiclesv2.domain.repository

import androidx.paging.PagingData
import com.norletix.go_app.core.data.remote.wrapper.Resource
import com.norletix.go_app.features.vehiclesv2.domain.model.UpdateVehicleVin
import com.norletix.go_app.features.vehiclesv2.domain.model.Vehicle
import kotlinx.coroutines.flow.Flow

interface VehicleRepository {
    suspend fun getVehicles(params: Map<String, String>, page: Int, loadSize: Int): Flow<PagingData<Vehicle>>
    suspend fun getVehicle(params: Map<String, String>): Flow<Resource<Vehicle>>
    /**
     * The vehicle is addressed by its Int id, and the result is emitted as a Vehicle wrapped in
     * Resource.
     */
    suspend fun updateVehicleVin(id: Int, vehicle: UpdateVehicleVin): Flow<Resource<Vehicle>>
}
