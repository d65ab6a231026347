/*
 * Turns a collector of selector-option paging data into one that accepts contact paging data. Each
 * received PagingData<Contact> is converted item by item with toWatcher and passed to the wrapped
 * downstream collector.
 */
package com.norletix.go_app.features.vehiclesv2.presentation.list

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.features.contacts.data.mapper.toWatcher
import com.norletix.go_app.features.contacts.domain.model.Contact
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that maps PagingData<Contact> to PagingData<SelectorSheetOption> and forwards to downstream.
 */
internal class WatcherOptionCollector(
    private val downstream: FlowCollector<PagingData<SelectorSheetOption>>,
) : FlowCollector<PagingData<Contact>> {

    override suspend fun emit(value: PagingData<Contact>) {
        // The conversion happens per item as pages load. It is not done eagerly for the whole
        // PagingData at emit time.
        downstream.emit(value.map { it.toWatcher() })
    }
}
