/*
 * Serves part locations as a paged flow. Each page the pager asks for becomes a
 * PartLocationsApi.query call with the caller's params, and each returned item is mapped to a
 * domain PartLocation. The API calls and the mapping sit upstream of flowOn, so they run on the
 * injected IO dispatcher while collectors keep their own context.
 */
package com.norletix.go_app.features.parts.list.data.repository

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go.common.global.utils.paging.createPager
import com.norletix.go.common.network.di.IoDispatcher
import com.norletix.go_app.features.parts.list.data.mapper.toDomain
import com.norletix.go_app.features.parts.list.data.remote.PartLocationsApi
import com.norletix.go_app.features.parts.list.domain.model.PartLocation
import com.norletix.go_app.features.parts.list.domain.repository.PartLocationsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class PartLocationsRepositoryImpl @Inject constructor(
    private val partLocationsApi: PartLocationsApi,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : PartLocationsRepository {
    /**
     * The same params map and loadSize go into every page request, and only currentPage, which
     * createPager supplies, changes between loads.
     */
    override suspend fun getPartLocations(
        params: Map<String, String>,
        page: Int,
        loadSize: Int
    ): Flow<PagingData<PartLocation>> =
        createPager { currentPage ->
            partLocationsApi.query(params, currentPage, loadSize)
        }.flow.map { pagingData ->
            pagingData.map { partLocationDTO -> partLocationDTO.toDomain()
            }
        }.flowOn(ioDispatcher)
}
