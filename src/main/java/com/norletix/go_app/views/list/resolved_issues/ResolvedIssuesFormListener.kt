/*
 * Receives a form's requests to choose or add issues, and to remove one issue from a given form
 * model.
 */
package com.norletix.go_app.views.list.resolved_issues

import com.norletix.go_app.models.issue.Issue

interface ResolvedIssuesFormListener {
    fun selectIssuesSelected()

    fun addIssueSelected()

    fun deleteIssueSelected(model: ResolvedIssuesViewHolder.FormModel, issueToDelete: Issue)
}
