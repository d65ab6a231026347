/*
 * Wraps a downstream collector so that each page of vehicles reaches it as selector sheet options
 * instead of vehicles.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.list

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.features.work_ordersv2.data.mapper.toSelectorSheetOption
import com.norletix.go_app.features.vehiclesv2.domain.model.Vehicle
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.FlowCollector

class VehicleSelectorCollector(
    private val collector: FlowCollector<PagingData<SelectorSheetOption>>
) : FlowCollector<PagingData<Vehicle>> {
    override suspend fun emit(value: PagingData<Vehicle>) {
        // PagingData.map converts each vehicle in this snapshot, and the converted snapshot is
        // emitted in the same order it arrived.
        collector.emit(value.map { it.toSelectorSheetOption() })
    }
}
