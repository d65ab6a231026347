/*
 * Sends the loaded submitted form to the repository queue with location, connectivity and the
 * user's offline-inspection setting.
 */
package com.norletix.go_app.view_models.inspection

import android.location.Location

suspend fun InspectionViewModel.queueSubmittedInspection(
    location: Location?,
    isOnline: Boolean,
) {
    // When no form is loaded, nothing is queued and inspectionSubmitted is not called.
    submittedInspectionForm.value?.run {
        submittedInspectionFormRepository.queueForm(
            this,
            location,
            isOnline,
            userPreferencesService.isOfflineInspectionsToggledOn(),
        )
        inspectionSubmitted()
    }
}
