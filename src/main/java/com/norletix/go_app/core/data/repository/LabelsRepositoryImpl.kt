/*
 * Exposes labels as a paged stream. The loader passed to createPager fetches each page through
 * labelsApi, each loaded DTO is turned into a domain Label, and that upstream work runs on the
 * injected dispatcher.
 */
package com.norletix.go_app.core.data.repository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import androidx.paging.PagingData
import androidx.paging.map

import com.norletix.go.common.global.utils.paging.createPager
import com.norletix.go.common.network.di.IoDispatcher
import com.norletix.go_app.core.data.mapper.toDomain
import com.norletix.go_app.core.data.remote.LabelsApi
import com.norletix.go_app.core.domain.model.Label
import com.norletix.go_app.core.domain.repository.LabelsRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * The dispatcher defaults to Dispatchers.IO when the constructor is called without one.
 */
class LabelsRepositoryImpl @Inject constructor(
    private val labelsApi: LabelsApi,
    @IoDispatcher private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : LabelsRepository {

    override suspend fun getLabels(
        params: Map<String, String>,
        page: Int,
        loadSize: Int
    ): Flow<PagingData<Label>> {
        // Every page request reuses the same params and loadSize. flowOn moves the fetching and
        // mapping above it onto the dispatcher, while the caller still collects on its own
        // context.
        return createPager { page ->
            labelsApi.query(
                params = params,
                page = page,
                loadSize = loadSize
            )
        }.flow
            .map { pagingData ->
                pagingData.map { labelDto -> labelDto.toDomain() }
            }
            .flowOn(dispatcher)
    }
}
