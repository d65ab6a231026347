/*
 * Lists the one-off events the average unit cost sub-line-item form screen emits for its host:
 * opening the service and part pickers, dismissing, reporting a default part location, saving or
 * deleting an inventory set, and showing a toast. Because the class is sealed, a when over it can
 * cover every case without an else branch.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.average_unit_cost_valuation_method

import com.norletix.go.common.model.PartLocation
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.models.work_order_sub_line_item.InventorySet

sealed class AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent {
    /**
     * Carries the candidate line items together with the currently chosen one, which may be null.
     */
    data class SelectLinkedService(
        val lineItems: List<WorkOrderLineItem>,
        val selectedServiceTask: WorkOrderLineItem?
    ) : AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent()

    /**
     * Objects carry no data, so one shared instance stands for each of these requests.
     */
    object SelectPart : AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent()

    object Dismiss : AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent()

    /**
     * partLocationDetailId may be null, so the event can be sent for a part with no location
     * detail id.
     */
    data class SelectPartLocation(
        val part: Part,
        val partLocationDetailId: Int?
    ) : AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent()

    data class DefaultPartLocationSet(
        val location: PartLocation
    ) : AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent()

    /**
     * Save and Delete share the same single field, so handlers must tell them apart by type, not
     * by payload.
     */
    data class Save(
        val inventorySet: InventorySet
    ) : AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent()

    /**
     * UiText lets the handler resolve the message text where it has access to resources.
     */
    data class ShowToast(val text: UiText) : AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent()

    data class Delete(
        val inventorySet: InventorySet
    ) : AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent()
}
