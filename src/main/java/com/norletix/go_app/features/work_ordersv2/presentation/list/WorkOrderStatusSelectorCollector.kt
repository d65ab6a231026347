/*
 * Wraps a downstream collector so that each page of work order statuses reaches it as selector
 * sheet options.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.list

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.features.work_ordersv2.data.mapper.toSelectorSheetOption
import com.norletix.go_app.features.work_ordersv2.domain.model.WorkOrderStatus
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.FlowCollector

class WorkOrderStatusSelectorCollector(
    private val collector: FlowCollector<PagingData<SelectorSheetOption>>
) : FlowCollector<PagingData<WorkOrderStatus>> {
    override suspend fun emit(value: PagingData<WorkOrderStatus>) {
        // Each status in this snapshot is converted by toSelectorSheetOption, and the converted
        // snapshot is emitted once, keeping its order.
        collector.emit(value.map { it.toSelectorSheetOption() })
    }
}
