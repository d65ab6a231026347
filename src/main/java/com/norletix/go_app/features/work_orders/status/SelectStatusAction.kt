/*
 * A no-argument click handler that reports one fixed status as the one being selected.
 */
package com.norletix.go_app.features.work_orders.status

import com.norletix.go_app.models.work_order_status.WorkOrderStatus
import com.norletix.go_app.view_models.work_order.status.WorkOrderStatusSelectorEvent

internal class SelectStatusAction(
    private val onEvent: Function1<WorkOrderStatusSelectorEvent, Unit>,
    private val status: WorkOrderStatus,
) : Function0<Unit> {

    override fun invoke() {
        // Only the status id is sent in the event, not the whole status object.
        onEvent(WorkOrderStatusSelectorEvent.SelectStatus(status.id))
    }
}
