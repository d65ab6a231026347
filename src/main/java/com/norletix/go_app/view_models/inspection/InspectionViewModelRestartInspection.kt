/*
 * Restarts the current submitted form through the repository, passing its possibly null id and an
 * optional inspection form.
 */
package com.norletix.go_app.view_models.inspection

import com.norletix.go_app.models.inspection_form.InspectionForm

suspend fun InspectionViewModel.restartSubmittedInspection(inspectionForm: InspectionForm?) {
    submittedInspectionFormRepository.restartForm(
        submittedInspectionFormId.value,
        inspectionForm,
    )
}
