/*
 * Wraps a work order line item with a currency symbol and turns its nullable fields into plain
 * display values, computed once when the object is built.
 */
package com.norletix.go_app.features.parts.addPartToWorkOrder

import com.norletix.go_app.core.domain.model.Id
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem

data class DisplayServiceTask(val lineItem: WorkOrderLineItem, val currencySymbol: String) {
    val id: Id = lineItem.id
    val name: String = lineItem.itemName ?: ""
    /**
     * Each missing cost becomes 0.0 instead of null, so an absent cost displays as zero.
     */
    val laborCost: Double = lineItem.laborCost?.toDouble() ?: 0.0
    val partCost: Double = lineItem.partsCost?.toDouble() ?: 0.0
    val totalCost: Double = lineItem.subtotal?.toDouble() ?: 0.0
}
