/*
 * Callbacks for a work order detail header field being selected, each receiving that field's
 * current value where one exists, possibly null.
 */
package com.norletix.go_app.features.work_orders.detail

import com.norletix.go_app.models.repair_priority_class.RepairPriorityClass

interface WorkOrderDetailHeaderListener {
    fun statusSelected(currentStatus: String?)
    fun assignedToSelected(currentAssigned: String?)
    fun watchersSelected()
    fun rpcSelected(currentRPC: RepairPriorityClass?)
}
