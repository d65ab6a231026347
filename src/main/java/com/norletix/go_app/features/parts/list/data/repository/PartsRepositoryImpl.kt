/*
 * Supplies part data to the domain layer by calling the parts and part-location APIs, mapping
 * responses to domain models and running every returned flow on the injected IO dispatcher. The
 * single-part lookup and the UPC update emit Loading first and then a Resource carrying the
 * outcome of callApi, while the part list is paged through createPager.
 */
package com.norletix.go_app.features.parts.list.data.repository

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go.common.global.utils.paging.createPager
import com.norletix.go.common.network.di.IoDispatcher
import com.norletix.go_app.core.data.remote.wrapper.Resource
import com.norletix.go_app.core.data.remote.wrapper.callApi
import com.norletix.go_app.features.parts.list.data.mapper.toDomain
import com.norletix.go_app.features.parts.list.data.remote.PartApi
import com.norletix.go_app.features.parts.list.data.remote.PartLocationsApi
import com.norletix.go_app.features.parts.list.domain.model.Part
import com.norletix.go_app.features.parts.list.domain.model.UpdatePartUpc
import com.norletix.go_app.features.parts.list.domain.repository.PartsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class PartsRepositoryImpl @Inject constructor(
    internal val partsApi: PartApi,
    private val partLocationsApi: PartLocationsApi,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : PartsRepository {

    override suspend fun getPart(params: Map<String, String>): Flow<Resource<Part>> = flow {
        emit(Resource.Loading())
        val partResponse = callApi {
            // Asks for page 1 with a page size of 1, so only the first matching part is kept.
            partsApi.query(params,1, 1)
                .map { it.toDomain() }
        }
        when (partResponse) {
            is Resource.Empty -> emit(Resource.Empty)
            is Resource.Error -> emit(Resource.Error(partResponse.exception))
            is Resource.Loading -> emit(Resource.Loading())
            is Resource.Success -> emit(Resource.Success(data = partResponse.data.first()))
        }
    }.flowOn(ioDispatcher)

    override suspend fun getParts(
        selectedPartLocationId: Int?,
        params: Map<String, String>,
        page: Int,
        loadSize: Int,
    ): Flow<PagingData<Part>> {
        // The location list is fetched once, before paging starts. The matching location is
        // attached to every mapped part. It is null when no id is given or no location has that
        // id.
        val partLocation = selectedPartLocationId?.let { selectedId ->
            partLocationsApi.query().firstOrNull { it.id == selectedId }?.toDomain()
        }

        // The pager supplies each page number p, while params and loadSize stay fixed for every
        // page.
        return createPager { p -> partsApi.query(params, p, loadSize) }
            .flow
            .map { pagingData -> pagingData.map { it.toDomain(partLocation) } }
            .flowOn(ioDispatcher)
    }

    override suspend fun updatePartUpc(
        partId: Int,
        upc: String
    ): Flow<Resource<Part>> = flow {
        emit(Resource.Loading())
        val partResponse = callApi {
            partsApi.update(id = partId, part = UpdatePartUpc(upc = upc)).toDomain()
        }
        // Unlike getPart, the callApi result is emitted as is, so its Empty, Error or Success
        // state reaches the collector unchanged.
        emit(partResponse)
    }.flowOn(ioDispatcher)
}
