/*
 * Passes a meter photo, or null, to the repository for one of an item's meters, chosen by
 * isPrimaryMeter, within the current submitted form.
 */
package com.norletix.go_app.view_models.inspection

import com.norletix.go.common.model.Image
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem

suspend fun InspectionViewModel.saveMeterEntryPhoto(
    submittedInspectionItem: SubmittedInspectionItem,
    image: Image?,
    isPrimaryMeter: Boolean
) {
    // The item itself is not updated here first, unlike in saveMeterEntry.
    submittedInspectionFormRepository.updateMeterEntryPhotoOnSubmittedInspectionItem(
        submittedInspectionItem,
        submittedInspectionFormId.value,
        image,
        isPrimaryMeter
    )
}
