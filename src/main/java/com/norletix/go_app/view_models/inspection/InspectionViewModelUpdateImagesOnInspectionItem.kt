/*
 * Saves an item's images after refreshing its count, without wiping a result already stored on the
 * form's matching item when the incoming copy has none.
 */
package com.norletix.go_app.view_models.inspection

import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem

suspend fun InspectionViewModel.saveItemImages(submittedInspectionItem: SubmittedInspectionItem) {
    // A null images list sets imagesCount to null, not zero.
    submittedInspectionItem.imagesCount = submittedInspectionItem.images?.size


    if (submittedInspectionItem.result != null) {
        submittedInspectionFormRepository.updateSubmittedInspectionItem(
            submittedInspectionItem,
            submittedInspectionFormId.value,
        )
    } else {
        // Gets the loaded form's item with the same inspectionItemId, or null if there is no form
        // or no match.
        val inspectionItem = submittedInspectionForm.value
            ?.run {
                this.submittedInspectionItems
                    ?.find {
                        it.inspectionItemId == submittedInspectionItem.inspectionItemId
                    }
            }
        if (inspectionItem?.result != null && submittedInspectionItem.result == null) {
            // Update only the images of the existing item without overwriting the result
            inspectionItem.apply {
                // The stored item is changed in place, so the loaded form also shows the new
                // images.
                images = submittedInspectionItem.images
                imagesCount = submittedInspectionItem.imagesCount
            }.also { item ->
                submittedInspectionFormRepository.updateSubmittedInspectionItem(
                    item,
                    submittedInspectionFormId.value,
                )
            }
        } else {
            // Reached when there is no stored result, so the incoming item is saved unchanged.
            submittedInspectionFormRepository.updateSubmittedInspectionItem(
                submittedInspectionItem,
                submittedInspectionFormId.value,
            )
        }
    }
}
