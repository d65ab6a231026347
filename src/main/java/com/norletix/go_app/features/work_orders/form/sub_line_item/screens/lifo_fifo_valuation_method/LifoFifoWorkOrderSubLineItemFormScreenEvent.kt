/*
 * Defines the closed set of events the LIFO/FIFO sub-line-item form screen can emit, so a `when`
 * over them can be exhaustive without an else branch. Events that carry data are data classes, and
 * the rest are singleton objects.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.lifo_fifo_valuation_method

import com.norletix.go.common.model.PartLocation
import com.norletix.go_app.features.partWarrantyOpportunity.domain.PartWarrantyOpportunity
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem

sealed class LifoFifoWorkOrderSubLineItemFormScreenEvent {
    /**
     * `confirmed` defaults to false, so `BackClicked()` and `BackClicked(true)` are separate
     * events that compare unequal.
     */
    data class BackClicked(val confirmed: Boolean = false) : LifoFifoWorkOrderSubLineItemFormScreenEvent()
    object DismissDialog : LifoFifoWorkOrderSubLineItemFormScreenEvent()
    object Save : LifoFifoWorkOrderSubLineItemFormScreenEvent()
    data class Delete(val confirmed: Boolean = false) : LifoFifoWorkOrderSubLineItemFormScreenEvent()
    data class ChangePart(val part: Part) : LifoFifoWorkOrderSubLineItemFormScreenEvent()
    /**
     * The location is nullable, so this event can also carry no location.
     */
    data class ChangePartLocation(val location: PartLocation?) : LifoFifoWorkOrderSubLineItemFormScreenEvent()
    /**
     * The quantity arrives as raw text and is not parsed or checked by this type.
     */
    data class UpdateQuantity(val quantity: String) : LifoFifoWorkOrderSubLineItemFormScreenEvent()
    data class UpdateNote(val note: String) : LifoFifoWorkOrderSubLineItemFormScreenEvent()
    /**
     * A null line item lets this event carry no linked service task.
     */
    data class ChangeLinkedServiceTask(val lineItem: WorkOrderLineItem?) : LifoFifoWorkOrderSubLineItemFormScreenEvent()
    data class SelectPartWarrantyOpportunity(val opportunity: PartWarrantyOpportunity) : LifoFifoWorkOrderSubLineItemFormScreenEvent()
    object SelectPart : LifoFifoWorkOrderSubLineItemFormScreenEvent()
    object SelectPartLocation : LifoFifoWorkOrderSubLineItemFormScreenEvent()
    object SelectLinkedService : LifoFifoWorkOrderSubLineItemFormScreenEvent()
}
