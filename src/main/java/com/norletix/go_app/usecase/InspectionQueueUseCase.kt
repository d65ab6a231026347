package com.norletix.go_app.usecase

import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.services.inspections.InspectionQueueService
import timber.log.Timber
import javax.inject.Inject

class InspectionQueueUseCase @Inject constructor(
    val service: InspectionQueueService<Result<SubmittedInspectionForm>>
) {
    fun queue(form: SubmittedInspectionForm) {
        // Queue failures are logged and rethrown, so the caller is told the form wasn't queued.
        try {
            service.addToQueue(form)
        } catch (exception: Exception) {
            Timber.e(exception)
            throw exception
        }
    }

    /**
     * Unlike submit, errors here reach the caller.
     */
    suspend fun delete(form: SubmittedInspectionForm) {
        service.delete(form)
    }

    suspend fun submit(form: SubmittedInspectionForm): Result<SubmittedInspectionForm> {
        // Any exception becomes a failed Result, so callers handle one error path.
        return try {
            service.submitForm(form)
        } catch (exception: Exception) {
            Timber.e(exception)
            Result.failure(exception)
        }
    }
}
