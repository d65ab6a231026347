/*
 * Use case that passes status requests unchanged to the injected status repository.
 */
package com.norletix.go_app.features.work_ordersv2.domain.use_case

import androidx.paging.PagingData
import com.norletix.go_app.features.work_ordersv2.domain.model.WorkOrderStatus
import com.norletix.go_app.features.work_ordersv2.domain.repository.WorkOrderStatusRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetWorkOrderStatuses @Inject constructor(
    private val repository: WorkOrderStatusRepository
) {
    /**
     * Callers may omit the paging arguments, which default to page 1 with 10 items per load, and
     * the repository's flow is returned as is.
     */
    suspend operator fun invoke(params: Map<String, String>, page: Int = 1, loadSize: Int = 10): Flow<PagingData<WorkOrderStatus>> {
        return repository.getWorkOrderStatuses(params, page, loadSize)
    }
}
