/*
 * Forwards work order list queries to the repository, defaulting to page 1 and 10 items.
 */
package com.norletix.go_app.features.work_orders.list.domain.use_case

import com.norletix.go_app.features.work_orders.list.domain.repository.WorkOrderRepository
import javax.inject.Inject

class GetWorkOrders @Inject constructor(
    private val repository: WorkOrderRepository
) {
    /**
     * A map of non-null strings fits the repository's `String?`-valued map because Kotlin's
     * read-only Map is covariant in its values.
     */
    suspend operator fun invoke(
        params: Map<String, String>,
        page: Int = 1,
        loadSize: Int = 10
    ) = repository.getWorkOrders(params, page, loadSize)
}
