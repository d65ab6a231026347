package com.norletix.go_app.features.work_ordersv2.domain.model

/**
 * workOrderLineItemId is mutable so linkLineItem can overwrite it, which also changes equality and
 * hash.
 */
data class WorkOrderSubLineItem(
    val id: Int,
    var workOrderLineItemId: Int,
    val laborTimeEntries: List<WorkOrderLaborTimeEntry>
) {
    // Links this sub-line item to its parent line item; not part of equality or copy.
    private var linkedLineItem: WorkOrderLineItem? = null

    fun linkedLineItem(): WorkOrderLineItem? = linkedLineItem

    fun hasLinkedLineItem(): Boolean = linkedLineItem != null
    /**
     * Calling again replaces the earlier link and id.
     */
    fun linkLineItem(workOrderLineItem: WorkOrderLineItem) {
        // Unsaved line items have no positive id, so fall back to the item id.
        workOrderLineItemId = workOrderLineItem.id.takeIf { it > 0 } ?: workOrderLineItem.itemId
        linkedLineItem = workOrderLineItem
    }

    // Returns the in-progress labor time entry for the given contact, or null if the timer is stopped.
    fun currentTimeLog(contactId: Int?): WorkOrderLaborTimeEntry? =
        laborTimeEntries.find { entry ->
            val isForContact = contactId != null && entry.contactId == contactId

            // A null contactId matches nothing; entries marked destroy are skipped even while
            // still running.
            isForContact &&
            entry.startedAt.isNotEmpty() &&
            entry.endedAt.isEmpty() &&
            !entry.destroy
        }
}
