/*
 * Declares the callbacks a line-item row of the work order form raises: add requests for parts,
 * service tasks and labor, chip taps and service-task picks by position, and selections of labor,
 * parts, part sets and tabs.
 */
package com.norletix.go_app.features.work_orders.form

import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.models.work_order_sub_line_item.InventorySet
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem

interface WorkOrderFormLineItemListener {
    fun addPart()
    fun addServiceTask()
    fun addLabor()
    fun categorizationChipClicked(position: Int)
    fun reasonForRepairChipClicked(position: Int)
    fun serviceTaskSelected(position: Int, item: WorkOrderLineItem)
    fun laborSelected(item: WorkOrderSubLineItem)
    fun partSelected(item: WorkOrderSubLineItem)
    fun partSetSelected(set: InventorySet)
    fun tabSelected(tab: WorkOrderFormLineItemViewHolder.Tab)
}
