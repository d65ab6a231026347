/*
 * Defines a closed set of events for the static sub-line-item form screen, with each subtype
 * carrying the data its handler needs. Because the class is sealed, an exhaustive when over it
 * must cover all seven subtypes.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.static_valuation_method

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem

sealed class StaticWorkOrderSubLineItemFormScreenViewEvent {
    /**
     * Carries the edited sub-line item and its original as two separate values.
     */
    data class Delete(
        val subLineItem: WorkOrderSubLineItem,
        val originalSubLineItem: WorkOrderSubLineItem
    ) : StaticWorkOrderSubLineItemFormScreenViewEvent()
    object Dismiss : StaticWorkOrderSubLineItemFormScreenViewEvent()
    data class Save(val subLineItem: WorkOrderSubLineItem) : StaticWorkOrderSubLineItemFormScreenViewEvent()
    /**
     * selectedServiceTask is nullable, so the event can be sent with no service task selected.
     */
    data class SelectLinkedService(
        val lineItems: List<WorkOrderLineItem>,
        val selectedServiceTask: WorkOrderLineItem?,
    ) : StaticWorkOrderSubLineItemFormScreenViewEvent()
    object SelectPart : StaticWorkOrderSubLineItemFormScreenViewEvent()
    /**
     * partLocationDetailId is nullable, so a part can be sent with no location detail chosen.
     */
    data class SelectPartLocation(
        val part: Part,
        val partLocationDetailId: Int?
    ) : StaticWorkOrderSubLineItemFormScreenViewEvent()
    data class ShowToast(val text: UiText) : StaticWorkOrderSubLineItemFormScreenViewEvent()
}
