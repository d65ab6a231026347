/*
 * Callback a watched-issue row uses to report which issue was tapped.
 */
package com.norletix.go_app.features.home

import com.norletix.go_app.models.issue.Issue

@Deprecated("This view holder is being removed with the introduction of issue priority.")
interface WatchedIssueViewHolderListener {
    fun onWatchedIssueSelected(issue: Issue)
}
