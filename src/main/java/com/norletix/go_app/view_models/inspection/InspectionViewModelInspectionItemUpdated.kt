/*
 * Persists one edited inspection item through the repository, tagged with the view model's current
 * submitted form id, which may be null.
 */
package com.norletix.go_app.view_models.inspection

import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem

suspend fun InspectionViewModel.saveInspectionItem(inspectionItem: SubmittedInspectionItem) {
    submittedInspectionFormRepository.updateSubmittedInspectionItem(
        inspectionItem,
        submittedInspectionFormId.value,
    )
}
