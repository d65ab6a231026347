/*
 * Runs as a WorkManager coroutine job that uploads the signature image of a locally stored
 * inspection form's open-issues review and saves the returned URL on the form. doWork loads the
 * form by the id in the input data. It ends as success for forms with no review or whose review
 * already has a URL. Otherwise it uploads the file at the review's local URI through the file
 * service, writes the URL into a copied review and saves the form. Any error other than
 * cancellation becomes a retry until the attempt count passes the remote-configured limit, then a
 * tracked failure.
 */
package com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers

import dagger.assisted.AssistedInject

import dagger.assisted.Assisted

import android.content.Context
import android.net.Uri
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.norletix.go.common.global.repository.RemoteConfigRepository
import com.norletix.go.common.model.Attachment
import com.norletix.go.common.session.tracker.AnalyticsService
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository
import com.norletix.go_app.services.FileService
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

@HiltWorker
class OpenIssuesAcknowledgementWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val submittedInspectionFormRepository: SubmittedInspectionFormRepository,
    private val filePickerService: FileService,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val analyticsService: AnalyticsService,
) : CoroutineWorker(appContext, workerParams) {
    companion object {
        val TAG: String = OpenIssuesAcknowledgementWorker::class.java.simpleName
    }

    /**
     * Logs the error and sends an analytics event; the form is null when loading it failed, and
     * its ids are then sent as null.
     */
    private fun trackFailure(ex: Exception, submittedInspectionForm: SubmittedInspectionForm?) {
        Timber.tag(OpenIssuesAcknowledgementWorker::class.java.simpleName).e(ex)
        analyticsService.track(
            "inspection_form_open_issues_acknowledgement_failed",
            mapOf(
                "inspection_form_id" to submittedInspectionForm?.inspectionFormId,
                "vehicle_id" to submittedInspectionForm?.vehicleId,
                "error_message" to ex.localizedMessage,
                "inspection_queue_version" to "v2",
            )
        )
    }

    override suspend fun doWork(): Result {
        // A missing id reads as -1 and is passed to the lookup unchanged.
        val formId = inputData.getInt("WORK_REQUEST_ARG_INSPECTION_FORM_ID", -1)
        // Declared outside the try so the catch can hand whatever was loaded to trackFailure.
        var submittedInspectionForm: SubmittedInspectionForm? = null
        try {
            submittedInspectionForm = submittedInspectionFormRepository.getLocalSubmittedInspectionForm(formId)
                ?: throw IllegalStateException("submitted inspection form not found")

            val openIssuesReview = submittedInspectionForm.issuesReviews?.openIssuesReview
            // A non-null signatureFileUrl means the upload already happened, so a rerun ends as
            // success without uploading again.
            val shouldContinue = openIssuesReview?.signatureFileUrl == null

            if (openIssuesReview == null || !shouldContinue) {
                return Result.success()
            }
            val localUri = openIssuesReview.localUri
                ?: throw IllegalStateException("localUri is null")

            val uri = Uri.parse(localUri)
            val fileName = localUri.substringAfterLast("/")
            // A null response throws here, and the generic catch turns that into a retry or a
            // failure.
            val response = filePickerService.uploadAsset(uri, Attachment.AttachmentType.Photo, fileName)!!

            // The review was read from a non-null issuesReviews, so this copy replaces it with the
            // URL set.
            submittedInspectionForm.issuesReviews = submittedInspectionForm.issuesReviews?.copy(
                openIssuesReview = openIssuesReview.copy(signatureFileUrl = response.url)
            )

            submittedInspectionFormRepository.updateInspectionForm(submittedInspectionForm)
            return Result.success()

        } catch (e: CancellationException) {
            // Rethrown so a cancelled job is neither counted as a failed attempt nor retried.
            throw e
        } catch (e: Exception) {
            // runAttemptCount starts at 0; with a limit of 3, counts 0 to 3 retry and the fifth
            // run (count 4) fails.
            return if (runAttemptCount > remoteConfigRepository.inspectionQueueRetryCount) {
                trackFailure(e, submittedInspectionForm)
                Result.failure()
            } else {
                Result.retry()
            }
        }
    }
}
