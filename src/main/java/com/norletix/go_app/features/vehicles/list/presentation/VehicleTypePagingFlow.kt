/*
 * Turns a flow of paged VehicleType data into paged selector-sheet options, converting each item
 * with toSelectorSheetOption and emitting one PagingData for every upstream PagingData.
 */
package com.norletix.go_app.features.vehicles.list.presentation

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.features.vehicles.list.data.mapper.toSelectorSheetOption
import com.norletix.go_app.features.vehicles.list.domain.model.VehicleType
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VehicleTypePagingFlow(
    private val source: Flow<PagingData<VehicleType>>,
) : Flow<PagingData<SelectorSheetOption>> {
    override suspend fun collect(
        collector: FlowCollector<PagingData<SelectorSheetOption>>,
    ) {
        // The class keeps no cache, so each new collector triggers a fresh collection of source
        // and fresh mapping of its pages.
        source.collect { pagingData: PagingData<VehicleType> ->
            collector.emit(
                pagingData.map(VehicleType::toSelectorSheetOption),
            )
        }
    }
}
