/*
 * Receives the one resolved Issue the user picked.
 */
package com.norletix.go_app.views.list.resolved_issues

import com.norletix.go_app.models.issue.Issue

interface ResolvedIssuesDetailsListener {
    fun issueSelected(issue: Issue)
}
