/*
 * Hands an issue resolution to the repository together with the current submitted inspection form
 * id.
 */
package com.norletix.go_app.view_models.inspection

import com.norletix.go_app.models.issue_resolution.IssueResolution

suspend fun InspectionViewModel.saveIssueResolution(issueResolution: IssueResolution) {
    submittedInspectionFormRepository.updateIssueResolution(issueResolution, submittedInspectionFormId.value)
}
