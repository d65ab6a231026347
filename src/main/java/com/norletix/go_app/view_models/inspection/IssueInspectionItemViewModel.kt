/*
 * Follows one inspection item issue, whose id must be in the saved state. Callers push whole issue
 * lists or whole submitted forms, and the matching entries are posted to two LiveData streams.
 */
package com.norletix.go_app.view_models.inspection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.norletix.go_app.models.inspection_item_issue.InspectionItemIssue
import com.norletix.go_app.models.issue_resolution.IssueResolution
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import javax.inject.Inject

class IssueInspectionItemViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle
) : ViewModel() {

  /**
   * If the argument is absent, construction fails with IllegalStateException.
   */
  private val inspectionItemIssueId = savedStateHandle.get<Int>("com.norletix.go_app.inspection_item_issue_id")
    ?: throw IllegalStateException("inspection item issue id is required")

  private val _inspectionItemIssue = MutableLiveData<InspectionItemIssue?>()
  val inspectionItemIssueUpdate: LiveData<InspectionItemIssue?> get() = _inspectionItemIssue

  fun inspectionItemIssue(): InspectionItemIssue? = _inspectionItemIssue.value

  private val _issueResolution = MutableLiveData<IssueResolution>()
  val issueResolutionUpdated: LiveData<IssueResolution> get() = _issueResolution

  fun resolvedInspectionItemIssuesUpdated(resolvedInspectionItemIssues: List<InspectionItemIssue>) {
    // This sets null when no issue in the list matches, so observers see the issue disappear.
    _inspectionItemIssue.value = resolvedInspectionItemIssues.find { it.id == inspectionItemIssueId }
  }

  fun submittedInspectionFormUpdated(submittedInspectionForm: SubmittedInspectionForm) {
    // Unlike the issue, the resolution keeps its previous value when the form has no resolutions
    // or none match. Only the first match is posted.
    submittedInspectionForm.issueResolutionsAttributes?.forEach { resolution ->
      if (resolution.issueId == inspectionItemIssueId) {
        _issueResolution.value = resolution
        return
      }
    }
  }
}
