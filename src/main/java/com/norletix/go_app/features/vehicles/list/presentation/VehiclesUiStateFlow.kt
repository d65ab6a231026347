/*
 * Wraps a flow of vehicle pages so that collectors receive each page with its vehicles converted
 * to VehicleUiState by toUiState.
 */
package com.norletix.go_app.features.vehicles.list.presentation

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.features.vehicles.VehicleUiState
import com.norletix.go_app.features.vehicles.list.data.mapper.toUiState
import com.norletix.go_app.features.vehicles.list.domain.model.Vehicle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps every page of vehicles emitted upstream to vehicle UI states. */
class VehiclesUiStateFlow(
    private val upstream: Flow<PagingData<Vehicle>>,
) : Flow<PagingData<VehicleUiState>> {
    override suspend fun collect(collector: FlowCollector<PagingData<VehicleUiState>>) {
        // Each collect starts a new upstream collection, and nothing is cached. PagingData.map
        // only records the conversion, which runs on items as pages load.
        upstream.collect { pagingData ->
            collector.emit(pagingData.map { it.toUiState() })
        }
    }
}
