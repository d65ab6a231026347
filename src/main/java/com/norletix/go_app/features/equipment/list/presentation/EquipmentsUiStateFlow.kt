/*
 * Wraps a flow of paged Equipment and re-emits each PagingData with every item converted to
 * EquipmentUiState by toUiState. The flow is cold, so each collect starts a new collection of the
 * upstream flow.
 */
package com.norletix.go_app.features.equipment.list.presentation

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.features.equipment.list.data.mapper.toUiState
import com.norletix.go_app.features.equipment.list.domain.model.Equipment
import com.norletix.go_app.features.equipment.list.presentation.model.EquipmentUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EquipmentsUiStateFlow(
    private val upstream: Flow<PagingData<Equipment>>,
) : Flow<PagingData<EquipmentUiState>> {
    override suspend fun collect(collector: FlowCollector<PagingData<EquipmentUiState>>) {
        upstream.collect { pagingDataEquipments: PagingData<Equipment> ->
            val pagingDataEquipmentUiStates: PagingData<EquipmentUiState> =
                pagingDataEquipments.map(Equipment::toUiState)
            collector.emit(pagingDataEquipmentUiStates)
        }
    }
}
