package com.norletix.go_app.features.homev2.ui

import com.norletix.go_app.features.homev2.ActivityEvents
import com.norletix.go_app.features.issues.view.list.IssueClickPayload

/**
 * Lambda to handle issue click events by triggering the corresponding activity event.
 * This occurs when an issue is clicked.
 *
 * @property onActivityEvent lambda to trigger the activity event.
 */
private class IssueClickHandler(
    private val onActivityEvent: (ActivityEvents) -> Unit
) : (IssueClickPayload) -> Unit {
    /**
     * The payload from the issue list goes into ShowIssue unchanged, with no checks or filtering
     * here.
     */
    override fun invoke(clickPayload: IssueClickPayload) {
        onActivityEvent(ActivityEvents.ShowIssue(clickPayload))
    }
}
