/*
 * Starts work on a selected service task or line item. A service task is first added to the
 * editable work order as a line item, then custom fields are cleared, work is started and the
 * order goes to saveWorkOrder.
 */
package com.norletix.go_app.view_models.work_order.detail

import android.location.Location
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.models.service_task.ServiceTask
import com.norletix.go_app.models.work_order.serviceTaskAdded
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem

suspend fun startWorkItem(
    viewModel: WorkOrderDetailViewModel,
    selectedItem: Selectable,
    location: Location?
) {
    // Any other Selectable leaves this null, so startWork gets no line item.
    var lineItem: WorkOrderLineItem? = null
    if (selectedItem is ServiceTask) {
        lineItem = viewModel.editableWorkOrder.serviceTaskAdded(selectedItem, viewModel.partRepository, viewModel.account)
    } else if (selectedItem is WorkOrderLineItem) {
        lineItem = selectedItem
    }
    viewModel.editableWorkOrder.customFields?.clear()
    viewModel.editableWorkOrder.startWork(viewModel.user, lineItem, location)
    viewModel.saveWorkOrder.value = viewModel.editableWorkOrder
}
