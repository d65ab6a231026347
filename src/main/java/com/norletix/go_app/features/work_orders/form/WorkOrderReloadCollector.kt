/*
 * Rebuilds the form from each emitted work order through the view model's reloadForm.
 */
package com.norletix.go_app.features.work_orders.form

import com.norletix.go_app.models.work_order.WorkOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class WorkOrderReloadCollector<T>(
    private val scope: CoroutineScope,
    private val fragment: WorkOrderFormFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any emission that is not a WorkOrder throws here before reloadForm runs.
        val workOrder = value as WorkOrder
        fragment.workOrderFormViewModel.reloadForm(workOrder = workOrder)
    }
}
