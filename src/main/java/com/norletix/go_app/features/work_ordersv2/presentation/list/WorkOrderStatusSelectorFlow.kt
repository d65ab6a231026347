/*
 * Presents a work order status paging flow as a flow of selector options, and each call to collect
 * starts its own collection of the upstream.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.list

import androidx.paging.PagingData
import com.norletix.go_app.features.work_ordersv2.domain.model.WorkOrderStatus
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WorkOrderStatusSelectorFlow(
    private val upstream: Flow<PagingData<WorkOrderStatus>>
) : Flow<PagingData<SelectorSheetOption>> {
    override suspend fun collect(collector: FlowCollector<PagingData<SelectorSheetOption>>) {
        // WorkOrderStatusSelectorCollector converts the statuses before they reach the caller.
        upstream.collect(WorkOrderStatusSelectorCollector(collector))
    }
}
