/*
 * Exposes contact paging data as selector-sheet options for the watcher picker. Each collect call
 * subscribes to upstream through a new WatcherOptionCollector around the caller's collector.
 */
package com.norletix.go_app.features.vehiclesv2.presentation.list

import androidx.paging.PagingData
import com.norletix.go_app.features.contacts.domain.model.Contact
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A class that maps contact paging data to selector sheet options.
 */
internal class WatcherOptionFlow(
    private val upstream: Flow<PagingData<Contact>>
) : Flow<PagingData<SelectorSheetOption>> {

    /**
     * Collection is cold: upstream is not touched until this runs.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<SelectorSheetOption>>) =
        upstream.collect(WatcherOptionCollector(downstream = collector))
}
