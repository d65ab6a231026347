/*
 * List item that carries a keyed group of issue UI states for one list entry.
 */
package com.norletix.go_app.features.home

import com.norletix.go_app.features.issues.view.IssueUiState
import com.norletix.go_app.views.list.form.ListData

data class WatchedIssuesV2Model(
    val key: String,
    val issues: List<IssueUiState>,
) : ListData
