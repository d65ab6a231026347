/*
 * Adapts a WorkOrder into read-only display properties, all derived once at construction. Equality
 * and copy use only workOrder and showCost.
 */
package com.norletix.go_app.features.parts.addPartToWorkOrder

import com.norletix.go.common.extensions.toOffsetDateTimeOrNull
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_status.WorkOrderStatus

data class DisplayWorkOrder(val workOrder: WorkOrder, val showCost: Boolean = false) {
    val id = workOrder.id
    val vehicleName = workOrder.vehicleName
    val number = workOrder.number
    val issuedAt = workOrder.issuedAt?.let { it.toOffsetDateTimeOrNull() }
    /**
     * Cost is hidden unless the caller passes showCost = true, since the parameter defaults to
     * false.
     */
    val totalAmount = if (showCost) workOrder.totalAmount else null
    /**
     * A null line item list becomes an empty list, so callers never need a null check.
     */
    val lineItems = workOrder.lineItems() ?: emptyList()
    val assignee = workOrder.assignedContact()?.let { Assignee(it) }
    val status: WorkOrderStatus? = workOrder.status()
}
