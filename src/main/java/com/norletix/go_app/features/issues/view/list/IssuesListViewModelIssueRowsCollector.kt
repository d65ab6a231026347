/*
 * Sits between a paging flow of issues and a row-item collector, converting each received
 * PagingData through the view model's row mapping before passing it on.
 */
package com.norletix.go_app.features.issues.view.list

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.features.issues.domain.Issue
import kotlinx.coroutines.flow.FlowCollector

class IssuesListViewModelIssueRowsCollector(
    private val collector: FlowCollector<PagingData<IssueListRowItem>>,
    private val vm: IssuesListViewModel,
) : FlowCollector<PagingData<Issue>> {
    override suspend fun emit(data: PagingData<Issue>) {
        collector.emit(data.map(vm::toIssueListRowItem))
    }
}
