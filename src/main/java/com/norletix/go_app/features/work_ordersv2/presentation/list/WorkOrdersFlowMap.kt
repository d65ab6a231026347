/*
 * Turns a paging flow of untyped item models into a flow of WorkOrderUiState. The source is
 * collected only when this flow is collected, and each page is then mapped through the view model.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.list

import androidx.paging.PagingData
import com.norletix.go_app.features.work_ordersv2.presentation.WorkOrderUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Transforms PagingData containing item models (Any) into PagingData of WorkOrderUiState.
 */
class WorkOrdersFlowMap(
    private val source: Flow<PagingData<Any>>,
    private val viewModel: WorkOrdersListViewModel
) : Flow<PagingData<WorkOrderUiState>> {
    override suspend fun collect(collector: FlowCollector<PagingData<WorkOrderUiState>>) {
        // Collecting the source directly means this call returns only after the source flow
        // completes or is cancelled.
        return source.collect(
            WorkOrdersFlowMapCollector(collector, viewModel)
        )
    }
}
