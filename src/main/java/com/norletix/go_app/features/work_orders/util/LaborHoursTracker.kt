/*
 * Keeps an in-memory map from sub line item id to hours, so that a line item's hours can be
 * totalled from its other sub line items. Only CONTACT sub line items are recorded, and recording
 * the same id again replaces its hours. Entries persist until they are deleted or `reset` clears
 * them all.
 */
package com.norletix.go_app.features.work_orders.util

import com.norletix.go_app.core.domain.model.Id
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import javax.inject.Inject

class LaborHoursTracker @Inject constructor() {
    private val tracker: MutableMap<Id, Double> = mutableMapOf()

    fun trackHoursForLineItem(subLineItem: WorkOrderSubLineItem?, hours: Double) {
        // Only contact line items need to be tracked.
        if ((subLineItem?.type() ?: return) != WorkOrderSubLineItem.ItemType.CONTACT) return
        // Assignment overwrites rather than adds, so the latest hours for an id win.
        tracker[subLineItem.id] = hours
    }

    fun deleteHoursForLineItem(subLineItem: WorkOrderSubLineItem?) {
        tracker.remove(subLineItem?.id)
    }

    fun currentHoursForLineItem(lineItem: WorkOrderLineItem?, subLineItemToIgnore: WorkOrderSubLineItem?) : Double {
        if (lineItem == null) return 0.0
        // Sums only the entries whose id belongs to this line item, skipping the ignored one. For
        // example, with A=2.0 and B=3.0 and B ignored, the result is 2.0. If the line item has no
        // sub line items, the result is 0.0.
        return tracker.filterKeys { lineItem.subLineItems()?.filter { it.id != subLineItemToIgnore?.id }?.map { it.id }?.contains(it) ?: false }.values.sum()
    }

    fun reset() {
        tracker.clear()
    }

}
