/*
 * Looks up one work order by id by handing the call straight to the injected repository, so the
 * result may be null.
 */
package com.norletix.go_app.features.work_orders.list.domain.use_case

import com.norletix.go_app.features.work_orders.list.domain.repository.WorkOrderRepository
import javax.inject.Inject

class GetWorkOrder @Inject constructor(
    private val repository: WorkOrderRepository
) {
    suspend operator fun invoke(id: Int) = repository.getWorkOrder(id)
}
