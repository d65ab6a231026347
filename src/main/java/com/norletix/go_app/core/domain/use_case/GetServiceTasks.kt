/*
 * Lets callers invoke service task fetching like a function and passes params, page and load size
 * unchanged to ServiceTasksRepository, returning its paging Flow.
 */
package com.norletix.go_app.core.domain.use_case

import androidx.paging.PagingData
import com.norletix.go_app.core.domain.model.ServiceTask
import com.norletix.go_app.core.domain.repository.ServiceTasksRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/***
 * Use Case to encapsulate business logic for fetching Service Tasks
 */
class GetServiceTasks @Inject constructor(private val repository: ServiceTasksRepository) {

    /**
     * If only params are given, the request is for page 1 with a load size of 10.
     */
    suspend operator fun invoke(
        params: Map<String, String>,
        page: Int = "1".toInt(),
        loadSize: Int = 10
    ): Flow<PagingData<ServiceTask>> {
        return repository.getServiceTasks(params, page, loadSize)
    }
}
