/*
 * Turns a stream of one-shot Event<Unit> values into VehicleUpdated actions on the confirmation
 * view model.
 */
package com.norletix.go_app.features.vehicles.select_vehicle

import com.norletix.go_app.models.Event
import com.norletix.go_app.view_models.vehicle.select_vehicle.SelectVehicleConfirmViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class SelectVehicleConfirmEventCollector(
    private val scope: CoroutineScope,
    private val viewModel: SelectVehicleConfirmViewModel
) : FlowCollector<Event<Unit>> {

    override suspend fun emit(value: Event<Unit>) {
        // The scope's runtime class is passed to getContentIfNotHandled. When that call returns
        // null, nothing is forwarded.
        value.getContentIfNotHandled(scope::class.java)?.let {
            viewModel.onEvent(SelectVehicleConfirmEvent.VehicleUpdated)
        }
    }
}
