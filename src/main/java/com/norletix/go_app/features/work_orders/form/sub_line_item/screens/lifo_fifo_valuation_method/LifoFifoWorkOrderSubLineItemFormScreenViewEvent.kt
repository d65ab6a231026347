/*
 * Defines a closed set of event values for this sub-line-item form screen, each carrying only the
 * data needed to act on it. Because the class is sealed, a `when` over these events can be
 * exhaustive without an else branch, so every such `when` must handle any new subtype.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.lifo_fifo_valuation_method

import com.norletix.go.common.model.PartLocation
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.models.work_order_sub_line_item.InventorySet

sealed class LifoFifoWorkOrderSubLineItemFormScreenViewEvent {
    /**
     * Save and Delete each carry the InventorySet they act on, so a handler needs no other state
     * to know which set is meant.
     */
    data class Save(val inventorySet: InventorySet) : LifoFifoWorkOrderSubLineItemFormScreenViewEvent()
    data class Delete(val inventorySet: InventorySet) : LifoFifoWorkOrderSubLineItemFormScreenViewEvent()
    /**
     * Dismiss and SelectPart hold no data, so each is one shared instance.
     */
    object Dismiss : LifoFifoWorkOrderSubLineItemFormScreenViewEvent()
    object SelectPart : LifoFifoWorkOrderSubLineItemFormScreenViewEvent()
    /**
     * partLocationDetailId is nullable, so a handler must cope with no location detail being
     * given.
     */
    data class SelectPartLocation(val part: Part, val partLocationDetailId: Int?) : LifoFifoWorkOrderSubLineItemFormScreenViewEvent()
    data class DefaultPartLocationSet(val location: PartLocation) : LifoFifoWorkOrderSubLineItemFormScreenViewEvent()
    /**
     * selectedServiceTask may be null, and nothing here checks that it is one of lineItems.
     */
    data class SelectLinkedService(val lineItems: List<WorkOrderLineItem>, val selectedServiceTask: WorkOrderLineItem?) : LifoFifoWorkOrderSubLineItemFormScreenViewEvent()
    data class ShowToast(val text: UiText): LifoFifoWorkOrderSubLineItemFormScreenViewEvent()
}
