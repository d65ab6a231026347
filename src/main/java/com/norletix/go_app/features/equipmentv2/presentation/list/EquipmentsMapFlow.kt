/*
 * Adapts an upstream paging flow of any item type into a flow of equipment UI state paging data.
 * Collecting this flow collects the upstream through an equipment map collector.
 */
package com.norletix.go_app.features.equipmentv2.presentation.list

import androidx.paging.PagingData
import com.norletix.go_app.features.equipmentv2.presentation.model.EquipmentUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EquipmentsMapFlow<T : Any> (
    private val upstream: Flow<PagingData<T>>
) :
    Flow<PagingData<EquipmentUiState>> {
        override suspend fun collect (collector: FlowCollector<PagingData<EquipmentUiState>>) {
            // Each call collects the upstream again, with a fresh mapping collector.
            upstream.collect(EquipmentsMapCollector(collector))
        }
    }
