/*
 * Builds a lookup for each part sub line item of a work order, from the top-level sub line items
 * and from those nested under line items. Parts missing an id or number are skipped.
 */
@file:JvmName("OpportunityLookupKt")

package com.norletix.go_app.features.partWarrantyOpportunity.ui.model

import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem

fun WorkOrder.toOpportunityLookups(): List<OpportunityLookup> {
    val opportunityLookups = mutableListOf<OpportunityLookup>()

    // This local helper appends to the shared list and ignores non-part items.
    fun WorkOrderSubLineItem.checkAndAdd() {
        if (type() == WorkOrderSubLineItem.ItemType.PART) {
            val partId = part?.id
            val partNumber = part?.number
            if (partId != null && partNumber != null) {
                opportunityLookups.add(OpportunityLookup(id, partId, partNumber))
            }
        }
    }

    // Top-level items are added before nested ones, and null lists are skipped.
    workOrderSubLineItems?.forEach { workOrderSubLineItem -> workOrderSubLineItem.checkAndAdd() }
    workOrderLineItems?.forEach { workOrderLineItem -> workOrderLineItem.workOrderSubLineItems?.forEach { workOrderSubLineItem -> workOrderSubLineItem.checkAndAdd() } }

    return opportunityLookups
}
