/*
 * Exposes part categories as a paging Flow: createPager calls the categories API for each page
 * number it asks for, each page's DTOs are mapped to domain PartCategory, and the work runs on the
 * injected IO dispatcher.
 */
package com.norletix.go_app.features.parts.list.data.repository

import androidx.paging.PagingData
import androidx.paging.map

import com.norletix.go.common.global.utils.paging.createPager
import com.norletix.go.common.network.di.IoDispatcher
import com.norletix.go_app.features.parts.list.data.mapper.toDomain
import com.norletix.go_app.features.parts.list.data.remote.PartCategoriesApi
import com.norletix.go_app.features.parts.list.domain.model.PartCategory
import com.norletix.go_app.features.parts.list.domain.repository.PartCategoriesRepository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class PartCategoriesRepositoryImpl @Inject constructor(
    private val partCategoriesApi: PartCategoriesApi,
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher,
) : PartCategoriesRepository {

    override suspend fun getPartCategories(
        params: Map<String, String>,
        page: Int,
        loadSize: Int,
    ): Flow<PagingData<PartCategory>> {
        // Every request reuses the same params and loadSize, so only pageNum changes between
        // pages; flowOn moves the pager flow and the DTO mapping onto ioDispatcher, while
        // downstream collectors stay on their own context.
        return createPager { pageNum ->
            partCategoriesApi.query(params = params, page = pageNum, per = loadSize)
        }.flow.map { pagingData ->
            pagingData.map { partCategoryDto -> partCategoryDto.toDomain() }
        }.flowOn(ioDispatcher)
    }
}
