/*
 * Turns a paged stream of contacts into paged selector options, converting each contact with
 * toAssignTo as every PagingData passes through. Each collect call starts its own upstream
 * collection, and nothing is cached between collectors.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.list

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.features.contacts.data.mapper.toAssignTo
import com.norletix.go_app.features.contacts.domain.model.Contact
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AssignedToMapFlow(
    private val upstream: Flow<PagingData<Contact>>,
) : Flow<PagingData<SelectorSheetOption>> {
    override suspend fun collect(collector: FlowCollector<PagingData<SelectorSheetOption>>) {
        // Emit suspends inside the upstream's collector, so the upstream waits for downstream to
        // take each PagingData.
        upstream.collect(
            AssignedToMapCollector { value ->
                collector.emit(
                    value.map { it.toAssignTo() },
                )
            },
        )
    }
}
