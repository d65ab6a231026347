/*
 * Orders work order sub line items by ascending position. Both arguments are cast, so any other
 * element type throws.
 */
package com.norletix.go_app.models.work_order

import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem

class LinkedSubLineItemsByPosition<T>: Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int =
        compareValues((lhs as WorkOrderSubLineItem).position, (rhs as WorkOrderSubLineItem).position)
}
