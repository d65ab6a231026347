/*
 * Pairs a submitted inspection form with whether its processing has finished, for one upload list
 * row.
 */
package com.norletix.go_app.features.inspection_uploads

import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm

data class InspectionUploadModel(
    val submittedInspectionForm: SubmittedInspectionForm,
    val finishedProcessing: Boolean
)
