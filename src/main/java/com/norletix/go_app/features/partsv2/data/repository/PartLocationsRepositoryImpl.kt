/*
 * Exposes part locations as a paged stream: a pager from createPager loads each page through the
 * remote API, and each loaded item is mapped to the domain PartLocation.
 */
package com.norletix.go_app.features.partsv2.data.repository

import com.norletix.go.common.network.di.IoDispatcher

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.features.partsv2.data.mapper.toDomain
import com.norletix.go_app.features.partsv2.data.remote.PartLocationsApi
import com.norletix.go_app.features.partsv2.domain.model.PartLocation
import com.norletix.go_app.features.partsv2.domain.repository.PartLocationsRepository
import com.norletix.go.common.global.utils.paging.createPager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class PartLocationsRepositoryImpl @Inject constructor(
    private val partLocationsApi: PartLocationsApi,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : PartLocationsRepository {

    override suspend fun getPartLocations(
        params: Map<String, String>,
        page: Int,
        loadSize: Int,
    ): Flow<PagingData<PartLocation>> {
        // Every page request reuses the same filter params and loadSize, and flowOn runs the
        // upstream loading and mapping on the IO dispatcher while the caller collects on its own
        // context.
        return createPager { page ->
            partLocationsApi.query(params, page, loadSize)
        }.flow.map { pagingData ->
            pagingData.map { it.toDomain() }
        }.flowOn(ioDispatcher)
    }
}
