/*
 * Provides service tasks as a paged stream in the same way as the label repository. Each page is
 * loaded from serviceTaskApi with the caller's params and loadSize, every DTO is mapped to a
 * ServiceTask, and the pipeline runs on the injected dispatcher.
 */
package com.norletix.go_app.core.data.repository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import androidx.paging.PagingData
import androidx.paging.map

import com.norletix.go.common.global.utils.paging.createPager
import com.norletix.go.common.network.di.IoDispatcher
import com.norletix.go_app.core.data.mapper.toDomain
import com.norletix.go_app.core.data.remote.ServiceTasksApi
import com.norletix.go_app.core.domain.model.ServiceTask
import com.norletix.go_app.core.domain.repository.ServiceTasksRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * When no dispatcher is supplied, the repository falls back to Dispatchers.IO.
 */
class ServiceTasksRepositoryImpl @Inject constructor(
    private val serviceTaskApi: ServiceTasksApi,
    @IoDispatcher private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ServiceTasksRepository {
    override suspend fun getServiceTasks(
        params: Map<String, String>,
        page: Int,
        loadSize: Int
    ): Flow<PagingData<ServiceTask>> {
        // The lambda is given the page number to fetch. The outer map transforms each PagingData
        // emission, and the inner PagingData.map converts the items inside it.
        return createPager { page ->
            serviceTaskApi.query(
                params = params,
                page = page,
                loadSize = loadSize
            )
        }.flow
            .map { pagingData ->
                pagingData.map { dto -> dto.toDomain() }
            }
            .flowOn(dispatcher)

    }
}
