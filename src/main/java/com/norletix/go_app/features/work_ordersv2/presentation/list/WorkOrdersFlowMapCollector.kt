/*
 * Sits between the untyped paging source and the downstream collector, rewriting each emitted
 * PagingData before forwarding it.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.list

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.features.work_ordersv2.presentation.WorkOrderUiState
import kotlinx.coroutines.flow.FlowCollector

class WorkOrdersFlowMapCollector(
    private val collector: FlowCollector<PagingData<WorkOrderUiState>>,
    private val viewModel: WorkOrdersListViewModel
) : FlowCollector<PagingData<Any>> {
    override suspend fun emit(value: PagingData<Any>) {
        // A new WorkOrdersTransform from the view model is applied to each emitted PagingData.
        return collector.emit(value.map(WorkOrdersTransform(viewModel)))
    }
}
