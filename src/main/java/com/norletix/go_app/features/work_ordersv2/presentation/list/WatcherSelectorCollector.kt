/*
 * Wraps a downstream collector so that each page of contacts reaches it as selector sheet options,
 * converted by the toWatcher mapper.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.list

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.features.contacts.data.mapper.toWatcher
import com.norletix.go_app.features.contacts.domain.model.Contact
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.FlowCollector

class WatcherSelectorCollector(
    private val collector: FlowCollector<PagingData<SelectorSheetOption>>
) : FlowCollector<PagingData<Contact>> {
    override suspend fun emit(value: PagingData<Contact>) {
        // Every contact in the emitted snapshot goes through toWatcher before the snapshot is
        // forwarded.
        collector.emit(value.map { it.toWatcher() })
    }
}
