/*
 * Wraps an issue in a list row, converting it to UI state with the preferences of the current
 * session account.
 */
package com.norletix.go_app.features.issues.view.list

import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go_app.features.issues.domain.Issue
import com.norletix.go_app.features.issues.toUiState

fun IssuesListViewModel.toIssueListRowItem(issue: Issue): IssueListRowItem {
    return IssueListRowItem(
        data = issue.toUiState(
            preferences = sessionService.getAccount().getPreferences()
        )
    )
}
