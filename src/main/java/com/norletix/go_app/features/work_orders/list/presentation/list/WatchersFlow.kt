/*
 * Presents a paged contact stream as paged selector-sheet options, so contacts can be offered as
 * watchers.
 */
package com.norletix.go_app.features.work_orders.list.presentation.list

import androidx.paging.PagingData
import com.norletix.go_app.features.contacts.domain.model.Contact
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WatchersFlow(
    private val upstream: Flow<PagingData<Contact>>,
) : Flow<PagingData<SelectorSheetOption>> {
    override suspend fun collect(collector: FlowCollector<PagingData<SelectorSheetOption>>) {
        // Each collection wraps the caller's collector anew, and the conversion happens in
        // WatchersFlowCollector.
        upstream.collect(WatchersFlowCollector(collector))
    }
}
