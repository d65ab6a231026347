/*
 * Exposes a paging flow of issues as a flow of list rows. Each collect call collects the upstream
 * afresh and routes its pages through the row-mapping collector into the caller's collector.
 */
package com.norletix.go_app.features.issues.view.list

import androidx.paging.PagingData
import com.norletix.go_app.features.issues.domain.Issue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IssuesListViewModelIssueRowsFlow(
    private val upstream: Flow<PagingData<Issue>>,
    private val vm: IssuesListViewModel,
) : Flow<PagingData<IssueListRowItem>> {
    override suspend fun collect(collector: FlowCollector<PagingData<IssueListRowItem>>) {
        upstream.collect(IssuesListViewModelIssueRowsCollector(collector, vm))
    }
}
