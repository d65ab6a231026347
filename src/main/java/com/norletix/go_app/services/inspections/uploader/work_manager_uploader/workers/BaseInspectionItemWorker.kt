/*
 * Base class for WorkManager coroutine workers that each handle one inspection item. doWork reads
 * the form and item ids from input data, loads the locally stored form, finds the item, passes it
 * to the subclass's processInspectionItem, then saves it back through the repository. On any error
 * other than cancellation, it stores the subclass's error message on the form and asks for a retry
 * until the run attempt count exceeds retryCount. After that, it logs the failure, sends an
 * analytics event and fails. The work runs in the foreground with a silent, low-priority
 * notification.
 */
package com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers

import android.app.Notification
import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.norletix.go.common.global.repository.RemoteConfigRepository
import com.norletix.go.common.model.Attachment
import com.norletix.go.common.session.tracker.AnalyticsService
import com.norletix.go_app.R
import com.norletix.go_app.models.FilestackFileUpload
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository
import com.norletix.go_app.services.FileService
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

abstract class BaseInspectionItemWorker(
    val appContext: Context,
    workerParams: WorkerParameters,
    private val submittedInspectionFormRepository: SubmittedInspectionFormRepository,
    private val fileService: FileService,
    remoteConfigRepository: RemoteConfigRepository,
    private val analyticsService: AnalyticsService
) : CoroutineWorker(appContext, workerParams) {
    /**
     * Read from remote config once, when the worker is built. runAttemptCount starts at 0, so with
     * a value of 3 the runs numbered 0 to 3 retry and the fifth run fails.
     */
    open val retryCount: Int = remoteConfigRepository.inspectionQueueRetryCount
    
    private fun createNotification(): Notification {
        val builder =
            NotificationCompat.Builder(appContext, "notifications")
                .setSmallIcon(R.drawable.ic_norletix_logo)
                .setContentTitle(appContext.getString(R.string.worker_inspection_upload_in_progress))
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setSilent(true)
        return builder.build()
    }

    /**
     * Every worker of this type posts under the same notification id, so a later one replaces the
     * earlier notification instead of adding another.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo = ForegroundInfo(10001, createNotification())

    /**
     * The item is null when the failure happened before the item was found, so the form and item
     * ids are then sent as null.
     */
    private fun trackFailure(ex: Exception, submittedInspectionItem: SubmittedInspectionItem?) {
        Timber.tag(this@BaseInspectionItemWorker::class.java.simpleName).e(ex)
        analyticsService.track(
            "inspection_item_failed", mapOf(
                "inspection_form_id" to submittedInspectionItem?.inspectionFormId,
                "inspection_item_id" to submittedInspectionItem?.inspectionItemId,
                "inspection_type" to submittedInspectionItem?.inspectionItem?.type,
                "vehicle_id" to submittedInspectionItem?.vehicleId,
                "errorJson" to getErrorMsg(ex),
                "error_message" to ex.localizedMessage,
                "inspection_queue_version" to "v2"
            )
        )
    }
    abstract fun getErrorMsg(ex: Exception): String

    override suspend fun doWork(): Result {
        var submittedInspectionItem: SubmittedInspectionItem? = null

        // A missing key gives -1, which makes the form or item lookup throw and go down the retry
        // path.
        val inspectionFormId = inputData.getInt("WORK_REQUEST_ARG_INSPECTION_FORM_ID", -1)
        val inspectionItemId = inputData.getInt("WORK_REQUEST_ARG_INSPECTION_ITEM_ID", -1)
        try {
            val submittedInspectionForm = submittedInspectionFormRepository.getLocalSubmittedInspectionForm(inspectionFormId) ?: run {
                throw IllegalStateException("submitted inspection form not found")
            }

            val item = submittedInspectionForm.submittedInspectionItems.find {
                it.inspectionItemId == inspectionItemId
            } ?: run {
                throw IllegalStateException("submitted inspection item not found")
            }
            // Kept outside the try block's local scope so that failures in processing or saving
            // can still be tracked with this item.
            submittedInspectionItem = item

            processInspectionItem(item)
            saveInspectionItem(item)

            return Result.success()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Written against the form id on every error, including when the form or item was not
            // found.
            submittedInspectionFormRepository.setInspectionFormErrorJson(
                inspectionFormId,
                getErrorMsg(e)
            )

            // Give up only once the configured number of retries is exceeded
            return if (runAttemptCount > retryCount) {
                trackFailure(e, submittedInspectionItem)
                Result.failure()
            } else {
                Result.retry()
            }
        }
    }

    abstract suspend fun processInspectionItem(submittedInspectionItem: SubmittedInspectionItem)

    suspend fun saveInspectionItem(submittedInspectionItem: SubmittedInspectionItem) {
        submittedInspectionFormRepository.updateInspectionItem(submittedInspectionItem)
    }

    /**
     * The non-null assertion throws if the service returns null, and inside doWork that throw
     * leads to the retry or failure handling.
     */
    suspend fun uploadPhoto(uri: Uri, fileName: String): FilestackFileUpload =
        fileService.uploadAsset(uri, Attachment.AttachmentType.Photo, fileName)!!

    enum class ErrorType(val key: String) {
        PHOTO_UPLOAD_TIME_OUT("Photo upload")
    }
}
