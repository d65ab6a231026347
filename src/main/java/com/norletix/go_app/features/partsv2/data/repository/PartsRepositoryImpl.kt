/*
 * Reads and updates parts through the parts API and exposes the results as flows that run on the
 * IO dispatcher. Listing uses a pager whose page loads call the same query endpoint as the
 * single-part lookup. The lookup and the UPC update first emit Loading, then the outcome that
 * callApi wraps.
 */
package com.norletix.go_app.features.partsv2.data.repository

import com.norletix.go.common.network.di.IoDispatcher

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.core.data.remote.wrapper.Resource
import com.norletix.go_app.core.data.remote.wrapper.callApi
import com.norletix.go_app.features.partsv2.data.mapper.toDomain
import com.norletix.go_app.features.partsv2.data.remote.PartApi
import com.norletix.go_app.features.partsv2.domain.model.Part
import com.norletix.go_app.features.partsv2.domain.model.PartLocation
import com.norletix.go_app.features.partsv2.domain.model.UpdatePartUpc
import com.norletix.go_app.features.partsv2.domain.repository.PartsRepository
import com.norletix.go.common.global.utils.paging.createPager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class PartsRepositoryImpl @Inject constructor(
    private val partsApi: PartApi,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : PartsRepository {

    override suspend fun getParts(
        savedPartLocation: PartLocation?,
        params: Map<String, String>,
        page: Int,
        loadSize: Int
    ): Flow<PagingData<Part>> {
        // The pager supplies the page number for each load. Every request reuses the same filter
        // params and uses loadSize as its page size, and each loaded item is converted with
        // savedPartLocation attached.
        return createPager(
            block = { apiPageNo ->
                partsApi.query(
                    params = params,
                    page = apiPageNo,
                    per = loadSize
                )
            }
        ).flow.map { pagingData ->
            pagingData.map { it.toDomain(partLocation = savedPartLocation) }
        }.flowOn(ioDispatcher)
    }

    override suspend fun getPart(
        params: Map<String, String>
    ): Flow<Resource<Part>> {
        return flow<Resource<Part>> {
            emit(Resource.Loading())
            val response = callApi {
                // Asks for page 1 with one item per page, so a match arrives as a one-element list
                // that is converted before callApi wraps it.
                partsApi.query(
                    params = params,
                    page = 1,
                    per = 1
                ).map {
                    it.toDomain()
                }
            }
            // Each outcome is re-emitted as a Resource of a single part, and Success keeps only
            // the first element of the mapped list.
            when (response) {
                is Resource.Empty -> emit(Resource.Empty)
                is Resource.Error -> emit(Resource.Error(response.exception))
                is Resource.Loading -> emit(Resource.Loading())
                is Resource.Success -> emit(Resource.Success(response.data.first()))
            }
        }.flowOn(ioDispatcher)
    }

    override suspend fun updatePartUpc(
        partId: Int,
        upc: String?
    ): Flow<Resource<Part>> {
        return flow {
            emit(Resource.Loading())
            // The updated part is mapped to the domain type inside callApi, so the wrapped
            // Resource is emitted unchanged.
            val response = callApi { partsApi.update(partId, UpdatePartUpc(upc)).toDomain() }
            emit(response)
        }.flowOn(ioDispatcher)
    }
}
