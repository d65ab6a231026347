package com.norletix.go_app.features.homev2.ui

import com.norletix.go_app.features.homev2.ActivityEvents

// Requests the list of all work orders
internal class ShowAllWorkOrdersAction(private val onActivityEvent: (ActivityEvents) -> Unit): () -> Unit {
    /**
     * Each call sends the same event; the action holds no state.
     */
    override fun invoke() = onActivityEvent(ActivityEvents.ShowAllWorkOrders)
}
