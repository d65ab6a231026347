/*
 * Line-item callbacks, each taking a position and defaulting to a no-op, so implementers override
 * only those they need.
 */
package com.norletix.go_app.features.work_orders.detail

interface LineItemViewHolderListener {
    fun reasonForRepairChipClicked(position: Int) {}
    fun categorizationChipClicked(position: Int) {}

    fun lineItemSelected(position: Int) {}
}
