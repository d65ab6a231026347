/*
 * Records a text result, or null, with an optional location on an inspection item, then persists
 * the item under the current submitted form id.
 */
package com.norletix.go_app.view_models.inspection

import android.location.Location
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem

suspend fun InspectionViewModel.saveSubmittedInspectionItemResult(
    submittedInspectionItem: SubmittedInspectionItem,
    value: String?,
    location: Location?
) {
    submittedInspectionItem.resultUpdated(
        value,
        location
    )

    // This must follow resultUpdated so that the saved item includes the new value.
    submittedInspectionFormRepository.updateSubmittedInspectionItem(
        submittedInspectionItem,
        submittedInspectionFormId.value
    )
}
