/*
 * Outcomes the selector reports outward: Done, carrying the chosen status, which may be null, or
 * Close.
 */
package com.norletix.go_app.view_models.work_order.status

import com.norletix.go_app.models.work_order_status.WorkOrderStatus

sealed class WorkOrderStatusSelectorViewEvent {
    data class Done(val status: WorkOrderStatus?) : WorkOrderStatusSelectorViewEvent()
    data object Close : WorkOrderStatusSelectorViewEvent()
}
