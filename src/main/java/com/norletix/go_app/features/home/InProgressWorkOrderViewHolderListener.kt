package com.norletix.go_app.features.home

import com.norletix.go_app.models.work_order.WorkOrder

interface InProgressWorkOrderViewHolderListener {
    /**
     * Called with the work order when its row or button is tapped.
     */
    fun onInProgressWorkOrder(workOrder: WorkOrder)
}
