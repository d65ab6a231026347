/*
 * Sends a line item's categorization to the repository, then reloads the view model's editable
 * work order, relinks its line items and returns the refreshed order.
 */
package com.norletix.go_app.view_models.work_order.detail

import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.repositories.work_order.WorkOrderRepository

internal suspend fun categorizationUpdatedWork(
    viewModel: WorkOrderDetailViewModel,
    workOrderRepository: WorkOrderRepository,
    lineItem: WorkOrderLineItem,
): WorkOrder {
    // If the work order has no id, this throws before any request is made.
    viewModel.editableWorkOrder.id?.also { workOrderRepository.updateCategorization(it, lineItem.id, lineItem) } ?: throw IllegalStateException("Work order id is null")
    viewModel.editableWorkOrder = workOrderRepository.getWorkOrder(viewModel.editableWorkOrder)
    val workOrder = viewModel.editableWorkOrder
    workOrder.relinkLineItems()
    return viewModel.editableWorkOrder
}
