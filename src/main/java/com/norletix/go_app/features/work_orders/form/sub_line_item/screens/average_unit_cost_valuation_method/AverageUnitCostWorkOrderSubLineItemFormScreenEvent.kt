/*
 * Declares the closed set of events that this form screen can emit, as one sealed hierarchy.
 * Events with no payload are singleton objects, and events that carry data are data classes. A
 * handler can therefore match every event exhaustively with when and compare events by value.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.average_unit_cost_valuation_method

import com.norletix.go.common.model.PartLocation
import com.norletix.go_app.features.partWarrantyOpportunity.domain.PartWarrantyOpportunity
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem

sealed class AverageUnitCostWorkOrderSubLineItemFormScreenEvent {
    object Save : AverageUnitCostWorkOrderSubLineItemFormScreenEvent()
    /**
     * confirmed defaults to false, so BackClicked() and BackClicked(true) are distinct, unequal
     * events. Delete follows the same pattern.
     */
    data class BackClicked(val confirmed: Boolean = false) : AverageUnitCostWorkOrderSubLineItemFormScreenEvent()
    object SelectPart : AverageUnitCostWorkOrderSubLineItemFormScreenEvent()
    data class ChangePart(val part: Part) : AverageUnitCostWorkOrderSubLineItemFormScreenEvent()
    /**
     * A null location is an allowed payload, as is a null lineItem in ChangeLinkedServiceTask.
     */
    data class ChangePartLocation(val location: PartLocation?) : AverageUnitCostWorkOrderSubLineItemFormScreenEvent()
    object SelectPartLocation : AverageUnitCostWorkOrderSubLineItemFormScreenEvent()
    object SelectLinkedService : AverageUnitCostWorkOrderSubLineItemFormScreenEvent()
    data class ChangeLinkedServiceTask(val lineItem: WorkOrderLineItem?) : AverageUnitCostWorkOrderSubLineItemFormScreenEvent()
    data class UpdateNote(val note: String) : AverageUnitCostWorkOrderSubLineItemFormScreenEvent()
    data class Delete(val confirmed: Boolean = false) : AverageUnitCostWorkOrderSubLineItemFormScreenEvent()
    /**
     * The quantity arrives as unparsed text, and no numeric check happens here.
     */
    data class UpdateQuantity(val quantity: String) : AverageUnitCostWorkOrderSubLineItemFormScreenEvent()
    data class SelectWarrantyOpportunity(val warrantyOpportunity: PartWarrantyOpportunity) : AverageUnitCostWorkOrderSubLineItemFormScreenEvent()
    object DismissDialog : AverageUnitCostWorkOrderSubLineItemFormScreenEvent()
}
