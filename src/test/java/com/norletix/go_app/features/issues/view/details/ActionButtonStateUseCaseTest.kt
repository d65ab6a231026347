/*
 * Checks which single action button the details screen shows by building issues that differ in
 * state, edit permission, resolution note, watched flag and linked work orders, and calling the
 * use case directly.
 */
package com.norletix.go_app.features.issues.view.details

import com.norletix.go_app.features.issues.domain.Issue
import com.norletix.go_app.features.issues.domain.ResolutionOrClosureDetails
import com.norletix.go_app.features.issues.view.IssuePermissions
import com.norletix.go_app.features.issues.view.IssueState
import com.norletix.go_app.models.work_order.WorkOrder
import org.junit.Assert.assertEquals
import org.junit.Test

/** The details screen's one action button: Resolve, Reopen or a watch toggle, by state, permission, note and linked work orders. */
class ActionButtonStateUseCaseTest {
    /**
     * Defaults to an editable, unwatched issue with no note and no linked work orders (null rather
     * than an empty list); the use case instance is invoked as a function.
     */
    private fun button(state: IssueState, canEdit: Boolean = true, note: String? = null, watched: Boolean = false, linked: Boolean = false) =
        ActionButtonStateUseCase(Issue(1, 1, state, 1, "Vehicle", "Truck", watched = watched, permissions = IssuePermissions(canEdit = canEdit),
            resolution = ResolutionOrClosureDetails(1, null, note), linkedWorkOrders = if (linked) listOf(WorkOrder()) else null))()

    @Test
    fun aClosedOrResolvedIssueOffersReopenOnlyWithItsNote() {
        // Only a closed or resolved issue with a non-empty note offers Reopen; with no note the
        // button falls back to the watch toggle, an empty note counts as none, and watched picks
        // StopWatching.
        assertEquals(ActionButtonState.Reopen, button(IssueState.CLOSED, note = "Hose replaced"))
        assertEquals(ActionButtonState.StartWatching, button(IssueState.CLOSED))
        assertEquals(ActionButtonState.StopWatching, button(IssueState.RESOLVED, note = "", watched = true))
    }

    @Test
    fun anOpenIssueIsResolvedHereOnlyByAnEditorAndWithoutLinkedWorkOrders() {
        // Overdue is treated like open, so an editor gets Resolve, while linked work orders or no
        // edit permission fall back to the watch toggle.
        assertEquals(ActionButtonState.Resolve, button(IssueState.OVERDUE))
        assertEquals(ActionButtonState.StartWatching, button(IssueState.OPEN, linked = true))
        assertEquals(ActionButtonState.StopWatching, button(IssueState.OPEN, canEdit = false, watched = true))
    }
}
