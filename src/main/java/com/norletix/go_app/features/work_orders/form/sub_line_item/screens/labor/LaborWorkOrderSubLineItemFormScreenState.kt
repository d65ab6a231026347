/*
 * Derives the labor sub-line-item form's permissions and display values from the stored account,
 * user, work order, sub-line item and time entries. Every derived value is a getter, so it is
 * recomputed from the current copy of this data class. Text the user has typed (hours, unitCost)
 * takes priority over values stored on the sub-line item.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.labor

import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.extensions.isGreaterThan
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.User
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.shared.state.WorkOrderSubLineItemFormScreenDialog
import com.norletix.go_app.models.module.WorkOrdersModule
import com.norletix.go_app.models.module.hasModuleFeature
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_labor_time_entry.WorkOrderLaborTimeEntry
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem

data class LaborWorkOrderSubLineItemFormScreenState(
    val account: Account,
    val workOrder: WorkOrder,
    val editableSubLineItem: WorkOrderSubLineItem,
    val originalWorkOrderLaborTimeEntry: WorkOrderLaborTimeEntry?,
    val editableWorkOrderLaborTimeEntry: WorkOrderLaborTimeEntry?,
    val canEditLinkedService: Boolean,
    val canChangeContact: Boolean,
    val currencySymbol: String?,
    val canManageLabor: Boolean,
    val canViewCosts: Boolean,
    val user: User,
    val isClockingOut: Boolean,
    val isLoading: Boolean = false,
    val saveButtonEnabled: Boolean = true,
    val hours: String? = null,
    val unitCost: String? = null,
    val didEditForm: Boolean = false,
    val dialogState: WorkOrderSubLineItemFormScreenDialog? = null,
    val showExpectedLaborHours: Boolean = false,
    val expectedHours: Double? = null,
    val showSetLaborTimeEntry: Boolean,
) {
    /**
     * The assignee may change the time log only while clocking out; a user who can manage labor
     * may always change it.
     */
    val canChangeTimeLog: Boolean
        get() = (isUsersSubLineItem && isClockingOut) || canManageLabor

    /**
     * Same permission rule as canChangeTimeLog, but hours stay locked whenever an editable time
     * entry is attached.
     */
    val canEditHours: Boolean
        get() = hasTimeLog.not() && ((isUsersSubLineItem && isClockingOut) || canManageLabor)

    val canEditRate: Boolean
        get() = canManageLabor

    val canSetLaborTimeEntry: Boolean
        get() = account.hasModuleFeature(
            module = WorkOrdersModule(),
            feature = WorkOrdersModule.Features.LaborClockInOut,
        )

    /**
     * Null when the expected-hours display is off, or when the item has no quantity; otherwise it
     * compares quantity with expectedHours.
     */
    val expectedHoursExceeded: Boolean?
        get() = if (showExpectedLaborHours) editableSubLineItem.quantity?.isGreaterThan(expectedHours) else null

    val hasTimeLog: Boolean
        get() = editableWorkOrderLaborTimeEntry != null

    /**
     * Falls back from typed text to the formatted stored quantity, then to "0"; for example, hours
     * = null with quantity 2.5 yields formatNumber(2.5).
     */
    val hoursForView: String
        get() = hours ?: editableSubLineItem.quantity?.formatNumber() ?: "0"

    private val isUsersSubLineItem: Boolean
        get() = editableSubLineItem.contact?.id == user.contactId

    /**
     * Null when the work order has no line items or none matches the sub-line item's
     * workOrderLineItemId.
     */
    val linkedLineItem: WorkOrderLineItem?
        get() = workOrder.lineItems()?.find { it.id == editableSubLineItem.workOrderLineItemId }

    val showTimeEntry: Boolean
        get() = hasTimeLog || showSetLaborTimeEntry

    /**
     * Uses the same fallback order as hoursForView, applied to the unit cost.
     */
    val unitCostForView: String
        get() = unitCost ?: editableSubLineItem.unitCost?.formatNumber() ?: "0"
}
