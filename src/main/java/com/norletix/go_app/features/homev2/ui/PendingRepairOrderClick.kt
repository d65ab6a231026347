package com.norletix.go_app.features.homev2.ui

import com.norletix.go_app.features.homev2.ActivityEvents
import com.norletix.go_app.models.pending_service_entry.PendingServiceEntry

/**
 * Lambda to show a pending repair order details by triggering the corresponding activity event.
 * This occurs when a pending repair order is clicked.
 *
 * @property onActivityEvent lambda to trigger the activity event.
 * @property pendingRepairOrder the pending repair order to be displayed.
 */
private class PendingRepairOrderClick(
    private val onActivityEvent: (ActivityEvents) -> Unit,
    private val pendingRepairOrder: PendingServiceEntry
) : () -> Unit {
    /**
     * The order is fixed at construction, so each entry needs its own instance, and every call
     * sends that same entry.
     */
    override fun invoke() = onActivityEvent(ActivityEvents.ShowPendingRepairOrder(pendingRepairOrder))
}
