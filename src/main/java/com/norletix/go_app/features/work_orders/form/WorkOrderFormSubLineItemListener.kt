/*
 * Declares the single callback raised when a sub line item of the work order form is selected.
 */
package com.norletix.go_app.features.work_orders.form

import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem

interface WorkOrderFormSubLineItemListener {
    fun subLineItemSelected(item: WorkOrderSubLineItem)
}
