package com.norletix.go_app.features.work_orders.form

import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.view_models.work_order.WorkOrderViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class WorkOrderLineItemCollector<T>(
    private val scope: CoroutineScope,
    private val fragment: WorkOrderFormFragment
) : FlowCollector<T> {
    /**
     * A ServiceTaskChanged emission goes to workOrderLineItemChanged. Any other value must be a
     * WorkOrderLineItem, or the cast throws before the view model is called.
     */
    override suspend fun emit(value: T) {
        if (value is WorkOrderViewModel.TaskItem.ServiceTaskChanged) {
            fragment.workOrderFormViewModel.workOrderLineItemChanged(value)
            return
        }
         // The view model updates before submission success is cleared.
         fragment.workOrderFormViewModel.workOrderLineItemUpdated(value as WorkOrderLineItem)
        fragment.formSubmissionSuccessful(false)
    }
}
