/*
 * Exposes vehicle types as a paged flow: pages are fetched from the API with the caller's filter
 * map and page size, each item is converted to the domain model, and the work runs on the injected
 * dispatcher.
 */
package com.norletix.go_app.features.vehiclesv2.data.repository

import com.norletix.go.common.network.di.IoDispatcher

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.features.vehiclesv2.data.mapper.toDomain
import com.norletix.go_app.features.vehiclesv2.data.remote.VehicleTypeApi
import com.norletix.go_app.features.vehiclesv2.domain.model.VehicleType
import com.norletix.go_app.features.vehiclesv2.domain.repository.VehicleTypeRepository
import com.norletix.go.common.global.utils.paging.createPager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class VehicleTypeRepositoryImpl @Inject constructor(
    private val vehicleTypeApi: VehicleTypeApi,
    @IoDispatcher private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : VehicleTypeRepository {

    override suspend fun getVehicleTypes(
        params: Map<String, String>,
        page: Int,
        loadSize: Int
    ): Flow<PagingData<VehicleType>> {
        return createPager { nextPage ->
            vehicleTypeApi.query(params, nextPage, loadSize)
        }.flow.map { data -> data.map { it.toDomain() } }.flowOn(dispatcher)
    }
}
