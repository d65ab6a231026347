/*
 * Callbacks for the issue detail header's action and more buttons. Each passes the issue state
 * along with boolean flags for watching and for edit, delete, service entry and work order
 * permissions.
 */
package com.norletix.go_app.features.issues.detail

import com.norletix.go_app.models.issue.Issue

interface IssueDetailHeaderViewHolderListener {
    fun onActionButtonClicked(
        state: Issue.State,
        canEditIssue: Boolean,
        canCreateServiceEntry: Boolean,
        canCreateWorkOrder: Boolean
    )

    fun onMoreButtonClicked(
        state: Issue.State,
        isWatched: Boolean,
        canEditIssue: Boolean,
        canDeleteIssue: Boolean
    )
}
