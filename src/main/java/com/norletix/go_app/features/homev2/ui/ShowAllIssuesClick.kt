package com.norletix.go_app.features.homev2.ui

import com.norletix.go_app.features.homev2.ActivityEvents

/**
 * Lambda to show all issues by triggering the corresponding activity event.
 *
 * @property onActivityEvent lambda to trigger the activity event.
 */
private class ShowAllIssuesClick(
    private val onActivityEvent: (ActivityEvents) -> Unit
) : () -> Unit {
    /**
     * Takes no arguments, so each call emits ShowAllIssues with nothing attached.
     */
    override fun invoke() = onActivityEvent(ActivityEvents.ShowAllIssues)
}
