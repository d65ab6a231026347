/*
 * Defines the closed set of user actions for the static-valuation sub line item form, so a `when`
 * over these events can cover every case without an else branch. Edits carry raw text or the
 * chosen model, the Select objects carry no data, and Delete and BackClicked carry a confirmed
 * flag.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.static_valuation_method

import com.norletix.go.common.model.PartLocation
import com.norletix.go_app.features.partWarrantyOpportunity.domain.PartWarrantyOpportunity
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem

sealed class StaticWorkOrderSubLineItemFormScreenEvent {
    /**
     * confirmed defaults to false, so Delete() and Delete(confirmed = true) are different, unequal
     * events.
     */
    data class Delete(val confirmed: Boolean = false) : StaticWorkOrderSubLineItemFormScreenEvent()

    /**
     * lineItem is nullable, so this event can also carry no linked service task.
     */
    data class ChangeLinkedServiceTask(val lineItem: WorkOrderLineItem?) : StaticWorkOrderSubLineItemFormScreenEvent()

    data class SelectWarrantyOpportunity(val opportunity: PartWarrantyOpportunity) : StaticWorkOrderSubLineItemFormScreenEvent()

    data class ChangePart(val part: Part) : StaticWorkOrderSubLineItemFormScreenEvent()

    data class ChangePartLocation(val location: PartLocation?) : StaticWorkOrderSubLineItemFormScreenEvent()

    data class UpdateNote(val note: String) : StaticWorkOrderSubLineItemFormScreenEvent()

    /**
     * Quantity arrives as unparsed text, which may be empty or not a number.
     */
    data class UpdateQuantity(val quantity: String) : StaticWorkOrderSubLineItemFormScreenEvent()

    data class UpdateUnitCost(val unitCost: String) : StaticWorkOrderSubLineItemFormScreenEvent()

    /**
     * Data-free events are singletons, so every instance is the same object.
     */
    object SelectLinkedService : StaticWorkOrderSubLineItemFormScreenEvent()

    object SelectPart : StaticWorkOrderSubLineItemFormScreenEvent()

    object SelectPartLocation : StaticWorkOrderSubLineItemFormScreenEvent()

    data class BackClicked(val confirmed: Boolean = false) : StaticWorkOrderSubLineItemFormScreenEvent()

    object Save : StaticWorkOrderSubLineItemFormScreenEvent()

    object DismissDialog : StaticWorkOrderSubLineItemFormScreenEvent()
}
