/*
 * Adapts a paged stream of work-order statuses into selector-sheet options. Collecting it collects
 * upstream through a WorkOrderStatusesFlowCollector bound to the caller's collector.
 */
package com.norletix.go_app.features.work_orders.list.presentation.list

import androidx.paging.PagingData
import com.norletix.go_app.features.work_orders.list.domain.model.WorkOrderStatus
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WorkOrderStatusesFlow(
    private val upstream: Flow<PagingData<WorkOrderStatus>>,
) : Flow<PagingData<SelectorSheetOption>> {
    override suspend fun collect(collector: FlowCollector<PagingData<SelectorSheetOption>>) {
        // The wrapper carries no state between emissions, so a fresh one for each collection is
        // enough.
        upstream.collect(WorkOrderStatusesFlowCollector(collector))
    }
}
