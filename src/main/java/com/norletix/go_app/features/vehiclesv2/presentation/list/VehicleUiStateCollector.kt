/*
 * Turns a collector of UI-state paging data into one that accepts vehicle paging data. Each
 * received PagingData<Vehicle> is converted item by item with toUiState and handed on to the
 * wrapped downstream collector.
 */
package com.norletix.go_app.features.vehiclesv2.presentation.list

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.features.vehiclesv2.data.mapper.toUiState
import com.norletix.go_app.features.vehiclesv2.domain.model.Vehicle
import com.norletix.go_app.features.vehiclesv2.presentation.VehicleUiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that maps PagingData<Vehicle> to PagingData<VehicleUiState> and forwards to downstream.
 */
internal class VehicleUiStateCollector(
    private val downstream: FlowCollector<PagingData<VehicleUiState>>,
) : FlowCollector<PagingData<Vehicle>> {

    override suspend fun emit(value: PagingData<Vehicle>) {
        // PagingData.map returns a transformed stream, so toUiState runs on each item as its page
        // is loaded.
        downstream.emit(value.map { it.toUiState() })
    }
}
