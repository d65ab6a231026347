/*
 * Behaves like ShowWorkOrderAction: each invocation emits ShowWorkOrder for the work order fixed
 * when it was constructed.
 */
package com.norletix.go_app.features.homev2.ui

import com.norletix.go_app.features.homev2.ActivityEvents
import com.norletix.go_app.models.work_order.WorkOrder

internal class ShowWorkOrderActionCopy(
    private val onActivityEvent: (ActivityEvents) -> Unit,
    private val workOrder: WorkOrder
) : () -> Unit {
    override fun invoke() = onActivityEvent(ActivityEvents.ShowWorkOrder(workOrder))
}
