/*
 * Applies a picked part to the static sub line item form by storing it in the fragment's
 * changedPart and then sending a ChangePart event to the view model.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item

import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.static_valuation_method.StaticWorkOrderSubLineItemFormScreenEvent
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.static_valuation_method.StaticWorkOrderSubLineItemFormViewModel

internal class StaticPartListener(
    private val fragment: WorkOrderSubLineItemFormFragment,
    private val model: StaticWorkOrderSubLineItemFormViewModel
) : (Part) -> Unit {
    override fun invoke(part: Part) {
        // Unlike the AverageUnitCost and LifoFifo part listeners, this one leaves
        // partLocationState as it is, so a location chosen earlier stays set after the part
        // changes.
        fragment.changedPart.value = part
        model.onEvent(StaticWorkOrderSubLineItemFormScreenEvent.ChangePart(part))
    }
}
