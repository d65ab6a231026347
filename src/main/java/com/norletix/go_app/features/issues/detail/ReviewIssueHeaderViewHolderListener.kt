/*
 * Receives the ButtonAction of whichever header button the user tapped.
 */
package com.norletix.go_app.features.issues.detail

interface ReviewIssueHeaderViewHolderListener {
    fun buttonPressed(action: ReviewIssueHeaderViewHolder.ButtonAction)
}
