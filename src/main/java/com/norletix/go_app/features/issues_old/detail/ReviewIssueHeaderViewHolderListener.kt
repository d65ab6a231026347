/*
 * Callback that receives the action of a tapped review header button.
 */
package com.norletix.go_app.features.issues_old.detail

interface ReviewIssueHeaderViewHolderListener {
    fun buttonPressed(action: ReviewIssueHeaderViewHolder.ButtonAction)
}
