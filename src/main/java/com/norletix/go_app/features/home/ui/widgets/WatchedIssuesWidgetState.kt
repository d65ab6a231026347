/*
 * Holds the issues for the watched issues widget, with its key fixed to WATCHED_ISSUES and an
 * empty list by default.
 */
package com.norletix.go_app.features.home.ui.widgets

import com.norletix.go_app.features.issues.view.IssueUiState

data class WatchedIssuesWidgetState(
    override val sortIndex: Int,
    override val enabled: Boolean = true,
    val issues: List<IssueUiState> = emptyList(),
) : WidgetState(key = WidgetKey.WATCHED_ISSUES, sortIndex = sortIndex, enabled = enabled)
