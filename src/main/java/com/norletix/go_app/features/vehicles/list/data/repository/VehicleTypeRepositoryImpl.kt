package com.norletix.go_app.features.vehicles.list.data.repository

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go.common.global.utils.paging.createPager
import com.norletix.go.common.network.di.IoDispatcher
import com.norletix.go_app.features.vehicles.list.data.mapper.toDomain
import com.norletix.go_app.features.vehicles.list.data.remote.VehicleTypeApi
import com.norletix.go_app.features.vehicles.list.domain.model.VehicleType
import com.norletix.go_app.features.vehicles.list.domain.repository.VehicleTypeRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * Without an injected dispatcher, Dispatchers.IO is used. All pages share one loadSize, and params
 * is filtered anew for each page request. An empty map, or one whose values are all null, sends no
 * extra query parameters. The private withoutNullValues below is visible only in this file, so it
 * does not clash with the same helper in the status repository.
 */
class VehicleTypeRepositoryImpl @Inject constructor(
    private val vehicleTypeApi: VehicleTypeApi,
    @param:IoDispatcher private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : VehicleTypeRepository {
    // The page requested by the pager is used; the page argument is not.
    override suspend fun getVehicleTypes(
        params: Map<String, String?>,
        page: Int,
        loadSize: Int,
    ): Flow<PagingData<VehicleType>> = createPager { page ->
        vehicleTypeApi.query(
            params = params.withoutNullValues(),
            page = page,
            per = loadSize,
        )
    }.flow
        .map { pagingData ->
            pagingData.map { vehicleTypeDTO -> vehicleTypeDTO.toDomain() }
        }
        .flowOn(dispatcher)
}

// Retrofit's @QueryMap refuses null values, so parameters without a value are left out of the query.
private fun Map<String, String?>.withoutNullValues(): Map<String, String> =
    mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
