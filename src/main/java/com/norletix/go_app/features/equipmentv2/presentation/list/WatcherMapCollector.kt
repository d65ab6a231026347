/*
 * Receives each emission of contact paging data and maps every contact to a selector sheet option
 * through a new watcher item mapper. It then emits the mapped paging data to the wrapped
 * downstream collector.
 */
package com.norletix.go_app.features.equipmentv2.presentation.list

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.features.contacts.domain.model.Contact
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.FlowCollector

class WatcherMapCollector (
    private val collector: FlowCollector<PagingData<SelectorSheetOption>>
) :
    FlowCollector<PagingData<Contact>> {
        override suspend fun emit (value: PagingData<Contact>) {
            collector.emit(value.map(WatcherItemMapper()))
        }
    }
