package com.norletix.go_app.features.work_orders.form

import com.norletix.go_app.view_models.work_order.WorkOrderViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class WorkOrderLineItemCollector<T>(
    private val scope: CoroutineScope,
    private val fragment: WorkOrderFormFragment
) : FlowCollector<T> {
    /**
     * Each emission must be a ServiceTaskChanged; other values throw ClassCastException before the
     * view model is called.
     */
    override suspend fun emit(value: T) {
        val taskData = value as WorkOrderViewModel.TaskItem.ServiceTaskChanged
        fragment.workOrderFormViewModel.workOrderLineItemChanged(taskData)
    }
}
