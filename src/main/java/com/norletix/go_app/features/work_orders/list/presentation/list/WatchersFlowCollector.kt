/*
 * Maps every contact in each received PagingData through toWatcher and forwards the mapped
 * PagingData downstream, one emission for each upstream emission.
 */
package com.norletix.go_app.features.work_orders.list.presentation.list

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.features.contacts.data.mapper.toWatcher
import com.norletix.go_app.features.contacts.domain.model.Contact
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.FlowCollector

class WatchersFlowCollector<T>(
    private val collector: FlowCollector<PagingData<SelectorSheetOption>>,
) : FlowCollector<T> {
    /**
     * PagingData.map is lazy: toWatcher runs as pages load, not when this emit is called.
     */
    override suspend fun emit(value: T) {
        (value as PagingData<Contact>)
            .map { contact -> contact.toWatcher() }
            .let { mappedValue -> collector.emit(mappedValue) }
    }
}
