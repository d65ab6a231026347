/*
 * Wraps a flow of paging data so that collecting it collects the source through
 * IssuesListViewModelOnEventMap3Collector. That collector maps each option with withChipSelection,
 * using the event given here, before passing the page downstream.
 */
package com.norletix.go_app.features.issues.view.list

import androidx.paging.PagingData
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IssuesListViewModelOnEventMap3(private val source: Flow<PagingData<SelectorSheetOption>>, private val viewModel: IssuesListViewModel, private val event: IssueListEvent): Flow<PagingData<SelectorSheetOption>> {
    override suspend fun collect(collector: FlowCollector<PagingData<SelectorSheetOption>>) {
        // The same event reaches every page collected from the source.
        source.collect(IssuesListViewModelOnEventMap3Collector(collector, viewModel, event))
    }
}
