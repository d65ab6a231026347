/*
 * Turns a flow of paged VehicleStatus data into paged selector-sheet options, converting each item
 * with toSelectorSheetOption and emitting one PagingData for every upstream PagingData.
 */
package com.norletix.go_app.features.vehicles.list.presentation

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.features.vehicles.list.data.mapper.toSelectorSheetOption
import com.norletix.go_app.features.vehicles.list.domain.model.VehicleStatus
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VehicleStatusesPagingFlow(
    private val source: Flow<PagingData<VehicleStatus>>,
) : Flow<PagingData<SelectorSheetOption>> {
    override suspend fun collect(
        collector: FlowCollector<PagingData<SelectorSheetOption>>,
    ) {
        // Nothing is filtered or reordered here, so every VehicleStatus item yields exactly one
        // option, in the order the pages deliver them.
        source.collect { pagingData: PagingData<VehicleStatus> ->
            collector.emit(
                pagingData.map(VehicleStatus::toSelectorSheetOption),
            )
        }
    }
}
