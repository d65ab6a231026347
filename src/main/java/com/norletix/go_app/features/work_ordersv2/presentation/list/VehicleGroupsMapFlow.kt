/*
 * Turns a paged stream of untyped items into paged selector options by passing each item through
 * VehicleGroupsSelectorMapper. Each collect call restarts the upstream collection.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.list

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VehicleGroupsMapFlow(
    private val upstream: Flow<PagingData<Any?>>,
) : Flow<PagingData<SelectorSheetOption>> {
    override suspend fun collect(collector: FlowCollector<PagingData<SelectorSheetOption>>) {
        // A single mapper is created per collect call and shared by every item of every PagingData
        // this collection receives.
        val mapper = VehicleGroupsSelectorMapper()
        upstream.collect(
            VehicleGroupsMapCollector { value ->
                collector.emit(
                    value.map(mapper),
                )
            },
        )
    }
}
