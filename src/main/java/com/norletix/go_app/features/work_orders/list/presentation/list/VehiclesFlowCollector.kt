/*
 * Converts each PagingData of vehicles it receives into PagingData of selector-sheet options, then
 * hands it to the wrapped collector, suspending until that emit returns.
 */
package com.norletix.go_app.features.work_orders.list.presentation.list

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.features.vehicles.list.data.mapper.toSelectorSheetOption
import com.norletix.go_app.features.vehicles.list.domain.model.Vehicle
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.FlowCollector

class VehiclesFlowCollector<T>(
    private val collector: FlowCollector<PagingData<SelectorSheetOption>>,
) : FlowCollector<T> {
    /**
     * The cast checks only that value is a PagingData, because element types are erased at
     * runtime. A wrong element type would surface only when an item reaches the mapping lambda.
     */
    override suspend fun emit(value: T) {
        (value as PagingData<Vehicle>)
            .map { vehicle -> vehicle.toSelectorSheetOption() }
            .let { mappedValue -> collector.emit(mappedValue) }
    }
}
