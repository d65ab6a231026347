package com.norletix.go_app.models.work_order

import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.model.Account
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.models.service_task.ServiceTask
import com.norletix.go_app.models.service_task.ServiceTaskPart
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.repositories.part.PartRepository
import java.util.Date

fun WorkOrder.endingMeterValuesString(vehicle: Vehicle?): String? {
    var meterEntriesText = ""

    // The primary reading appears only when both its value and the vehicle's unit exist. The
    // secondary reading below follows the same rule.
    endingMeterEntry?.value?.let { value ->
        vehicle?.meterUnit?.let { meterUnit ->
            meterEntriesText = "${value.formatNumber()} $meterUnit"
        }
    }

    endingSecondaryMeterEntry?.value?.let { value ->
        vehicle?.secondaryMeterUnit?.let { secondaryMeterUnit ->
            meterEntriesText += when {
                // The separator goes only between two readings. A lone secondary reading gets no
                // leading separator.
                meterEntriesText.isEmpty() -> "${value.formatNumber()} $secondaryMeterUnit"
                else -> " · ${value.formatNumber()} $secondaryMeterUnit"
            }
        }
    }

    // Returns null rather than an empty string when neither reading could be shown.
    return meterEntriesText.ifEmpty { null }
}

/**
 * Consolidated issue list includes Issues set on the WorkOrder and any attached to a WO line item
 */
val WorkOrder.associatedIssues: List<Issue>
    get() {
        // listOfNotNull skips a null issue list. distinctBy keeps the first copy of an issue found
        // both on the work order and on a line item.
        return listOfNotNull(
            this.issues,
            workOrderLineItems?.map { it.issues.orEmpty() }?.flatten()
        ).flatten().distinctBy { it.id }
    }

/**
 * A set of ids of all service tasks added to the work order.
 */
val WorkOrder.serviceTaskIds: Set<Int>
    get() = workOrderLineItems?.mapNotNull { it.itemId }?.toSet() ?: emptySet()

fun WorkOrder.requireSystemGroup(account: Account): Boolean {
    val cutoff = account.requireVmrsSystemGroupAsOf?.parseTimeStamp()

    // With no createdAt, the current time is compared, so any past cutoff applies.
    val createdDate = createdAt?.parseTimeStamp() ?: Date()

    // Required only for work orders created strictly after the cutoff. Without a cutoff it is
    // never required.
    return if (cutoff != null && createdDate > cutoff) {
        true
    } else {
        false
    }
}

fun WorkOrder.requiresReasonForRepair(account: Account): Boolean {
    val cutoff = account.requireVmrsReasonForRepairAsOf?.parseTimeStamp()

    // Same rule as requireSystemGroup, using the reason-for-repair cutoff.
    val createdDate = createdAt?.parseTimeStamp() ?: Date()

    return if (cutoff != null && createdDate > cutoff) {
        true
    } else {
        false
    }
}

/**
 * @return the generated [WorkOrderLineItem] representing the added service task on this work order.
 */
suspend fun WorkOrder.serviceTaskAdded(
    serviceTask: ServiceTask,
    partRepository: PartRepository,
    account: Account,
    startPosition: Int = 0
): WorkOrderLineItem {
    val lineItem = WorkOrderLineItem.createFromServiceTask(serviceTask).copy(position = startPosition)

    fun partLocationId(part: Part, linkToPart: Boolean): Int? {
        if (part.partLocations.isNullOrEmpty()) return null

        val activeLocations = part.partLocations.filter { it.active == true }
        // Zero or several active locations give no detail, so none is picked arbitrarily.
        if (activeLocations.size != 1) return null

        // The part detail cannot be added unless it is the only part detail the part has.
        // Subtask kit parts only get a part detail under static inventory valuation.
        if (linkToPart || account.inventoryValuationMethod == Account.InventoryValuationMethod.STATIC) {
            return activeLocations.firstOrNull()?.id
        }

        return null
    }

    val parts: List<ServiceTaskPart>? = serviceTask.serviceTaskParts

    if (account.hasFeature(Account.AccountFeatures.PARTS_KITTING) && parts != null) {
        val workOrderSubLineItems = mutableListOf<WorkOrderSubLineItem>()
        parts.forEach { serviceTaskPart ->
            val part = partRepository.getPart(serviceTaskPart.partId)
            val workOrderSubLineItem = WorkOrderSubLineItem.createFromPart(part, lineItem)

            workOrderSubLineItem.quantity = serviceTaskPart.quantity

            // When part-sets valuation is enabled, the location detail stays unset.
            if (!account.isPartSetsInventoryValuationEnabled) {
                workOrderSubLineItem.partLocationDetailId = partLocationId(part, true)
            }

            workOrderSubLineItems.add(workOrderSubLineItem)
        }

        workOrderSubLineItems.forEach { sub ->
            lineItem.updateSubLineItem(sub)
        }
    }

    // The parent is added before its subtasks are created and linked to it.
    updateLineItem(lineItem)

    // Without subtasks, only the parent line item is added.
    val subtasks = serviceTask.subtasks ?: return lineItem
    subtasks.forEachIndexed { subtaskIndex, serviceTaskSubtask ->
        val subTaskLineItem = WorkOrderLineItem.createFromServiceTask(serviceTaskSubtask).copy(position = startPosition + subtaskIndex + 1)
        subTaskLineItem.linkToParent(lineItem)

        val subParts = serviceTask.serviceTaskParts

        if (account.hasFeature(Account.AccountFeatures.PARTS_KITTING) && subParts != null) {
            val workOrderSubLineItems = mutableListOf<WorkOrderSubLineItem>()
            subParts.forEach { serviceTaskPart ->
                val part = partRepository.getPart(serviceTaskPart.partId)
                val workOrderSubLineItem = WorkOrderSubLineItem.createFromPart(part, lineItem)

                workOrderSubLineItem.quantity = serviceTaskPart.quantity

                if (!account.isPartSetsInventoryValuationEnabled) {
                    // Passing false means a detail is set here only under static valuation.
                    workOrderSubLineItem.partLocationDetailId = partLocationId(part, false)
                }

                workOrderSubLineItems.add(workOrderSubLineItem)
            }

            workOrderSubLineItems.forEach { sub ->
                subTaskLineItem.updateSubLineItem(sub)
            }
        }

        updateLineItem(subTaskLineItem)
    }

    return lineItem
}
