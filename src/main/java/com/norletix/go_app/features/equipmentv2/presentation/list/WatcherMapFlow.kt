/*
 * Turns an upstream flow of contact paging data into a flow of selector sheet option paging data.
 * Collecting it collects the upstream through a watcher map collector, so every emission is mapped
 * before reaching the caller.
 */
package com.norletix.go_app.features.equipmentv2.presentation.list

import androidx.paging.PagingData
import com.norletix.go_app.features.contacts.domain.model.Contact
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WatcherMapFlow (
    private val upstream: Flow<PagingData<Contact>>
) :
    Flow<PagingData<SelectorSheetOption>> {
        override suspend fun collect (collector: FlowCollector<PagingData<SelectorSheetOption>>) {
            // Each collect call starts its own upstream collection.
            upstream.collect(WatcherMapCollector(collector))
        }
    }
