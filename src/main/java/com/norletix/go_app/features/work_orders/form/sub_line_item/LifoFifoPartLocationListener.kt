/*
 * Handles a picked part location, or null, for the LifoFifo form by writing it to the fragment's
 * partLocationState and then sending a ChangePartLocation event to the view model.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item

import com.norletix.go.common.model.PartLocation
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.lifo_fifo_valuation_method.LifoFifoWorkOrderSubLineItemFormScreenEvent
import com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.lifo_fifo_valuation_method.LifoFifoWorkOrderSubLineItemFormScreenViewModel

internal class LifoFifoPartLocationListener(
    private val fragment: WorkOrderSubLineItemFormFragment,
    private val model: LifoFifoWorkOrderSubLineItemFormScreenViewModel,
) : (PartLocation?) -> Unit {
    override fun invoke(consumablePartLocation: PartLocation?) {
        // The fragment state is assigned first, so it already holds the new location, or null, by
        // the time the view model receives the event.
        fragment.partLocationState.value = consumablePartLocation
        model.onEvent(LifoFifoWorkOrderSubLineItemFormScreenEvent.ChangePartLocation(consumablePartLocation))
    }
}
