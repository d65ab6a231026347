package com.norletix.go_app.features.work_orders.list.domain.model

data class WorkOrderSubLineItem(
  val id: Int,
  var workOrderLineItemId: Int,
  val laborTimeEntries: List<WorkOrderLaborTimeEntry>,
) {

  /**
   * Declared in the body, so equals, hashCode, toString and copy ignore it, and a copy starts
   * unlinked.
   */
  private var linkedLineItem: WorkOrderLineItem? = null

  // The contact's running entry: started, not yet ended and not marked for removal.
  fun currentTimeLog(contactId: Int?): WorkOrderLaborTimeEntry? {
    // The first match wins; a null contactId never matches an entry that has one.
    return laborTimeEntries.find {
      it.contactId == contactId &&
        it.startedAt.isNotEmpty() &&
        it.endedAt.isEmpty() &&
        !it.destroy
    }
  }

  fun hasLinkedLineItem(): Boolean = linkedLineItem != null

  // A line item without a positive id falls back to its item id.
  fun linkLineItem(workOrderLineItem: WorkOrderLineItem) {
    workOrderLineItemId = workOrderLineItem.id.let {
      if (it > 0) it else null
    } ?: workOrderLineItem.itemId
    linkedLineItem = workOrderLineItem
  }

  fun linkedLineItem(): WorkOrderLineItem? = linkedLineItem
}
