/*
 * Wraps a flow of contact pages so that collectors receive each page with its contacts turned into
 * watcher selector options by toWatcher.
 */
package com.norletix.go_app.features.vehicles.list.presentation

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.features.contacts.data.mapper.toWatcher
import com.norletix.go_app.features.contacts.domain.model.Contact
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps every page of contacts emitted upstream to watcher selector options. */
class WatchersOptionFlow(
    private val upstream: Flow<PagingData<Contact>>,
) : Flow<PagingData<SelectorSheetOption>> {
    override suspend fun collect(collector: FlowCollector<PagingData<SelectorSheetOption>>) {
        // Each collect starts a new upstream collection, and every page is re-emitted in order.
        // The toWatcher mapping runs on items as pages load.
        upstream.collect { pagingData ->
            collector.emit(pagingData.map { it.toWatcher() })
        }
    }
}
