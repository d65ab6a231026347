/*
 * After a submission error, reloads the local submitted form by id and reselects its inspection
 * form; any null along the chain skips this.
 */
package com.norletix.go_app.view_models.inspection

suspend fun InspectionViewModel.handleSubmissionError() {
    submittedInspectionFormId.value?.let { id ->
        submittedInspectionFormRepository
            .getLocalSubmittedInspectionForm(id)
            ?.inspectionForm
            ?.also { selectInspectionForm(it) }
    }
}
