/*
 * Turns a chosen linked service task, or null, into a ChangeLinkedServiceTask event for the
 * LifoFifo sub line item view model, usable as a (WorkOrderLineItem?) -> Unit callback.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item

import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.lifo_fifo_valuation_method.LifoFifoWorkOrderSubLineItemFormScreenEvent
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.lifo_fifo_valuation_method.LifoFifoWorkOrderSubLineItemFormScreenViewModel

internal class LifoFifoLinkedServiceTaskListener(
    private val model: LifoFifoWorkOrderSubLineItemFormScreenViewModel
) : (WorkOrderLineItem?) -> Unit {
    /**
     * No fragment state is touched here; only the view model sees the change.
     */
    override fun invoke(linkedServiceTask: WorkOrderLineItem?) {
        model.onEvent(LifoFifoWorkOrderSubLineItemFormScreenEvent.ChangeLinkedServiceTask(linkedServiceTask))
    }
}
