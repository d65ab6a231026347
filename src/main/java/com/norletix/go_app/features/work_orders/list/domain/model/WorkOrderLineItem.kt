/*
 * Line item for an item, holding sub-line items that WorkOrder searches.
 */
package com.norletix.go_app.features.work_orders.list.domain.model

data class WorkOrderLineItem(
    val id : Int,
    val itemName: String,
    val itemId: Int,
    val workOrderSubLineItems: List<WorkOrderSubLineItem>
)
