/*
 * Declares how inspection forms enter the upload queue, with R as the result type of an immediate
 * submission.
 */
package com.norletix.go_app.services.inspections

import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm

interface InspectionQueueService<R> {
    fun addToQueue(submittedInspectionForm: SubmittedInspectionForm)
    suspend fun submitForm(submittedInspectionForm: SubmittedInspectionForm): R
    suspend fun delete(submittedInspectionForm: SubmittedInspectionForm)
}
