/*
 * Applies a chosen service task to the line item being edited in the form view model. run swaps in
 * the result of ChangeServiceTask. Only when the account has parts kitting, it adds a sub-line
 * item for each service task part. It then builds a linked child line item for each subtask, with
 * that subtask's own parts. Finally it hands the result to refetchForm.
 */
package com.norletix.go_app.view_models.work_order.form.line_item

import com.norletix.go.common.model.Account
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.models.service_task.ServiceTask
import com.norletix.go_app.models.service_task.ServiceTaskPart
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem

class ServiceTaskChangeUpdate(
    private val model: WorkOrderLineItemDetailsFormViewModel,
    private val serviceTask: ServiceTask
) {

    suspend fun run() {
        // New line items are placed after the highest existing position.
        var nextPosition = model.workOrder().lineItems()?.mapNotNull {
            it.position
        }?.maxOrNull() ?: 0
        // Replaced before parts are built, because the short buildSubLineItem overload reads
        // model.editableWorkOrderLineItem as the parent.
        model.editableWorkOrderLineItem = ChangeServiceTask().invoke(
            ChangeServiceTask.Params(
                model.editableWorkOrderLineItem,
                serviceTask
            )
        ).copy(position = ++nextPosition)
        if (model.account.hasFeature(Account.AccountFeatures.PARTS_KITTING)) {
            // All parts are fetched and built before any is added to the line item.
            serviceTask.serviceTaskParts?.map { serviceTaskPart ->
                val part = model.partRepository.getPart(serviceTaskPart.partId)
                buildSubLineItem(part, serviceTaskPart)
            }?.forEach { subLineItem ->
                model.editableWorkOrderLineItem.updateSubLineItem(subLineItem)
            }
        }
        serviceTask.subtasks?.forEach {
            // Subtask positions keep counting on from the parent's position, one step per subtask.
            val subLineItem = WorkOrderLineItem.createFromServiceTask(it).copy(position = ++nextPosition)
            subLineItem.linkToParent(model.editableWorkOrderLineItem)
            if (model.account.hasFeature(Account.AccountFeatures.PARTS_KITTING)) {
                // Each subtask gets its own kit parts, linked to the subtask.
                it.serviceTaskParts?.map { serviceTaskPart ->
                    val part = model.partRepository.getPart(serviceTaskPart.partId)
                    buildSubLineItem(part, serviceTaskPart, subLineItem)
                }?.forEach { workOrderSubLineItem ->
                    subLineItem.updateSubLineItem(workOrderSubLineItem)
                }
            }
        }
        // Set last, so the form gets the line item with its parts and subtasks already attached.
        model.refetchForm.value = model.editableWorkOrderLineItem
    }

    private fun buildSubLineItem(
        part: Part,
        serviceTaskPart: ServiceTaskPart
    ): WorkOrderSubLineItem = buildSubLineItem(part, serviceTaskPart, model.editableWorkOrderLineItem)

    private fun buildSubLineItem(
        part: Part,
        serviceTaskPart: ServiceTaskPart,
        parent: WorkOrderLineItem
    ): WorkOrderSubLineItem {
        // A location is preselected only when the part has exactly one active location.
        val partLocationDetail =
            part.partLocations?.filter { domainModel ->
                domainModel.active == true
            }?.singleOrNull()
        return WorkOrderSubLineItem.createFromPart(part, parent)
            .apply {
                quantity = serviceTaskPart.quantity
                partLocationDetailId = partLocationDetail?.id
            }
    }

}
