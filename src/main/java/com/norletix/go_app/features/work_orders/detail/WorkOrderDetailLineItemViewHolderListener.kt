/*
 * Callback for chip clicks on a line item, identified by its position.
 */
package com.norletix.go_app.features.work_orders.detail

interface WorkOrderDetailLineItemViewHolderListener {
    fun reasonForRepairChipClicked(position: Int)
    fun categorizationChipClicked(position: Int)
}
