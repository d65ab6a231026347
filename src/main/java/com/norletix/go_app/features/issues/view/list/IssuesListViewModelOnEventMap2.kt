/*
 * Wraps a flow of paging data so that collecting it collects the source through
 * IssuesListViewModelOnEventMap2Collector, which maps each option with withLabelsSelection before
 * passing the page downstream.
 */
package com.norletix.go_app.features.issues.view.list

import androidx.paging.PagingData
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IssuesListViewModelOnEventMap2(private val source: Flow<PagingData<SelectorSheetOption>>, private val viewModel: IssuesListViewModel): Flow<PagingData<SelectorSheetOption>> {
    override suspend fun collect(collector: FlowCollector<PagingData<SelectorSheetOption>>) {
        // The source is collected again, with a new collector, each time this flow is collected.
        source.collect(IssuesListViewModelOnEventMap2Collector(collector, viewModel))
    }
}
