/*
 * Forwards every service task a flow emits to the form's view model as the selection for the
 * line-items form key, null values included.
 */
package com.norletix.go_app.features.work_orders.form

import com.norletix.go_app.models.service_task.ServiceTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ServiceTaskCollector(private val scope: CoroutineScope, val fragment: WorkOrderFormFragment): FlowCollector<ServiceTask?> {
    override suspend fun emit(value: ServiceTask?) {
        fragment.workOrderFormViewModel.itemSelected(WorkOrderFormBuilder.FormKey.LINE_ITEMS.key, value)
    }
}
