/*
 * Turns a picked file URI into an attachment, uploads it, and reports progress as one-shot
 * LiveData events. processAssetAttachment launches one coroutine per request and keeps its Job.
 * createAssetAttachmentObject first writes a scaled JPEG of each photo to the output URI, then
 * posts an UPLOADING placeholder and calls FileService. Depending on the callback FileService
 * fires, it then posts a SUCCESS result or a failure. Documents and images go to separate streams
 * and failures go to saveFailed, each carrying the caller's key; getHasRunningJobs tells callers
 * whether uploads are still in flight.
 */
package com.norletix.go_app.view_models.attachments

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.model.AssetAttachment
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Attachment
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go_app.extensions.formatToServerTimestamp
import com.norletix.go_app.extensions.scale
import com.norletix.go_app.features.attachments.AssetPickerFragment
import com.norletix.go_app.models.AttachableUri
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.services.FileService
import com.norletix.go_app.services.UserPreferencesService
import com.norletix.go_app.util.ImageUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.FileNotFoundException
import java.net.SocketTimeoutException
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import javax.inject.Inject

class AssetAttachmentViewModel @Inject constructor(
    app: Application,
    private val fileService: FileService,
    private val userPreferencesService: UserPreferencesService,
    private val imageUtil: ImageUtil
) : AndroidViewModel(app) {

    /**
     * A document upload usually posts here twice: first an UPLOADING placeholder, then SUCCESS
     * with the object FileService returned.
     */
    private val selectedDocument = MutableLiveData<SingularEvent<AssetAttachmentResult>>()
    val documentSelected: LiveData<SingularEvent<AssetAttachmentResult>> = selectedDocument

    private val selectedImage = MutableLiveData<SingularEvent<AssetAttachmentResult>>()
    val imageSelected: LiveData<SingularEvent<AssetAttachmentResult>> = selectedImage

    private val _saveFailed = MutableLiveData<SingularEvent<AssetAttachmentFailedResult>>()
    val saveFailed: LiveData<SingularEvent<AssetAttachmentFailedResult>> = _saveFailed

    /**
     * Jobs are appended by processAssetAttachment and pruned only inside getHasRunningJobs.
     */
    private val jobs = mutableListOf<Job>()

    /**
     * COMPRESSION_FAILED comes from writing the JPEG, FILE_NOT_FOUND from a FileNotFoundException
     * while sizing, loading or scaling, TIMEOUT from a SocketTimeoutException in FileService's
     * error callback, and DEFAULT from everything else.
     */
    enum class UploadFailedType {
        COMPRESSION_FAILED,
        DEFAULT,
        FILE_NOT_FOUND,
        TIMEOUT,
    }

    /**
     * The key is passed through untouched so observers can match each event to the request that
     * caused it.
     */
    data class AssetAttachmentResult(
        val attachable: Attachable,
        val assetAttachment: AssetAttachment,
        val state: AssetPickerFragment.State,
        val key: String?,
    )

    /**
     * uri is always the input URI, never the output, so a retry can start again from the original
     * file.
     */
    data class AssetAttachmentFailedResult(
        val attachable: Attachable,
        val attachmentType: Attachment.AttachmentType,
        val uri: Uri,
        val type: UploadFailedType,
        val key: String?,
    )

    private suspend fun createAssetAttachmentObject(
        attachable: Attachable,
        attachmentType: Attachment.AttachmentType,
        key: String? = null,
        inputUri: Uri,
        outputUri: Uri,
    ) {
        /**
         * Bitmap decoding, the file write and the wait for the upload all run on the IO
         * dispatcher, off the main thread.
         */
        withContext(Dispatchers.IO) {
            var attachmentObject: AssetAttachment

            // Only photos are re-encoded; every other type goes straight to the upload using
            // outputUri as it is.
            if (attachmentType == Attachment.AttachmentType.Photo) {
                try {
                    val scaleFactor = getScaleFactor(inputUri)
                    val originalBitmap = imageUtil.loadBitmap(inputUri)
                    val scaledBitmap = originalBitmap.scale(scaleFactor)

                    // The inner try separates write failures from load and scale failures; its
                    // catch returns, so the outer catch never sees a write error.
                    try {
                        imageUtil.openOutputStream(outputUri) { stream ->
                            scaledBitmap.compress(
                                Bitmap.CompressFormat.JPEG,
                                userPreferencesService.photoUploadQuality.compressionPercentage,
                                stream
                            )
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                        _saveFailed.postValue(SingularEvent(
                            AssetAttachmentFailedResult(
                                attachable = attachable,
                                attachmentType = attachmentType,
                                uri = inputUri,
                                type = UploadFailedType.COMPRESSION_FAILED,
                                key,
                            )
                        ))
                        // Returning here skips the UPLOADING event and the upload, so a failure is
                        // the only event posted.
                        return@withContext
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                    _saveFailed.postValue(SingularEvent(
                        AssetAttachmentFailedResult(
                            attachable = attachable,
                            attachmentType = attachmentType,
                            uri = inputUri,
                            type = if (e is FileNotFoundException) UploadFailedType.FILE_NOT_FOUND else UploadFailedType.DEFAULT,
                            key,
                        )
                    ))
                    // Same early exit as above: with no usable bitmap, nothing is uploaded.
                    return@withContext
                }
            }

            when (attachmentType) {
                Attachment.AttachmentType.Document -> {
                    // The name comes from resolveFileName, falling back to the URI's last path
                    // segment when that returns null.
                    attachmentObject = Document(fileName = imageUtil.resolveFileName(outputUri) ?: outputUri.lastPathSegment,
                        createdAt = Date().formatToServerTimestamp(),
                        documentableId = attachable.attachableId(),
                        documentableType = attachable.attachableType().toString())
                    selectedDocument.postValue(SingularEvent(
                        AssetAttachmentResult(
                            attachable = attachable,
                            assetAttachment = attachmentObject,
                            AssetPickerFragment.State.UPLOADING,
                            key,
                        )))
                }
                Attachment.AttachmentType.Photo -> {
                    // Until the server responds, uriString holds the local output URI so the
                    // UPLOADING image can be shown.
                    attachmentObject = Image(createdAt = Date().formatToServerTimestamp(),
                        imageableId = attachable.attachableId()?.toLong(),
                        imageableType = attachable.attachableType().toString(),
                        uriString = outputUri.toString())
                    selectedImage.postValue(SingularEvent(
                        AssetAttachmentResult(
                            attachable = attachable,
                            assetAttachment = attachmentObject,
                            AssetPickerFragment.State.UPLOADING,
                            key,
                        )))
                }
                else -> {
                    // Log attachment types that aren't handled
                    Timber.tag(this@AssetAttachmentViewModel.javaClass.simpleName).d("attachmentType was unhandled")
                }
            }

            // The coroutine suspends until one of FileService's callbacks resumes it, so the Job
            // stays incomplete for the whole upload, and getHasRunningJobs reports that. A success
            // result that is neither a Document nor an Image posts nothing but still resumes.
            suspendCoroutine { cont ->
                fileService.createAssetAttachmentObject(attachmentType, outputUri, attachable.attachableId(),
                    attachable.attachableType().toString(), {
                        // Success
                        when (it) {
                            is Document -> {
                                selectedDocument.postValue(SingularEvent(
                                    AssetAttachmentResult(
                                        attachable = attachable,
                                        assetAttachment = it,
                                        AssetPickerFragment.State.SUCCESS,
                                        key,
                                    )))
                            }
                            is Image -> {
                                selectedImage.postValue(SingularEvent(
                                    AssetAttachmentResult(
                                        attachable = attachable,
                                        assetAttachment = it,
                                        AssetPickerFragment.State.SUCCESS,
                                        key,
                                    )))
                            }
                        }

                        // The event is posted before resuming, so it is queued by the time the Job
                        // can complete.
                        cont.resume(Unit)
                    }) {
                    // Error
                        val type = if (it is SocketTimeoutException) UploadFailedType.TIMEOUT else UploadFailedType.DEFAULT
                        // Upload failures report the input URI and the caller's key, just like the
                        // compression failures above.
                        _saveFailed.postValue(SingularEvent(
                            AssetAttachmentFailedResult(
                                attachable = attachable,
                                attachmentType = attachmentType,
                                uri = inputUri,
                                type = type,
                                key,
                            )))

                        cont.resume(Unit)
                }
            }
        }
    }

    /**
     * Only images over 100,000,000 pixels are shrunk, so that the longer side becomes 1350. For
     * example, 12000×9000 is 108,000,000 pixels; widthScale 1350/12000 = 0.1125 and heightScale
     * 0.15, and the minimum 0.1125 gives 1350×1012.5. A null resolution yields a count of 0 and a
     * factor of 1, so the !! is reached only when resolution is non-null.
     */
    private suspend fun getScaleFactor(inputUri: Uri): Float {
        val resolution = imageUtil.getImageResolution(inputUri)
        val maxPixels = 100_000_000
        val pixelCount = resolution?.let { it.first * it.second } ?: 0

        return if (pixelCount > maxPixels) {
            val maxDimension = 1350f
            val widthScale = maxDimension / resolution!!.first
            val heightScale = maxDimension / resolution.second
            minOf(widthScale, heightScale)
        } else {
            1f
        }
    }

    /**
     * The check runs before the prune, so the answer reflects every job still tracked; completed
     * jobs are then dropped to keep the list short.
     */
    fun getHasRunningJobs(): Boolean {
        val hasRunningJobs = jobs.any { !it.isCompleted }
        jobs.removeAll { it.isCompleted }
        return hasRunningJobs
    }

    fun processAssetAttachment(
        attachableUri: AttachableUri,
        attachable: Attachable,
        attachmentType: Attachment.AttachmentType,
        key: String? = null
    ) {
        // Launched in viewModelScope, so the work is cancelled when the ViewModel is cleared.
        val job = viewModelScope.launch {
            createAssetAttachmentObject(
                attachable,
                attachmentType,
                key,
                attachableUri.input,
                attachableUri.output
            )
        }
        // The Job is kept so that getHasRunningJobs can report uploads that are still in progress.
        jobs.add(job)
    }
}
