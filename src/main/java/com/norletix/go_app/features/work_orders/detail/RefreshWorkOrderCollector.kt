/*
 * Passes each work order the flow emits to the view model's refreshWorkOrder, suspending until the
 * flow completes.
 */
package com.norletix.go_app.features.work_orders.detail

import com.norletix.go_app.models.work_order.WorkOrder
import kotlinx.coroutines.flow.Flow

private suspend fun WorkOrderDetailFragment.collectRefreshWorkOrder(
    workOrderUpdated: Flow<WorkOrder>
) {
    workOrderUpdated.collect { workOrderDetailViewModel.refreshWorkOrder(it) }
}
