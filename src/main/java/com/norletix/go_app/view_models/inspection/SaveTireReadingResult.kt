/*
 * Follows the same two steps as saveSubmittedInspectionItemResult, but with a tire reading result:
 * resultUpdated receives the reading and location, then the repository saves the item under the
 * current form id.
 */
package com.norletix.go_app.view_models.inspection

import android.location.Location
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import com.norletix.go_app.models.submitted_inspection_item_result.TireReadingInspectionResult

suspend fun InspectionViewModel.saveTireReadingResult(
    submittedInspectionItem: SubmittedInspectionItem,
    result: TireReadingInspectionResult?,
    location: Location?
) {
    submittedInspectionItem.resultUpdated(
        result,
        location
    )

    // The save runs after resultUpdated so that the stored item carries the new reading.
    submittedInspectionFormRepository.updateSubmittedInspectionItem(
        submittedInspectionItem,
        submittedInspectionFormId.value
    )
}
