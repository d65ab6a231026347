/*
 * Presents a contact paging flow as a flow of selector options, and each call to collect starts a
 * new collection of the upstream.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.list

import androidx.paging.PagingData
import com.norletix.go_app.features.contacts.domain.model.Contact
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WatcherSelectorFlow(
    private val upstream: Flow<PagingData<Contact>>
) : Flow<PagingData<SelectorSheetOption>> {
    override suspend fun collect(collector: FlowCollector<PagingData<SelectorSheetOption>>) {
        // WatcherSelectorCollector converts the contacts before they reach the caller.
        upstream.collect(WatcherSelectorCollector(collector))
    }
}
