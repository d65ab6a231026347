package com.norletix.go_app.features.vehiclesv2.data.repository

import com.norletix.go.common.network.di.IoDispatcher

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.core.data.remote.wrapper.Resource
import com.norletix.go_app.core.data.remote.wrapper.callApi
import com.norletix.go_app.features.vehiclesv2.data.mapper.toDomain
import com.norletix.go_app.features.vehiclesv2.data.remote.VehicleApi
import com.norletix.go_app.features.vehiclesv2.domain.model.UpdateVehicleVin
import com.norletix.go_app.features.vehiclesv2.domain.model.Vehicle
import com.norletix.go_app.features.vehiclesv2.domain.repository.VehicleRepository
import com.norletix.go.common.global.utils.paging.createPager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * The Dispatchers.IO default applies only when the class is built by hand without passing a
 * dispatcher.
 */
class VehicleRepositoryImpl @Inject constructor(
    private val vehicleApi: VehicleApi,
    @IoDispatcher private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : VehicleRepository {
    override suspend fun getVehicles(
        params: Map<String, String>,
        page: Int,
        loadSize: Int
    ): Flow<PagingData<Vehicle>> {
        // The pager supplies each page number while loadSize stays fixed per request, and the
        // domain mapping runs on every item inside each emitted PagingData.
        return createPager { pageNumber -> vehicleApi.query(params, pageNumber, loadSize) }
            .flow
            .map { it.map { vehicle -> vehicle.toDomain() } }
            .flowOn(dispatcher)
    }

    override suspend fun getVehicle(params: Map<String, String>): Flow<Resource<Vehicle>> {
        return flow {
            emit(Resource.Loading())
            // Only the first match of the query is returned
            val result = callApi { vehicleApi.query(params, 1, 1).map { it.toDomain() } }
            // Each branch rewraps the list-typed result as a Resource of one Vehicle, because this
            // flow's element type differs from what callApi returns.
            when (result) {
                is Resource.Empty -> emit(Resource.Empty)
                is Resource.Error -> emit(Resource.Error(result.exception))
                is Resource.Loading -> emit(Resource.Loading())
                is Resource.Success -> emit(Resource.Success(result.data.first()))
            }
        }
            .flowOn(dispatcher)
    }

    override suspend fun updateVehicleVin(
        id: Int,
        vehicle: UpdateVehicleVin
    ): Flow<Resource<Vehicle>> {
        return flow {
            emit(Resource.Loading())
            val result = callApi {
                vehicleApi.updateVin(id, vehicle).toDomain()
            }
            // Emitted as is, because callApi already yields a Resource of Vehicle here.
            emit(result)
        }.flowOn(dispatcher)
    }
}
