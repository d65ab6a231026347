/*
 * Turns a paged stream of labels into paged selector options, converting each label with
 * toSelectorSheetOption as every PagingData arrives. Each collect call restarts the upstream
 * collection, and no result is kept between collectors.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.list

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.core.data.mapper.toSelectorSheetOption
import com.norletix.go_app.core.domain.model.Label
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LabelsMapFlow(
    private val upstream: Flow<PagingData<Label>>,
) : Flow<PagingData<SelectorSheetOption>> {
    override suspend fun collect(collector: FlowCollector<PagingData<SelectorSheetOption>>) {
        // Emit suspends within the upstream's collector, so each label page reaches downstream
        // before the upstream moves on.
        upstream.collect(
            LabelsMapCollector { value ->
                collector.emit(
                    value.map { label -> label.toSelectorSheetOption() },
                )
            },
        )
    }
}
