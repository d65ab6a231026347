/*
 * Declares a suspend call returning a Flow of paged ServiceTask data for query params, starting
 * page and load size.
 */
package com.norletix.go_app.core.domain.repository

import androidx.paging.PagingData
import com.norletix.go_app.core.domain.model.ServiceTask
import kotlinx.coroutines.flow.Flow

interface ServiceTasksRepository {

    suspend fun getServiceTasks(
        params: Map<String, String>,
        page: Int,
        loadSize: Int
    ): Flow<PagingData<ServiceTask>>
}
