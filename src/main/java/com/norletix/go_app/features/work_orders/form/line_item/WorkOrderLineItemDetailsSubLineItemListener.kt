/*
 * Callbacks a sub-line-item list raises: picking an existing labor item, part or part set, or
 * asking to add labor or a part.
 */
package com.norletix.go_app.features.work_orders.form.line_item

import com.norletix.go_app.models.work_order_sub_line_item.InventorySet
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem

interface WorkOrderLineItemDetailsSubLineItemListener {
    fun laborSelected(laborItem: WorkOrderSubLineItem)
    fun addLabor()
    fun partSelected(partItem: WorkOrderSubLineItem)
    fun addPart()
    fun partSetSelected(partSetItem: InventorySet)
}
