/*
 * Receives PagingData of work-order statuses, maps each status to a selector-sheet option with
 * toSelectorSheetOption, and emits the resulting PagingData to the wrapped collector.
 */
package com.norletix.go_app.features.work_orders.list.presentation.list

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.features.work_orders.list.data.mapper.toSelectorSheetOption
import com.norletix.go_app.features.work_orders.list.domain.model.WorkOrderStatus
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.FlowCollector

class WorkOrderStatusesFlowCollector<T>(
    private val collector: FlowCollector<PagingData<SelectorSheetOption>>,
) : FlowCollector<T> {
    /**
     * The generic T lets this collector stand in where upstream is typed loosely. The unchecked
     * cast then fixes the element type to WorkOrderStatus.
     */
    override suspend fun emit(value: T) {
        (value as PagingData<WorkOrderStatus>)
            .map { status -> status.toSelectorSheetOption() }
            .let { mappedValue -> collector.emit(mappedValue) }
    }
}
