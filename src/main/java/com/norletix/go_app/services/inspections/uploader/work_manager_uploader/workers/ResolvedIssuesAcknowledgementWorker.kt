/*
 * Uploads the signature image of a submitted form's resolved-issues review and stores the returned
 * URL on the form. doWork loads the local form using the id in the input data. It returns success
 * early when the form has no review or the signature already has a URL, so running it again after
 * a saved upload does nothing. Otherwise it uploads the file at localUri as a Photo attachment,
 * copies the review with the new signatureFileUrl and saves the form. Failures other than
 * cancellation are retried until the attempt count passes the remote-config limit; after that they
 * are logged, tracked and reported as failure.
 */
package com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers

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
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

@HiltWorker
class ResolvedIssuesAcknowledgementWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val submittedInspectionFormRepository: SubmittedInspectionFormRepository,
    private val filePickerService: FileService,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val analyticsService: AnalyticsService,
) : CoroutineWorker(appContext, workerParams) {

    companion object {
        val TAG: String = ResolvedIssuesAcknowledgementWorker::class.java.simpleName
    }

    override suspend fun doWork(): Result {
        // Declared outside the try so the catch block can include the form's id and vehicle in
        // analytics; it stays null if loading failed.
        var submittedInspectionForm: SubmittedInspectionForm? = null

        try {
            // If the key is missing, the id is -1.
            val inspectionFormId = inputData.getInt("WORK_REQUEST_ARG_INSPECTION_FORM_ID", -1)

            submittedInspectionForm = submittedInspectionFormRepository.getLocalSubmittedInspectionForm(inspectionFormId)
                ?: throw IllegalStateException("submitted inspection form not found")

            val issuesReviews =
                submittedInspectionForm.issuesReviews ?: return Result.success()
            val resolvedIssueReview =
                issuesReviews.resolvedIssuesReview ?: return Result.success()

            if (resolvedIssueReview.signatureFileUrl != null) return Result.success()

            val uriString =
                resolvedIssueReview.localUri ?: throw IllegalStateException("localUri is null")

            val fileUri = Uri.parse(uriString)

            // The file name is the segment after the last slash of the local URI string.
            val fileName = uriString.split("/").last()

            // A null response makes !! throw, and that error goes through the same retry-or-fail
            // handling as any other exception.
            val uploadResponse = filePickerService.uploadAsset(fileUri, Attachment.AttachmentType.Photo, fileName)!!
            submittedInspectionForm.issuesReviews = issuesReviews.copy(
                resolvedIssuesReview = resolvedIssueReview.copy(
                    signatureFileUrl = uploadResponse.url,
                ),
            )

            submittedInspectionFormRepository.updateInspectionForm(submittedInspectionForm)
            return Result.success()
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            // The comparison is strictly greater than, so with a limit of 3, attempts 0 through 3
            // retry and attempt 4 fails.
            return if (runAttemptCount > remoteConfigRepository.inspectionQueueRetryCount) {
                trackFailure(ex, submittedInspectionForm)
                Result.failure()
            } else {
                Result.retry()
            }
        }
    }

    private fun trackFailure(ex: Exception, form: SubmittedInspectionForm?) {
        Timber.tag(ResolvedIssuesAcknowledgementWorker::class.java.simpleName).e(ex)
        // When the form could not be loaded, the id and vehicle values are sent as null.
        analyticsService.track(
            "inspection_form_resolved_issues_acknowledgement_failed",
            mapOf(
                "inspection_form_id" to form?.inspectionFormId,
                "vehicle_id" to form?.vehicleId,
                "error_message" to ex.localizedMessage,
                "inspection_queue_version" to "v2",
            ),
        )
    }
}
