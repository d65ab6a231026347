/*
 * Picks the one primary action for an issue from its edit permission, state, linked work orders,
 * resolution note and watched flag. The when branches are checked top to bottom, so earlier rules
 * win.
 */
package com.norletix.go_app.features.issues.view.details

import com.norletix.go_app.features.issues.domain.Issue
import com.norletix.go_app.features.issues.view.IssueState
import com.norletix.go_app.usecase.UseCase

class ActionButtonStateUseCase(private val issue: Issue) : UseCase<ActionButtonState> {

    private val resolvableStates = setOf(IssueState.OPEN, IssueState.OVERDUE)
    private val resolvedStates = setOf(IssueState.RESOLVED, IssueState.CLOSED)

    override operator fun invoke(): ActionButtonState {

        val userCanEditIssue = issue.permissions.canEdit
        val issueHasLinkedWorkOrders =
            issue.linkedWorkOrders.isNullOrEmpty().not()

        val issueIsResolvable =
            resolvableStates.contains(issue.state) && issueHasLinkedWorkOrders.not()

        val issueIsResolved = resolvedStates.contains(issue.state)

        // A null resolution, a null note and an empty note all count as missing.
        val missingResolutionNote = issue.resolution?.note.isNullOrEmpty()

        return when {
            userCanEditIssue && issueIsResolvable -> ActionButtonState.Resolve
            // These two branches must come before the Reopen rule, so a resolved or closed issue
            // with no note gets a watch toggle instead of Reopen.
            userCanEditIssue && issueIsResolved && missingResolutionNote && issue.watched -> ActionButtonState.StopWatching
            userCanEditIssue && issueIsResolved && missingResolutionNote && issue.watched.not() -> ActionButtonState.StartWatching
            userCanEditIssue && issueIsResolved -> ActionButtonState.Reopen
            // Example: an editable OPEN issue with one linked work order is not resolvable, so if
            // watched it ends here as StopWatching.
            issue.watched -> ActionButtonState.StopWatching
            else -> ActionButtonState.StartWatching
        }
    }
}
