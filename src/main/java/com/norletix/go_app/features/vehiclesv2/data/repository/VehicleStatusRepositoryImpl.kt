/*
 * Exposes vehicle statuses as a paging stream. The shared createPager helper calls
 * VehicleStatusApi for each page it loads. Every DTO in the emitted PagingData is then mapped to
 * the domain VehicleStatus.
 */
package com.norletix.go_app.features.vehiclesv2.data.repository

import com.norletix.go.common.network.di.IoDispatcher

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.features.vehiclesv2.data.mapper.toDomain
import com.norletix.go_app.features.vehiclesv2.data.remote.VehicleStatusApi
import com.norletix.go_app.features.vehiclesv2.domain.model.VehicleStatus
import com.norletix.go_app.features.vehiclesv2.domain.repository.VehicleStatusRepository
import com.norletix.go.common.global.utils.paging.createPager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class VehicleStatusRepositoryImpl @Inject constructor(
    private val vehicleStatusApi: VehicleStatusApi,
    @IoDispatcher private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : VehicleStatusRepository {

    /**
     * params and loadSize are captured once, so every page request reuses the same filters and per
     * size. flowOn moves the pager flow and the mapping onto the injected dispatcher.
     */
    override suspend fun getVehicleStatuses(
        params: Map<String, String>,
        page: Int,
        loadSize: Int
    ): Flow<PagingData<VehicleStatus>> = createPager(
        block = { page ->
            vehicleStatusApi.query(params = params, page = page, per = loadSize)
        }
    ).flow.map { pagingData ->
        pagingData.map { it.toDomain() }
    }.flowOn(dispatcher)
}
