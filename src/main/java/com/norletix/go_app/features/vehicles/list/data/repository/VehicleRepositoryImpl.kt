/*
 * Wraps the vehicle API in flows: single lookups and VIN updates come back as Resource streams
 * that begin with Loading, while vehicle lists and watchers come back as paged streams. Query maps
 * lose their null entries before each query call.
 */
package com.norletix.go_app.features.vehicles.list.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go.common.global.utils.paging.createPager
import com.norletix.go.common.network.di.IoDispatcher
import com.norletix.go_app.core.data.remote.wrapper.Resource
import com.norletix.go_app.core.data.remote.wrapper.callApi
import com.norletix.go_app.data_source.vehicle.watchers.VehicleWatchersDataSource
import com.norletix.go_app.features.vehicles.list.data.mapper.toDomain
import com.norletix.go_app.features.vehicles.list.data.remote.VehicleApi
import com.norletix.go_app.features.vehicles.list.domain.model.UpdateVehicleVin
import com.norletix.go_app.features.vehicles.list.domain.model.Vehicle
import com.norletix.go_app.features.vehicles.list.domain.repository.VehicleRepository
import com.norletix.go_app.models.contact.Contact
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * When no dispatcher is supplied, Dispatchers.IO is used; getVehicle, getVehicles and
 * updateVehicleVin move their work onto it with flowOn.
 */
class VehicleRepositoryImpl @Inject constructor(
    private val vehicleApi: VehicleApi,
    @IoDispatcher private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : VehicleRepository {
    // Queries a single vehicle (page 1, size 1) and emits the first match.
    override suspend fun getVehicle(params: Map<String, String?>): Flow<Resource<Vehicle>> =
        flow {
            emit(Resource.Loading())
            val result = callApi { vehicleApi.query(params.withoutNullValues(), 1, 1).map { it.toDomain() } }
            // Each callApi outcome is re-emitted as is, except that a Success list is cut down to
            // its first element.
            when (result) {
                is Resource.Empty -> emit(Resource.Empty)
                is Resource.Error -> emit(Resource.Error(result.exception))
                is Resource.Loading -> emit(Resource.Loading())
                is Resource.Success -> emit(Resource.Success(result.data.first()))
            }
        }.flowOn(dispatcher)

    /**
     * The page argument is not read: createPager passes the page number into the lambda as it, and
     * loadSize sets the size of every request, so a loadSize of 20 asks for 20 vehicles per page.
     */
    override suspend fun getVehicles(
        params: Map<String, String?>,
        page: Int,
        loadSize: Int,
    ): Flow<PagingData<Vehicle>> {
        return createPager {
            vehicleApi.query(params.withoutNullValues(), it, loadSize)
        }.flow
            .map { pagingData -> pagingData.map { it.toDomain() } }
            .flowOn(dispatcher)
    }

    /**
     * No flowOn is applied here; each new paging source gets the same API and vehicle id and loads
     * 10 contacts per page.
     */
    fun getWatchers(vehicleId: Int): Flow<PagingData<Contact>> = Pager(
        config = PagingConfig(pageSize = 10),
        pagingSourceFactory = { VehicleWatchersDataSource(vehicleApi, vehicleId) },
    ).flow

    /**
     * This call and unwatch are not wrapped in callApi, so an API failure reaches the caller as an
     * exception.
     */
    suspend fun watch(watchableId: Int) {
        vehicleApi.watchVehicle(watchableId)
    }

    suspend fun unwatch(watchableId: Int) {
        vehicleApi.unwatchVehicle(watchableId)
    }

    override suspend fun updateVehicleVin(
        id: Int,
        vehicle: UpdateVehicleVin,
    ): Flow<Resource<Vehicle>> = flow {
        emit(Resource.Loading())
        // The Resource from callApi is emitted unchanged after the first Loading.
        val result = callApi { vehicleApi.updateVin(id, vehicle).toDomain() }
        emit(result)
    }.flowOn(dispatcher)
}

// Retrofit's @QueryMap refuses null values, so parameters without a value are left out of the query.
private fun Map<String, String?>.withoutNullValues(): Map<String, String> =
    mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
