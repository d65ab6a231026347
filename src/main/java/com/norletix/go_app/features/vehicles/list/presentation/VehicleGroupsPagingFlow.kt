/*
 * Turns a flow of paged Group data into paged selector-sheet options, converting each item with
 * toUiState and emitting one PagingData for every upstream PagingData.
 */
package com.norletix.go_app.features.vehicles.list.presentation

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.core.data.mapper.toUiState
import com.norletix.go_app.core.domain.model.Group
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VehicleGroupsPagingFlow(
    private val source: Flow<PagingData<Group>>,
) : Flow<PagingData<SelectorSheetOption>> {
    override suspend fun collect(
        collector: FlowCollector<PagingData<SelectorSheetOption>>,
    ) {
        // Each collect call starts its own collection of source, and PagingData.map converts items
        // lazily as pages load rather than all up front.
        source.collect { pagingData: PagingData<Group> ->
            collector.emit(
                pagingData.map(Group::toUiState)
            )
        }
    }
}
