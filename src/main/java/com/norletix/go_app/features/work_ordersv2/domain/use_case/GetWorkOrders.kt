/*
 * Use case that passes work order requests unchanged to the injected work order repository.
 */
package com.norletix.go_app.features.work_ordersv2.domain.use_case

import androidx.paging.PagingData
import com.norletix.go_app.features.work_ordersv2.domain.model.WorkOrder
import com.norletix.go_app.features.work_ordersv2.domain.repository.WorkOrderRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetWorkOrders @Inject constructor(
    private val repository: WorkOrderRepository
) {
    /**
     * Defaults to page 1 and 10 items per load when the caller passes only params.
     */
    suspend operator fun invoke(params: Map<String, String>, page: Int = 1, loadSize: Int = 10): Flow<PagingData<WorkOrder>> {
        return repository.getWorkOrders(params, page, loadSize)
    }
}
