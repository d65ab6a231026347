/*
 * Implements the same function type as RepairOrderEventForwarder and likewise passes every event
 * straight to the view model's onEvent.
 */
package com.norletix.go_app.features.repairOrders.ui.composables

import com.norletix.go_app.features.repairOrders.RepairOrderDetailsViewModel

class RepairOrderEventHandler(
    private val viewModel: RepairOrderDetailsViewModel,
) : (RepairOrderDetailsViewModel.Event) -> Unit {
    override fun invoke(event: RepairOrderDetailsViewModel.Event) = viewModel.onEvent(event)
}
