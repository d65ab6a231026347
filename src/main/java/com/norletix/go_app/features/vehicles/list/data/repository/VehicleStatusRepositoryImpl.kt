package com.norletix.go_app.features.vehicles.list.data.repository

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go.common.global.utils.paging.createPager
import com.norletix.go.common.network.di.IoDispatcher
import com.norletix.go_app.features.vehicles.list.data.mapper.toDomain
import com.norletix.go_app.features.vehicles.list.data.remote.VehicleStatusApi
import com.norletix.go_app.features.vehicles.list.domain.model.VehicleStatus
import com.norletix.go_app.features.vehicles.list.domain.repository.VehicleStatusRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * The dispatcher falls back to Dispatchers.IO when none is passed. loadSize is captured once, so
 * every page load asks for the same per count, and the null filter runs again on each load. With
 * params of {"state" to "ok", "city" to null}, each request sends only state=ok.
 */
class VehicleStatusRepositoryImpl @Inject constructor(
    private val vehicleStatusApi: VehicleStatusApi,
    @param:IoDispatcher private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : VehicleStatusRepository {
    // The page requested by the pager is used; the page argument is not.
    override suspend fun getVehicleStatuses(
        params: Map<String, String?>,
        page: Int,
        loadSize: Int,
    ): Flow<PagingData<VehicleStatus>> = createPager { page ->
        vehicleStatusApi.query(
            params = params.withoutNullValues(),
            page = page,
            per = loadSize,
        )
    }.flow
        .map { pagingData ->
            pagingData.map { vehicleStatusDTO -> vehicleStatusDTO.toDomain() }
        }
        .flowOn(dispatcher)
}

// Retrofit's @QueryMap refuses null values, so parameters without a value are left out of the query.
private fun Map<String, String?>.withoutNullValues(): Map<String, String> =
    mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
