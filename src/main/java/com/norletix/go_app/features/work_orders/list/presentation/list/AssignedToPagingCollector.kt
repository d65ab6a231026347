/*
 * Turns each paging snapshot of contacts into one of selector sheet options by running toAssignTo
 * on every contact, then forwards the result to the wrapped downstream collector.
 */
package com.norletix.go_app.features.work_orders.list.presentation.list

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.features.contacts.data.mapper.toAssignTo
import com.norletix.go_app.features.contacts.domain.model.Contact
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.FlowCollector

internal class AssignedToPagingCollector<T>(
    private val downstream: FlowCollector<PagingData<SelectorSheetOption>>
) : FlowCollector<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        // The unchecked cast assumes contact items, since T carries no element type at runtime.
        val data = (value as PagingData<Contact>).map { contact ->
            contact.toAssignTo()
        }
        downstream.emit(data)
    }
}
