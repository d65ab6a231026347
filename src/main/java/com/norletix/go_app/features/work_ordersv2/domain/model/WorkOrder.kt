/*
 * Models a work order with its vehicle, status, contact, vendor and cost details, plus its line
 * items, sub line items and labor time entries.
 */
package com.norletix.go_app.features.work_ordersv2.domain.model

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
  val laborTimeEntries: List<WorkOrderLaborTimeEntry>,
) {
  /**
   * Returns the first sub line item whose currentTimeLog is non-null for the given contact.
   * Top-level sub line items are checked before those nested under line items, and null means no
   * match.
   */
  fun currentWorkingLaborItem(currentUserContactId: Int?): WorkOrderSubLineItem? {
    // Sub line items directly have the labor item
    for (item in workOrderSubLineItems) {
      val currentTimeLog = item.currentTimeLog(currentUserContactId)

      if (currentTimeLog != null) {
        return item
      }
    }

    // Get the sub line items from the line item
    for (item in workOrderLineItems) {
      for (subLineItem in item.workOrderSubLineItems) {
        if (subLineItem.currentTimeLog(currentUserContactId) != null) {
          // A nested match is linked to its parent line item unless it already has one, so callers
          // can reach that parent.
          if (!subLineItem.hasLinkedLineItem()) {
            subLineItem.linkLineItem(item)
          }

          return subLineItem
        }
      }
    }

    return null
  }
}
