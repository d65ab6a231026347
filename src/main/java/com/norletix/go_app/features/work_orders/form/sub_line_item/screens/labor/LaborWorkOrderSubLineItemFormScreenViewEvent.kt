/*
 * Sealed set of events for the labor sub-line-item form screen: saving, deleting, choosing a
 * contact or linked service, showing a toast, and dismissing. The argument-free events are
 * singleton objects, while the data classes carry the items a handler of that event receives.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.labor

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem

sealed class LaborWorkOrderSubLineItemFormScreenViewEvent {
    object SelectContact : LaborWorkOrderSubLineItemFormScreenViewEvent()

    data class Save(val subLineItem: WorkOrderSubLineItem) : LaborWorkOrderSubLineItemFormScreenViewEvent()

    /**
     * Carries the candidate line items together with the current selection, which may be null.
     */
    data class SelectLinkedService(
        val lineItems: List<WorkOrderLineItem>,
        val selectedServiceTask: WorkOrderLineItem?,
    ) : LaborWorkOrderSubLineItemFormScreenViewEvent()

    /**
     * Holds both the edited sub-line item and the original one.
     */
    data class Delete(
        val subLineItem: WorkOrderSubLineItem,
        val originalSubLineItem: WorkOrderSubLineItem,
    ) : LaborWorkOrderSubLineItemFormScreenViewEvent()

    data class ShowToast(val text: UiText) : LaborWorkOrderSubLineItemFormScreenViewEvent()

    object Dismiss : LaborWorkOrderSubLineItemFormScreenViewEvent()
}
