/*
 * Turns each PagingData of work orders into PagingData of WorkOrderUiState for the wrapped
 * collector, taking the current user's contact id and the account's currency symbol from the view
 * model.
 */
package com.norletix.go_app.features.work_orders.list.presentation.list

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.features.work_orders.list.data.mapper.toUiState
import com.norletix.go_app.features.work_orders.list.domain.model.WorkOrder
import com.norletix.go_app.features.work_orders.list.presentation.WorkOrderUiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps a reference to the view model rather than copied values, so items mapped later see any
 * change to its user or account.
 */
class WorkOrdersFlowCollector<T>(
    private val collector: FlowCollector<PagingData<WorkOrderUiState>>,
    private val viewModel: WorkOrdersListViewModel,
) : FlowCollector<T> {
    /**
     * The cast verifies only the PagingData container, since the WorkOrder element type is erased
     * at runtime.
     */
    override suspend fun emit(value: T) {
        // User and account are read again for every item, falling back to -1 and "" when absent
        (value as PagingData<WorkOrder>).map { workOrder ->
            workOrder.toUiState(
                viewModel.user?.contactId ?: -1,
                viewModel.account.currencySymbol.orEmpty(),
            )
        }.let { mappedValue -> collector.emit(mappedValue) }
    }
}
