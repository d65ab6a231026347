/*
 * Binds one work order to the activity-event callback, so every call emits ShowWorkOrder for that
 * same order.
 */
package com.norletix.go_app.features.homev2.ui

import com.norletix.go_app.features.homev2.ActivityEvents
import com.norletix.go_app.models.work_order.WorkOrder

// Requests that the given work order be shown
internal class ShowWorkOrderAction(
    private val onActivityEvent: (ActivityEvents) -> Unit,
    private val workOrder: WorkOrder
) : () -> Unit {
    override fun invoke() = onActivityEvent(ActivityEvents.ShowWorkOrder(workOrder))
}
