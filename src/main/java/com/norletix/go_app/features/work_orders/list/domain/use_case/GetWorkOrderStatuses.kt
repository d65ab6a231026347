/*
 * Wraps the status repository so that callers need to supply only the query parameters to get
 * paged statuses.
 */
package com.norletix.go_app.features.work_orders.list.domain.use_case

import com.norletix.go_app.features.work_orders.list.domain.repository.WorkOrderStatusRepository
import javax.inject.Inject

class GetWorkOrderStatuses @Inject constructor(
    private val repository: WorkOrderStatusRepository
) {
    /**
     * Without explicit values, loading starts at page 1 with 10 items per load.
     */
    suspend operator fun invoke(
        params: Map<String, String>,
        page: Int = 1,
        loadSize: Int = 10
    ) = repository.getWorkOrderStatuses(params, page, loadSize)
}
