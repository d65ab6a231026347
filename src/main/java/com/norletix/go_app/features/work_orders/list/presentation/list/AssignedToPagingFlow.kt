/*
 * Presents a contact paging stream as a stream of selector sheet options; collecting it collects
 * the upstream flow through an AssignedToPagingCollector bound to the caller's collector.
 */
package com.norletix.go_app.features.work_orders.list.presentation.list

import androidx.paging.PagingData
import com.norletix.go_app.features.contacts.domain.model.Contact
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AssignedToPagingFlow(
    private val upstream: Flow<PagingData<Contact>>
) : Flow<PagingData<SelectorSheetOption>> {

    override suspend fun collect(collector: FlowCollector<PagingData<SelectorSheetOption>>) {
        // Each call starts a fresh upstream collection and returns only when that collection ends.
        upstream.collect(
            AssignedToPagingCollector(collector)
        )
    }
}
