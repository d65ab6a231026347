/*
 * Wraps a flow of paged contacts and re-emits each PagingData with every contact turned into a
 * selector sheet option by toWatcher, for the watcher filter sheet.
 */
package com.norletix.go_app.features.equipment.list.presentation

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.features.contacts.data.mapper.toWatcher
import com.norletix.go_app.features.contacts.domain.model.Contact
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class WatcherOptionsFlow(
    private val upstream: Flow<PagingData<Contact>>,
) : Flow<PagingData<SelectorSheetOption>> {
    override suspend fun collect(collector: FlowCollector<PagingData<SelectorSheetOption>>) {
        upstream.collect { contacts: PagingData<Contact> ->
            val watcherOptions: PagingData<SelectorSheetOption> =
                contacts.map(Contact::toWatcher)
            // Each upstream emission produces exactly one emission here, in the same order, on the
            // collector's coroutine.
            collector.emit(watcherOptions)
        }
    }
}
