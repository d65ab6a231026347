/*
 * Rewrites each page of selector options with withChipSelection for one fixed view model and
 * event.
 */
package com.norletix.go_app.features.issues.view.list

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.FlowCollector

// Transforms every page emitted upstream before passing it on downstream.
class IssuesListViewModelOnEventMap3Collector<T>(private val collector: FlowCollector<PagingData<SelectorSheetOption>>, private val viewModel: IssuesListViewModel, private val event: IssueListEvent): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The value is cast without a check, so any upstream value that is not PagingData throws
        // ClassCastException here.
        val pagingData = value as PagingData<SelectorSheetOption>
        // Each option is replaced by its own result, so page size and order stay unchanged.
        val result = pagingData.map { option -> option.withChipSelection(viewModel, event) }
        collector.emit(result)
    }
}
