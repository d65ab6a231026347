/*
 * Turns a chosen linked service task, or null, into a ChangeLinkedServiceTask event for the labor
 * sub line item view model.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item

import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.labor.LaborWorkOrderSubLineItemFormScreenEvent
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.labor.LaborWorkOrderSubLineItemFormViewModel

internal class LaborLinkedServiceTaskListener(
    private val model: LaborWorkOrderSubLineItemFormViewModel
) : (WorkOrderLineItem?) -> Unit {
    /**
     * Null is passed on unchanged, so clearing the linked task also reaches the view model.
     */
    override fun invoke(linkedServiceTask: WorkOrderLineItem?) {
        model.onEvent(LaborWorkOrderSubLineItemFormScreenEvent.ChangeLinkedServiceTask(linkedServiceTask))
    }
}
