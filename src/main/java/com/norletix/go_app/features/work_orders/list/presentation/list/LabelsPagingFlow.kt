/*
 * Wraps a label paging flow so collectors receive selector sheet options; each collection runs
 * upstream through a new LabelsPagingCollector, and no state is shared between collections.
 */
package com.norletix.go_app.features.work_orders.list.presentation.list

import androidx.paging.PagingData
import com.norletix.go_app.core.domain.model.Label
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LabelsPagingFlow(
    private val upstream: Flow<PagingData<Label>>
) : Flow<PagingData<SelectorSheetOption>> {

    override suspend fun collect(collector: FlowCollector<PagingData<SelectorSheetOption>>) {
        upstream.collect(
            LabelsPagingCollector(collector)
        )
    }
}
