/*
 * Turns each paging snapshot of service tasks into one of selector sheet options via
 * toSelectorSheetOption and hands it to the downstream collector.
 */
package com.norletix.go_app.features.work_orders.list.presentation.list

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.core.data.mapper.toSelectorSheetOption
import com.norletix.go_app.core.domain.model.ServiceTask
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.FlowCollector

internal class ServiceTasksPagingCollector<T>(
    private val downstream: FlowCollector<PagingData<SelectorSheetOption>>
) : FlowCollector<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        val data = (value as PagingData<ServiceTask>).map { serviceTask ->
            serviceTask.toSelectorSheetOption()
        }
        // emit suspends until downstream takes the value, so upstream waits on a slow consumer.
        downstream.emit(data)
    }
}
