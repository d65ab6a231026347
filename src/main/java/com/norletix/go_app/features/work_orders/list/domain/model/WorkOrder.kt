/*
 * Domain model for a work order in the list, with status, contact and vendor details as plain
 * fields beside its line items, sub-line items and labor entries.
 */
package com.norletix.go_app.features.work_orders.list.domain.model

data class WorkOrder(
    val id: Int,
    val description: String,
    val number: String,
    val vehicleId: Int,
    val vehicleName: String,
    val state: String,
    val workOrderStatusColor: String,
    val workOrderStatusName: String,
    val totalAmount: Double,
    val issuedAt: String,
    val contactId: Int,
    val contactImageUrl: String,
    val contactName: String,
    val vendorName: String,
    val workOrderLineItems: List<WorkOrderLineItem>,
    val workOrderSubLineItems: List<WorkOrderSubLineItem>,
    val laborTimeEntries: List<WorkOrderLaborTimeEntry>
) {
    /**
     * Top-level sub-line items are searched before those nested under line items, and the first
     * with a non-null currentTimeLog for the given contact wins; null if none.
     */
    fun currentWorkingLaborItem(currentUserContactId: Int?): WorkOrderSubLineItem? {
        for (subItem in workOrderSubLineItems) {
            if (subItem.currentTimeLog(currentUserContactId) != null) {
                return subItem
            }
        }

        for (lineItem in workOrderLineItems) {
            for (laborItem in lineItem.workOrderSubLineItems) {
                if (laborItem.currentTimeLog(currentUserContactId) != null) {
                    // A nested match is linked to its parent line item once, mutating it before
                    // return; top-level matches stay unlinked.
                    if (!laborItem.hasLinkedLineItem()) {
                        laborItem.linkLineItem(lineItem)
                    }
                    return laborItem
                }
            }
        }
        return null
    }
}
