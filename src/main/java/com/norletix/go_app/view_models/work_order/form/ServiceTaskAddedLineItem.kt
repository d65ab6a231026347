/*
 * Adds a service task to the editable work order as a new line item, rebuilds the line-items
 * section and announces the new item. The item is built from the reference's contents, which may
 * first be swapped for a part-less copy.
 */
package com.norletix.go_app.view_models.work_order.form

import com.norletix.go_app.features.work_orders.form.WorkOrderFormBuilder
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.service_task.ServiceTask
import com.norletix.go_app.models.work_order.serviceTaskAdded
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import kotlin.jvm.internal.Ref

internal suspend fun serviceTaskAddedLineItem(
    model: WorkOrderFormViewModel,
    serviceTask: ServiceTask,
    editableServiceTask: Ref.ObjectRef<ServiceTask>,
) {
    if (model.shouldPreventAddingServiceTaskParts(serviceTask)) {
        editableServiceTask.element = serviceTask.copy(serviceTaskParts = emptyList())
    }
    // Takes one past the last non-null position in list order. For example, positions 1, null, 3
    // give 4, and no line items give 1.
    val nextPosition = (model.workOrder().lineItems()?.mapNotNull { it.position }?.lastOrNull() ?: 0) + 1
    val serviceTaskAddedLineItem: WorkOrderLineItem = model.editableWorkOrder.serviceTaskAdded(
        editableServiceTask.element,
        model.partRepository,
        model.account,
        nextPosition
    )

    val lineItemSection = model.formBuilder.generateLineItemModel(
        model.editableWorkOrder,
        model.vehicle,
        model.showPartWarrantyOpportunities,
        model.selectedOpportunities,
        model.selectedTab,
        model.vmrsValidationErrors.value
    )
    // The third argument is passed as true.
    model.reloadSection(WorkOrderFormBuilder.FormKey.LINE_ITEMS.key, lineItemSection, true)
    // This sets value rather than calling postValue, so the call must run on the main thread.
    model._workOrderLineItemAdded.value = Event(serviceTaskAddedLineItem)
}
