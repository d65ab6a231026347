/*
 * Turns paged part-category requests into a Paging flow of domain models: createPager supplies
 * each page number, each page's DTOs are mapped to PartCategory, and the work runs on the injected
 * IO dispatcher.
 */
package com.norletix.go_app.features.partsv2.data.repository

import com.norletix.go.common.network.di.IoDispatcher

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.features.partsv2.data.mapper.toDomain
import com.norletix.go_app.features.partsv2.data.remote.PartCategoriesApi
import com.norletix.go_app.features.partsv2.domain.model.PartCategory
import com.norletix.go_app.features.partsv2.domain.repository.PartCategoriesRepository
import com.norletix.go.common.global.utils.paging.createPager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class PartCategoriesRepositoryImpl @Inject constructor(
    private val partCategoriesApi: PartCategoriesApi,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : PartCategoriesRepository {

    /**
     * loadSize is sent as per on every request, whatever page number the pager asks for.
     */
    override suspend fun getPartCategories(
        params: Map<String, String>,
        page: Int,
        loadSize: Int
    ): Flow<PagingData<PartCategory>> {
        // flowOn moves the pager flow and the DTO mapping above it onto ioDispatcher, while
        // collectors keep their own context.
        return createPager { page -> partCategoriesApi.query(params, page, loadSize) }.flow
            .map { it.map { dto -> dto.toDomain() } }
            .flowOn(ioDispatcher)
    }
}
