/*
 * Logs the arguments, then passes the item, image and location to the repository's photo update
 * along with the current form id.
 */
package com.norletix.go_app.view_models.inspection

import android.location.Location
import com.norletix.go.common.model.Image
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import timber.log.Timber

suspend fun InspectionViewModel.saveItemFileUrl(
    submittedInspectionItem: SubmittedInspectionItem?,
    image: Image?,
    location: Location?,
) {
    Timber.d(
        "updateFileUrlOnSubmittedInspectionItem: %s, %s",
        submittedInspectionItem,
        image,
    )
    // Item and image may both be null; this function passes them on unchecked.
    submittedInspectionFormRepository.updatePhotoOnSubmittedInspectionItem(
        submittedInspectionItem,
        submittedInspectionFormId.value,
        image,
        location,
    )
}
