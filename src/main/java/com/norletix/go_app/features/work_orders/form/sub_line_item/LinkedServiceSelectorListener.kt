/*
 * Forwards a linked service task choice, which may be null, to the callback, then closes the
 * fragment's linked service task selector.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item

import com.norletix.go_app.features.work_orders.form.sub_line_item.linked_service_task.LinkedServiceTaskSelectorListener
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem

class LinkedServiceSelectorListener(
    private val onSelection: (WorkOrderLineItem?) -> Unit,
    private val fragment: WorkOrderSubLineItemFormFragment,
) : LinkedServiceTaskSelectorListener {
    override fun linkedServiceTaskSelected(workOrderLineItem: WorkOrderLineItem?) {
        onSelection(workOrderLineItem)
        // Runs after the callback and is skipped when the fragment holds no selector.
        fragment.linkedServiceTaskSelectorFragment?.dismiss()
    }
}
