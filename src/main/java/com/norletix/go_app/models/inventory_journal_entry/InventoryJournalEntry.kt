/*
 * A data record for a journal entry. The two quantities start at 0.0 and the two comment lists
 * start empty, while the ids, cost, vendor and reason fields start as null. Most fields are var,
 * so callers can fill them in after construction.
 */
package com.norletix.go_app.models.inventory_journal_entry

import com.norletix.go.common.model.Comment

data class InventoryJournalEntry(
    var adjustmentQuantity: Double = 0.0,
    val comments: List<Comment> = emptyList(),
    val commentsAttributes: List<Comment> = emptyList(),
    var currentQuantity: Double = 0.0,
    var inventoryAdjustmentReasonId: Int? = null,
    var inventoryAdjustmentReasonString: String? = null,
    var partId: Int? = null,
    var partLocationDetailId: Int? = null,
    var previousQuantity: Double? = null,
    var unitCost: Double? = null,
    var vendorName: String? = null,
    var vendorId: Int? = null,
)
