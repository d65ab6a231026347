/*
 * Declares how a submitted inspection form is uploaded, returning the resulting form wrapped in a
 * Result, and how one is deleted.
 */
package com.norletix.go_app.services.inspections.uploader

import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm

interface InspectionUploader {
    suspend fun upload(
        submittedInspectionForm: SubmittedInspectionForm,
        shouldReplace: Boolean,
        expedited: Boolean
    ): Result<SubmittedInspectionForm>
    suspend fun delete(submittedInspectionForm: SubmittedInspectionForm)
}
