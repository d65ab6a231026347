/*
 * Exposes a Flow of PagingData<Vehicle> as a Flow of PagingData<VehicleUiState> by implementing
 * collect directly. Emissions are routed through a VehicleUiStateCollector that wraps the caller's
 * collector.
 */
package com.norletix.go_app.features.vehiclesv2.presentation.list

import androidx.paging.PagingData
import com.norletix.go_app.features.vehiclesv2.domain.model.Vehicle
import com.norletix.go_app.features.vehiclesv2.presentation.VehicleUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that maps each PagingData<Vehicle> emitted by [upstream] into PagingData<VehicleUiState>.
 */
internal class VehicleUiStateFlow(
    private val upstream: Flow<PagingData<Vehicle>>
) : Flow<PagingData<VehicleUiState>> {

    /**
     * Nothing is read from upstream until collect is called. Each call starts its own upstream
     * collection with a fresh collector.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<VehicleUiState>>) =
        upstream.collect(VehicleUiStateCollector(downstream = collector))
}
