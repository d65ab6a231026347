/*
 * Presents a vehicle group paging flow as selector sheet options; each collect builds a
 * VehicleGroupsPagingCollector around the caller's collector and collects upstream through it
 * until upstream ends.
 */
package com.norletix.go_app.features.work_orders.list.presentation.list

import androidx.paging.PagingData
import com.norletix.go_app.core.domain.model.Group
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VehicleGroupsPagingFlow(
    private val upstream: Flow<PagingData<Group>>
) : Flow<PagingData<SelectorSheetOption>> {

    override suspend fun collect(collector: FlowCollector<PagingData<SelectorSheetOption>>) {
        upstream.collect(
            VehicleGroupsPagingCollector(collector)
        )
    }
}
