/*
 * Wraps one IssueUiState as a list row with value equality.
 */
package com.norletix.go_app.features.issues.view.list

import com.norletix.go_app.features.issues.view.IssueUiState

data class IssueListRowItem(val data: IssueUiState)
