package com.norletix.go_app.features.issues.view.list

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.FlowCollector

// Transforms every page emitted upstream before passing it on downstream.
class IssuesListViewModelOnEventMap1Collector<T>(private val collector: FlowCollector<PagingData<SelectorSheetOption>>, private val viewModel: IssuesListViewModel): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each option in the page is replaced by its withPrioritySelection result, so page size and order
        // stay unchanged.
        val pagingData = value as PagingData<SelectorSheetOption>
        val result = pagingData.map { option -> option.withPrioritySelection(viewModel) }
        collector.emit(result)
    }
}
