/*
 * Exposes a paged vehicle stream as paged selector-sheet options by wrapping each downstream
 * collector in a VehiclesFlowCollector.
 */
package com.norletix.go_app.features.work_orders.list.presentation.list

import androidx.paging.PagingData
import com.norletix.go_app.features.vehicles.list.domain.model.Vehicle
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VehiclesFlow(
    private val upstream: Flow<PagingData<Vehicle>>,
) : Flow<PagingData<SelectorSheetOption>> {
    override suspend fun collect(collector: FlowCollector<PagingData<SelectorSheetOption>>) {
        // Every collect call starts a new collection of upstream, so the flow stays cold like its
        // source.
        upstream.collect(VehiclesFlowCollector(collector))
    }
}
