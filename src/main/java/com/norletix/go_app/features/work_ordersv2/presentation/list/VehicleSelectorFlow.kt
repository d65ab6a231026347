/*
 * Presents a vehicle paging flow as a flow of selector options, and each call to collect starts a
 * fresh collection of the upstream.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.list

import androidx.paging.PagingData
import com.norletix.go_app.features.vehiclesv2.domain.model.Vehicle
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VehicleSelectorFlow(
    private val upstream: Flow<PagingData<Vehicle>>
) : Flow<PagingData<SelectorSheetOption>> {
    override suspend fun collect(collector: FlowCollector<PagingData<SelectorSheetOption>>) {
        // VehicleSelectorCollector converts the vehicles before they reach the caller's collector.
        upstream.collect(VehicleSelectorCollector(collector))
    }
}
