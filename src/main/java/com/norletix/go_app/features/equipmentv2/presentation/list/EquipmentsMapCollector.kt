/*
 * Collects each paging data emission from upstream and maps every item to an equipment UI state
 * with a new equipment item mapper. It then emits the mapped paging data to the wrapped downstream
 * collector.
 */
package com.norletix.go_app.features.equipmentv2.presentation.list

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.features.equipmentv2.presentation.model.EquipmentUiState
import kotlinx.coroutines.flow.FlowCollector

class EquipmentsMapCollector<T : Any> (
    private val collector: FlowCollector<PagingData<EquipmentUiState>>
) :
    FlowCollector<PagingData<T>> {
        override suspend fun emit (value: PagingData<T>) {
            // The mapper takes the item type of the upstream paging data
            @Suppress("UNCHECKED_CAST")
            collector.emit(value.map(EquipmentsItemMapper() as suspend (T) -> EquipmentUiState))
        }
    }
