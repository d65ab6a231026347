/*
 * Uploads the local photos of a submitted inspection item, one image at a time, by overriding the
 * base inspection worker's processInspectionItem and getErrorMsg. The loop picks the first image
 * that has no fileUrl and uploads it through uploadPhoto. It then swaps the updated copy into the
 * item's image list, writes that list to both images and imagesAttributes, and saves the item.
 * Because the item is saved after each upload, earlier results are stored before a later upload
 * can throw.
 */
package com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers

import android.content.Context
import android.net.Uri
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import com.norletix.go.common.global.repository.RemoteConfigRepository
import com.norletix.go.common.model.Image
import com.norletix.go.common.session.tracker.AnalyticsService
import com.norletix.go_app.R
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository
import com.norletix.go_app.services.FileService
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
open class RemarkPhotoInspectionItemWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    submittedInspectionFormRepository: SubmittedInspectionFormRepository,
    filePickerService: FileService,
    remoteConfigRepository: RemoteConfigRepository,
    analyticsService: AnalyticsService,
) : BaseInspectionItemWorker(
    appContext, workerParams, submittedInspectionFormRepository,
    filePickerService, remoteConfigRepository, analyticsService,
) {

    companion object {
        const val TAG = "RemarkPhotoInspectionItemWorker"
    }

    /**
     * Returns null when images is null or every image already has a fileUrl, and that null ends
     * the upload loop.
     */
    private fun findImageWithoutFileUrl(inspectionItem: SubmittedInspectionItem): Image? {
        return inspectionItem.images?.find { it.fileUrl == null }
    }

    override suspend fun processInspectionItem(submittedInspectionItem: SubmittedInspectionItem) {
        // Upload pending images one at a time, saving the item after each upload
        while (true) {
            val imageWithoutFileUrl = findImageWithoutFileUrl(submittedInspectionItem) ?: break
            val localUri = imageWithoutFileUrl.uriString?.let { Uri.parse(it) }
                ?: throw IllegalStateException("localUri is null")
            val fileName = imageWithoutFileUrl.uriString?.split("/").orEmpty().last()
            val uploaded = uploadPhoto(localUri, fileName)
            val updatedImage = imageWithoutFileUrl.copy(
                fileName = fileName,
                fileMimeType = uploaded.type,
                fileUrl = uploaded.url,
            )
            val imageList = submittedInspectionItem.images?.toMutableList() ?: throw IllegalStateException("images null")
            // Finds the slot by uriString, so if several images share a uriString, the first of
            // them is replaced.
            val position = imageList.indexOfFirst { it.uriString == updatedImage.uriString }
            imageList[position] = updatedImage
            submittedInspectionItem.images = imageList
            // Both properties receive the same list object.
            submittedInspectionItem.imagesAttributes = imageList
            saveInspectionItem(submittedInspectionItem)
        }

        // Final check: if any image still lacks a URL, it throws with all pending uriStrings
        // joined by " , ".
        submittedInspectionItem.images?.forEach { image ->
            if (image.fileUrl == null) throw IllegalStateException("image(s) failed to upload: ${submittedInspectionItem.images?.filter { it.fileUrl == null }?.joinToString(" , ") { it.uriString.orEmpty() }}")
        }
    }

    /**
     * Uses the exception's message when there is one; otherwise it uses the generic timeout text,
     * formatted with the photo-upload timeout key.
     */
    override fun getErrorMsg(ex: Exception): String {
        return ex.localizedMessage ?: appContext.getString(
            R.string.generic_timeout_error_format,
            ErrorType.PHOTO_UPLOAD_TIME_OUT.key
        )
    }
}
