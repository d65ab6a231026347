/*
 * Sorts work order line items newest first by swapping the arguments to compareValues on
 * createdAt.
 */
package com.norletix.go_app.models.work_order

import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem

class WorkOrderLineItemsByCreatedAtDescending<T> : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int =
        compareValues((rhs as WorkOrderLineItem).createdAt, (lhs as WorkOrderLineItem).createdAt)
}
