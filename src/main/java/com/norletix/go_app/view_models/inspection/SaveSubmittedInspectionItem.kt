/*
 * Persists an inspection item as it stands under the current submitted form id, without calling
 * any update method on it first.
 */
package com.norletix.go_app.view_models.inspection

import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem

suspend fun InspectionViewModel.saveSubmittedInspectionItem(submittedInspectionItem: SubmittedInspectionItem) {
    submittedInspectionFormRepository.updateSubmittedInspectionItem(
        submittedInspectionItem,
        submittedInspectionFormId.value
    )
}
