/*
 * Maps every Unit emitted to the collector into a ReloadEvent passed to the event callback.
 */
package com.norletix.go_app.features.vehicles.list.presentation

import kotlinx.coroutines.flow.FlowCollector

internal class ReloadEventCollector(
    private val event: (VehicleListEvent) -> Unit,
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        event(VehicleListEvent.ReloadEvent)
    }
}
