package com.norletix.go_app.features.work_orders.form

import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class WorkOrderLineItemCollector(private val scope: CoroutineScope, private val fragment: WorkOrderFormFragment) : FlowCollector<WorkOrderLineItem?> {
    override suspend fun emit(value: WorkOrderLineItem?) {
         // Null is forwarded as is, and the view model updates before submission success is
         // cleared.
         fragment.workOrderFormViewModel.workOrderLineItemUpdated(value)
        fragment.formSubmissionSuccessful(false)
    }
}
