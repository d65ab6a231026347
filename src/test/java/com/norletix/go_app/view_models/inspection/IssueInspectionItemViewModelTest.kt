/*
 * Feeds IssueInspectionItemViewModel issue lists and forms directly, with no fakes. It checks
 * which issue and which resolution the model holds for the issue id in its saved state.
 */
package com.norletix.go_app.view_models.inspection

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.norletix.go_app.models.inspection_item_issue.InspectionItemIssue
import com.norletix.go_app.models.issue_resolution.IssueResolution
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Inspections: the open issue of a failed inspection item following the resolutions chosen on the form. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IssueInspectionItemViewModelTest {
    private fun issue(id: Int) = InspectionItemIssue().apply { this.id = id }
    private fun form(vararg resolutions: IssueResolution) = SubmittedInspectionForm(issueResolutionsAttributes = arrayListOf(*resolutions))

    @Test
    fun followsItsOwnIssueAndTheFirstResolutionForIt() {
        val vm = IssueInspectionItemViewModel(SavedStateHandle(mapOf("com.norletix.go_app.inspection_item_issue_id" to 5)))
        val mine = issue(5)
        // The held issue is the listed one with id 5, compared by identity, and it becomes null
        // once id 5 leaves the list.
        vm.resolvedInspectionItemIssuesUpdated(listOf(issue(4), mine))
        assertSame(mine, vm.inspectionItemIssue())
        vm.resolvedInspectionItemIssuesUpdated(listOf(issue(4)))
        assertNull(vm.inspectionItemIssue())

        val first = IssueResolution(issueId = 5, confirmedAt = "2026-03-01T00:00:00.000Z")
        // Of the two resolutions for issue 5, the first is taken, not the later rejected one.
        vm.submittedInspectionFormUpdated(form(IssueResolution(issueId = 4), first, IssueResolution(issueId = 5, rejectedAt = "x")))
        assertSame(first, vm.issueResolutionUpdated.value)
        // A form with no resolution for issue 5 leaves the earlier value in place.
        vm.submittedInspectionFormUpdated(form(IssueResolution(issueId = 9)))
        assertSame(first, vm.issueResolutionUpdated.value)
    }
}
