/*
 * Turns a flow of paged Label data into paged selector-sheet options, converting each item with
 * toSelectorSheetOption and emitting one PagingData for every upstream PagingData.
 */
package com.norletix.go_app.features.vehicles.list.presentation

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.core.data.mapper.toSelectorSheetOption
import com.norletix.go_app.core.domain.model.Label
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VehicleLabelsPagingFlow(
    private val source: Flow<PagingData<Label>>,
) : Flow<PagingData<SelectorSheetOption>> {
    override suspend fun collect(
        collector: FlowCollector<PagingData<SelectorSheetOption>>,
    ) {
        // Because emit suspends until the downstream collector has handled each mapped PagingData,
        // this loop takes no further value from source until then.
        source.collect { pagingData: PagingData<Label> ->
            collector.emit(
                pagingData.map(Label::toSelectorSheetOption),
            )
        }
    }
}
