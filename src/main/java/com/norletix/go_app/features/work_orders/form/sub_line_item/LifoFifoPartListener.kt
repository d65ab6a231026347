/*
 * Applies a newly picked part to the LifoFifo sub line item form by storing it in the fragment's
 * changedPart, clearing partLocationState, and then sending a ChangePart event to the view model.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item

import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.lifo_fifo_valuation_method.LifoFifoWorkOrderSubLineItemFormScreenEvent
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.lifo_fifo_valuation_method.LifoFifoWorkOrderSubLineItemFormScreenViewModel

internal class LifoFifoPartListener(
    private val fragment: WorkOrderSubLineItemFormFragment,
    private val model: LifoFifoWorkOrderSubLineItemFormScreenViewModel
) : (Part) -> Unit {
    override fun invoke(part: Part) {
        fragment.changedPart.value = part
        // Every part change resets the location to null, so a location picked before does not
        // remain set alongside the new part.
        fragment.partLocationState.value = null
        model.onEvent(LifoFifoWorkOrderSubLineItemFormScreenEvent.ChangePart(part))
    }
}
