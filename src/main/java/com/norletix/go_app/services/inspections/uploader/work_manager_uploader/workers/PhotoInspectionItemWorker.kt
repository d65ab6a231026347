/*
 * Uploads the photo of one submitted inspection item and stores the returned URL on its result, as
 * the photo step of BaseInspectionItemWorker. processInspectionItem skips items that already have
 * a file URL and fails required items with no local photo. It also skips optional items without a
 * photo. Otherwise it uploads through uploadPhoto and writes the URL into a copy of the result.
 * getErrorMsg supplies the error text and falls back to a timeout message.
 */
package com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers

import dagger.assisted.AssistedInject

import dagger.assisted.Assisted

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
import timber.log.Timber

@HiltWorker
class PhotoInspectionItemWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    submittedInspectionFormRepository: SubmittedInspectionFormRepository,
    filePickerService: FileService,
    remoteConfigRepository: RemoteConfigRepository,
    analyticsService: AnalyticsService,
) : BaseInspectionItemWorker(
    appContext,
    workerParams,
    submittedInspectionFormRepository,
    filePickerService,
    remoteConfigRepository,
    analyticsService
) {
    companion object {
        const val TAG = "PhotoInspectionItemWorker"
    }

    override suspend fun processInspectionItem(submittedInspectionItem: SubmittedInspectionItem) {
        // Only logged; a null result also has no localUri, so a required item throws below and an
        // optional one is skipped.
        if (submittedInspectionItem.result == null) {
            Timber.tag(PhotoInspectionItemWorker::class.java.simpleName).d("submittedInspectionItem.result == null")
        }

        // An existing URL means the photo was already uploaded, so reruns do not upload it twice.
        if (submittedInspectionItem.result?.fileUrl != null) {
            return
        }

        val localUri = submittedInspectionItem.result?.localUri
        val isRequired = submittedInspectionItem.inspectionItem?.required == true

        //a required item must have a photo
        if (isRequired && localUri == null) {
            throw IllegalStateException("localUri is null")
        }

        if (!isRequired) {
            //if it is not required and the uri is null, we just skip it
            if (localUri == null) {
                return
            }

            // but if the user has provided an image, we upload it
        }

        //This is just to throw the right exception when no image. this block of code should never happen
        if (localUri == null) {
            throw IllegalStateException("localUri is null")
        }

        val imageUri = Uri.parse(localUri)
        val fileName = localUri.substringAfterLast("/")
        val response = uploadPhoto(imageUri, fileName)
        // Reaching here needs a non-null localUri, which came from result, so the copy is never
        // null.
        submittedInspectionItem.result = submittedInspectionItem.result?.copy(
            fileUrl = response.url
        )
    }

    override fun getErrorMsg(ex: Exception): String {
      // When the exception has no message, the generic timeout text is formatted with the
      // photo-upload key.
      return ex.localizedMessage ?: appContext.getString(R.string.generic_timeout_error_format, ErrorType.PHOTO_UPLOAD_TIME_OUT.key)
    }
}
