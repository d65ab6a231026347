/*
 * Uploads one locally stored submitted inspection form, chosen by an integer id in the work input,
 * and then removes it and its comments from local storage. doWork loads the form, uploads it, and
 * then runs recovery tracking, local cleanup and success tracking in that order. An HTTP error
 * whose body names submission_identifier counts as success. Other HTTP errors store a display
 * message on the form, then retry or fail based on the attempt count and the body's shape. Any
 * other exception stores a generic message by id and retries until the remote-config retry count
 * is passed.
 */
package com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers

import dagger.assisted.AssistedInject

import dagger.assisted.Assisted

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.norletix.go.common.global.repository.RemoteConfigRepository
import com.norletix.go.common.session.tracker.AnalyticsService
import com.norletix.go_app.R
import com.norletix.go_app.event_bus_events.SubmittedInspectionFormsChangedEvent
import com.norletix.go_app.globals.NorletixConstants
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.repositories.comment.InspectionCommentRepository
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import retrofit2.HttpException
import timber.log.Timber

/**
 * WorkManager supplies the context and parameters through assisted injection, and Hilt provides
 * the repositories and analytics service.
 */
@HiltWorker
class InspectionFormUploadWorker @AssistedInject constructor(
    @Assisted val appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val submittedInspectionFormRepository: SubmittedInspectionFormRepository,
    private val inspectionCommentRepository: InspectionCommentRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val analyticsService: AnalyticsService,
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Does nothing when the form has no id. Comments are deleted only when commentsCount is above
     * zero, so a null count skips that step. The form is then deleted, and the event is posted
     * last so listeners reload after both deletions.
     */
    private suspend fun completeSubmission(submittedInspectionForm: SubmittedInspectionForm) {
        submittedInspectionForm.id?.let { inspectionId ->
            if (submittedInspectionForm.commentsCount?.let { it > 0 } == true) {
                inspectionCommentRepository.deleteFromInspection(
                    submittedInspectionForm.id,
                    submittedInspectionForm.vehicleId,
                )
            }
            submittedInspectionFormRepository.deleteInspectionForm(inspectionId)
            EventBus.getDefault().post(SubmittedInspectionFormsChangedEvent)
        }
    }

    /**
     * Builds the notification shown while the upload runs in the foreground. It uses the
     * "notifications" channel and is low priority and silent.
     */
    private fun createNotification(): Notification {
        return NotificationCompat.Builder(appContext, "notifications")
            .setSmallIcon(R.drawable.ic_norletix_logo)
            .setContentTitle(appContext.getString(R.string.worker_inspection_upload_in_progress))
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setSilent(true)
            .build()
    }

    /**
     * Returns false rather than throwing on a body that is not JSON or has no "errors" object. For
     * example, {"errors":{"submission_identifier":["taken"]}} gives true, while
     * {"errors":{"name":[]}} gives false.
     */
    private fun isInspectionAlreadySubmittedError(json: String): Boolean {
        val errors = runCatching { JSONObject(json).getJSONObject("errors") }.getOrNull() ?: return false
        return errors.has("submission_identifier")
    }

    /**
     * True for any body with a top-level "errors" object, whatever keys it holds. For example,
     * {"errors":{}} gives true and {"message":"x"} gives false.
     */
    private fun recoverable(json: String): Boolean {
        return runCatching { JSONObject(json).getJSONObject("errors") }.getOrNull() != null
    }

    @Throws(IOException::class)
    private fun trackFailure(
        ex: Exception,
        submittedInspectionForm: SubmittedInspectionForm?,
        recoverable: Boolean,
    ) {
        Timber.tag(TAG).e(ex)
        var event = "inspection_failed_unrecoverable"
        if (recoverable) {
            event = "inspection_failed_recoverable"
        }
        analyticsService.track(
            event,
            mutableMapOf(
                "inspection_form_id" to submittedInspectionForm?.inspectionFormId,
                "vehicle_id" to submittedInspectionForm?.vehicleId,
                "errorJson" to submittedInspectionForm?.errorJson,
                "error_message" to ex.localizedMessage + " - " + ((ex as? HttpException)?.response()?.errorBody()?.string()),
                "inspection_queue_version" to "v2",
                "is_offline" to submittedInspectionForm?.submittedOffline,
            )
        )
    }

    /**
     * Sends an event only when the form's stored errorJson parses with an "errors" object, meaning
     * an earlier attempt failed with a server error body. A null errorJson throws inside
     * runCatching and skips the event. So does a stored plain-text message, such as the timeout
     * string.
     */
    private fun trackRecovery(submittedInspectionForm: SubmittedInspectionForm?) {
        if (submittedInspectionForm == null || runCatching { JSONObject(submittedInspectionForm.errorJson!!).getJSONObject("errors") }.getOrNull() == null
        ) return
        Timber.tag(TAG).i("Inspection successfully recovered")
        analyticsService.track(
            "failed_inspection_recovered",
            mutableMapOf(
                "inspection_form_id" to submittedInspectionForm?.inspectionFormId,
                "vehicle_id" to submittedInspectionForm?.vehicleId,
                "errorJson" to submittedInspectionForm?.errorJson,
                "inspection_queue_version" to "v2",
                "is_offline" to submittedInspectionForm?.submittedOffline
            )
        )
    }

    /**
     * Unlike trackRecovery, this always sends its event.
     */
    private fun trackSuccess(submittedInspectionForm: SubmittedInspectionForm?) {
        Timber.tag(TAG).i("Inspection successfully submitted")
        analyticsService.track(
            "inspection_succeeded",
            mutableMapOf(
                "inspection_form_id" to submittedInspectionForm?.inspectionFormId,
                "vehicle_id" to submittedInspectionForm?.vehicleId,
                "errorJson" to submittedInspectionForm?.errorJson,
                "inspection_queue_version" to "v2",
                "is_offline" to submittedInspectionForm?.submittedOffline,
            )
        )
    }

    override suspend fun doWork(): Result {
        // A missing id becomes -1. If no local form is found, the IllegalStateException below
        // falls to the generic catch.
        val inspectionFormId = inputData.getInt("WORK_REQUEST_ARG_INSPECTION_FORM_ID", -1)
        // Declared outside try so the catch blocks can use a form that was loaded before the
        // failure. It stays null if the lookup failed.
        var submittedInspectionForm: SubmittedInspectionForm? = null
        return try {
            submittedInspectionForm =
                submittedInspectionFormRepository.getLocalSubmittedInspectionForm(inspectionFormId)
                    ?: throw IllegalStateException("submitted inspection form not found")

            // This must run before upload, because upload receives this same object.
            submittedInspectionForm!!.apply {
                submittedInspectionItemsAttributes = submittedInspectionItems
            }

            submittedInspectionFormRepository.upload(submittedInspectionForm!!)

            // Runs before completeSubmission, while errorJson still holds the value left by an
            // earlier failed attempt.
            trackRecovery(submittedInspectionForm)

            completeSubmission(submittedInspectionForm!!)

            trackSuccess(submittedInspectionForm)

            Result.success()
        } catch (ex: HttpException) {
            // The error body is peeked here, so it stays readable, and reused by both checks below.
            val errorMessage = ex.response()?.errorBody()?.source()?.peek()?.readUtf8()

            // The server reports this form as already submitted, so finish it locally
            if (errorMessage != null && isInspectionAlreadySubmittedError(errorMessage)) {
                // When the form never loaded, nothing is cleaned up, but the work still reports
                // success.
                submittedInspectionForm?.let {
                    trackRecovery(it)
                    completeSubmission(it)
                    trackSuccess(it)
                }

                return Result.success()
            }

            // A body with an "errors" object marks the failure as recoverable.
            val isRecoverable = (errorMessage != null && recoverable(errorMessage))
            // Gateway errors (NorletixConstants.SERVICE_UNAVAILABLE, GATEWAY_TIMEOUT) and
            // REQUEST_TIMEOUT share the timeout message. Other codes show the raw body, or a
            // generic message when there is none.
            val errorToDisplay = when (ex.code()) {
                NorletixConstants.SERVICE_UNAVAILABLE, NorletixConstants.GATEWAY_TIMEOUT ->
                    appContext.getString(
                        R.string.generic_timeout_error_format,
                        ErrorType.INSPECTION_UPLOAD_TIME_OUT.key
                    )

                NorletixConstants.UNAUTHORIZED ->
                    appContext.getString(R.string.generic_unauthorized_error_format, "inspections")

                NorletixConstants.FORBIDDEN ->
                    appContext.getString(R.string.generic_forbidden_error_format, "Inspection Form")

                NorletixConstants.NOT_FOUND ->
                    appContext.getString(R.string.generic_not_found_error_format, "Inspection Form")

                NorletixConstants.REQUEST_TIMEOUT ->
                    appContext.getString(
                        R.string.generic_timeout_error_format,
                        ErrorType.INSPECTION_UPLOAD_TIME_OUT.key
                    )

                else -> errorMessage ?: appContext.getString(R.string.generic_form_error_message)
            }

            // Stores the display message, clears fixedIssue on every item, and persists the form
            // so the stored error is visible locally.
            submittedInspectionForm?.apply {
                this.errorJson = errorToDisplay
                submittedInspectionItems.forEach { it.fixedIssue = false }
                submittedInspectionFormRepository.updateInspectionForm(this)
            }
            // runAttemptCount starts at 0. With a retry count of 3, a non-recoverable error
            // retries on attempts 0 to 3 and fails on attempt 4. A recoverable error fails at once
            // and is tracked as recoverable.
            if (runAttemptCount <= remoteConfigRepository.inspectionQueueRetryCount && !isRecoverable) {
                Result.retry()
            } else {
                trackFailure(ex, submittedInspectionForm, isRecoverable)
                Result.failure()
            }
        } catch (ex: CancellationException) {
            // Rethrown so coroutine cancellation is not caught by the generic Exception branch
            // below.
            throw ex
        } catch (ex: Exception) {
            // The message is written by id, because the form object may never have loaded here.
            val errorToDisplay = appContext.getString(R.string.generic_form_error_message)
            submittedInspectionFormRepository.setInspectionFormErrorJson(
                inspectionFormId,
                errorToDisplay
                )

            // Uses the same threshold as the HTTP branch. Here the failure is always tracked as
            // unrecoverable.
            if (runAttemptCount > remoteConfigRepository.inspectionQueueRetryCount) {
                trackFailure(ex, submittedInspectionForm, false)
                Result.failure()
            } else {
                Result.retry()
            }
        }
    }

    /**
     * Pairs the fixed notification id 10001 with the in-progress notification.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo =
        ForegroundInfo(10001, createNotification())

    /**
     * The key is passed as the format argument of the timeout error string.
     */
    enum class ErrorType(val key: String) {
        INSPECTION_UPLOAD_TIME_OUT("Inspection upload")
    }

    companion object {
        /**
         * Tag used for every Timber log in this worker.
         */
        val TAG = InspectionFormUploadWorker::class.java.simpleName
    }
}
