/*
 * A WorkManager worker, created through Hilt assisted injection, that adds a signature upload to
 * the remark-photo item processing it inherits. The parent processing runs first. If the item's
 * result still has no signatureFileUrl, the file at result.localUri is sent through the inherited
 * uploadPhoto, and the returned URL is written back into a copy of the result. Error text comes
 * from the exception, or else from a generic timeout message.
 */
package com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers

import android.content.Context
import android.net.Uri

import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters

import com.norletix.go.common.global.repository.RemoteConfigRepository
import com.norletix.go.common.session.tracker.AnalyticsService
import com.norletix.go_app.R
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository
import com.norletix.go_app.services.FileService

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
class SignatureInspectionItemWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    submittedInspectionFormRepository: SubmittedInspectionFormRepository,
    filepickerService: FileService,
    remoteConfigRepository: RemoteConfigRepository,
    analyticsService: AnalyticsService
) : RemarkPhotoInspectionItemWorker(
    appContext,
    workerParams,
    submittedInspectionFormRepository,
    filepickerService,
    remoteConfigRepository,
    analyticsService
) {

    override suspend fun processInspectionItem(submittedInspectionItem: SubmittedInspectionItem) {
        // The parent's processing finishes before the signature step starts.
        super.processInspectionItem(submittedInspectionItem)

        // A non-null signatureFileUrl means the upload already happened, so a retried run skips
        // it.
        if (submittedInspectionItem.result?.signatureFileUrl == null) {
            val localUri = submittedInspectionItem.result?.localUri

            // A missing inspectionItem or required flag counts as not required.
            val signatureRequired = submittedInspectionItem.inspectionItem?.required ?: false
            if (signatureRequired && localUri == null) {
                throw IllegalStateException("localUri is null")
            }

            if (!signatureRequired && localUri == null) {
                // it's fine, we are uploading an item without the signature
                return
            }

            // Both earlier checks have already handled a null localUri, and this check narrows it
            // to a non-null String for the calls below.
            if (localUri == null) {
                throw IllegalStateException("localUri is null")
            }

            val uri = Uri.parse(localUri)
            val fileName = localUri.substringAfterLast("/")


            val filestackFileUpload = uploadPhoto(uri, fileName)
            submittedInspectionItem.result = submittedInspectionItem.result?.copy(signatureFileUrl = filestackFileUpload.url)
        }
        return
    }

    /**
     * Falls back to a generic timeout message keyed by PHOTO_UPLOAD_TIME_OUT when the exception
     * has no localized message.
     */
    override fun getErrorMsg(ex: Exception): String {
        return ex.localizedMessage
            ?: appContext.getString(
                R.string.generic_timeout_error_format,
                ErrorType.PHOTO_UPLOAD_TIME_OUT.key
            )
    }

    companion object {
        const val TAG = "SignatureInspectionItemWorker"
    }
}
