/*
 * Records a meter entry on an inspection item, then persists the changed item under the current
 * submitted form id.
 */
package com.norletix.go_app.view_models.inspection

import android.location.Location
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem

suspend fun InspectionViewModel.saveMeterEntry(
    submittedInspectionItem: SubmittedInspectionItem,
    meterValue: Double?,
    isVoid: Boolean,
    isPrimaryMeter: Boolean,
    location: Location?
) {
    submittedInspectionItem.meterEntryUpdated(
        meterValue,
        isVoid,
        isPrimaryMeter,
        location
    )

    // This runs after meterEntryUpdated so that the repository receives the item already holding
    // the new meter data.
    submittedInspectionFormRepository.updateSubmittedInspectionItem(
        submittedInspectionItem,
        submittedInspectionFormId.value
    )
}
