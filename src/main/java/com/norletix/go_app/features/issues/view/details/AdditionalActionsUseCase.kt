/*
 * Builds the ordered list of extra actions for an issue: a watch toggle always comes first, then
 * assignment for open or overdue issues, then deletion when permitted.
 */
package com.norletix.go_app.features.issues.view.details

import com.norletix.go_app.features.issues.domain.Issue
import com.norletix.go_app.features.issues.view.IssueState
import com.norletix.go_app.usecase.UseCase

class AdditionalActionsUseCase(private val issue: Issue) : UseCase<List<AdditionalAction>> {

    private val assignableStates = setOf(IssueState.OPEN, IssueState.OVERDUE)

    override operator fun invoke(): List<AdditionalAction> {
        return buildList {
            // Exactly one of the two watch entries is added, matching the current watched flag.
            add(if (issue.watched) AdditionalAction.StopWatching else AdditionalAction.StartWatching)
            if (assignableStates.contains(issue.state)) add(AdditionalAction.AssignToContacts)
            if (issue.permissions.canDelete) add(AdditionalAction.Delete)
        }
    }
}
