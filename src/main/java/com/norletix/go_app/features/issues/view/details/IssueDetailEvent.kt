/*
 * User intents sent from the issue detail screen, grouped into resolving, reopening, watching and
 * assigning. The objects carry no data, and each data class carries the note, action or contacts
 * it needs.
 */
package com.norletix.go_app.features.issues.view.details

import com.norletix.go_app.features.selectors.contacts.Contact

sealed class IssueDetailEvent {
    object Reload : IssueDetailEvent()

    /**
     * Wraps whichever AdditionalAction entry was chosen from the menu.
     */
    data class AdditionalActionClicked(val action: AdditionalAction) : IssueDetailEvent()

    // Resolving
    object ResolveClicked : IssueDetailEvent()

    data class CloseWithNote(val note: String) : IssueDetailEvent()
    data class ResolveWithAction(val action: ResolveAction) : IssueDetailEvent()
    data class ResolveWithNote(val note: String) : IssueDetailEvent()

    // Reopening
    object Reopen : IssueDetailEvent()

    // Watching
    object StartWatching : IssueDetailEvent()
    object StopWatching : IssueDetailEvent()

    data class UpdateAssignees(val assignees: List<Contact>) : IssueDetailEvent()

    object AdditionalActionMenuClicked : IssueDetailEvent()

    /**
     * Carries no payload and names no action.
     */
    object None : IssueDetailEvent()
}
