/*
 * Uploads picked files and bitmaps through UploadsRepository, wraps the results in Document or
 * Image attachment records, and builds file URLs with rotate, resize and cache query parameters,
 * optionally signed with an upload policy. Each upload reads the environment's filepicker key,
 * fetches a fresh upload policy from the repository, then uploads the file or the JPEG bytes. The
 * suspend variants throw when the key, path or MIME type is missing. The callback variants run on
 * one shared scope on the upload dispatcher and switch to the main thread to report. When offline,
 * the callback attachment path skips the upload and returns a record with no URL or MIME type but
 * with the local uri string.
 */
package com.norletix.go_app.services

import dagger.hilt.android.qualifiers.ApplicationContext

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import com.norletix.go.common.global.utils.Environment
import com.norletix.go.common.model.AssetAttachment
import com.norletix.go.common.model.Attachment
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go.common.network.di.ImageUploadDispatcher
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatToServerTimestamp
import com.norletix.go_app.extensions.resolveFileName
import com.norletix.go_app.models.FilestackFileUpload
import com.norletix.go_app.repositories.UploadsRepository
import com.norletix.go_app.util.UriUtil

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Date

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber
import javax.inject.Inject

/**
 * Implements FileService, and every upload path shares the same environment instance and the one
 * coroutine scope below.
 */
class FilePickerService @Inject constructor(
    @ApplicationContext val context: Context,
    internal val uploadsRepository: UploadsRepository,
    private val networkService: NetworkService,
    private val userPreferencesService: UserPreferencesService,
    @ImageUploadDispatcher private val uploadImageDispatcher: CoroutineDispatcher
) : FileService {
    /**
     * Query parameter names that the URL builders check for before appending, so a value already
     * present in a URL is kept.
     */
    companion object {
        private const val POLICY_PARAM = "policy"
        private const val SIGNATURE_PARAM = "signature"
        private const val ROTATE_PARAM = "rotate"
        private const val RESIZE_PARAM = "resize"
        private const val CACHE_PARAM = "cache"
    }

    /**
     * Resolved in pixels on first access, so it follows the density of the application context.
     */
    override val defaultDimen: Int? by lazy {
        context.resources.getDimensionPixelSize(R.dimen.size_default_filepicker)
    }

    private val contentResolver by lazy {
        context.contentResolver
    }

    internal val uriUtil: UriUtil by lazy {
        UriUtil(context)
    }

    private val environment = Environment.getInstance(context)
    /**
     * Using NonCancellable as the scope's job means launched uploads are not cancelled when a
     * caller goes away, and nothing in this class cancels the scope.
     */
    private val scope = CoroutineScope(uploadImageDispatcher + NonCancellable)

    /**
     * Uploads first and only then builds the record, so any exception from uploadAsset reaches the
     * caller and no record is made; unlike the callback overload, this one does not check
     * connectivity.
     */
    override suspend fun createAssetAttachmentObject(
        attachmentType: Attachment.AttachmentType,
        uri: Uri,
        attachableId: Int?,
        attachableType: String,
    ): AssetAttachment {
        val fileName = uri.resolveFileName(contentResolver)
            ?: uri.lastPathSegment
            ?: "Unknown"

        val fileUpload = uploadAsset(uri, attachmentType, fileName)

        // Only the Document type yields a Document; every other attachment type becomes an Image.
        return if (attachmentType == Attachment.AttachmentType.Document) {
            buildDocumentObject(
                fileName,
                fileUpload.url,
                fileUpload.type,
                attachableId,
                attachableType,
                uri
            )
        } else {
            buildImageObject(
                fileName,
                fileUpload.url,
                fileUpload.type,
                attachableId,
                attachableType,
                uri
            )
        }
    }

    /**
     * Reads the file from uri.path as a plain filesystem path and sends it with the MIME type that
     * UriUtil reports for the uri.
     */
    override suspend fun uploadAsset(
        uri: Uri,
        type: Attachment.AttachmentType,
        fileName: String
    ): FilestackFileUpload {
        val fileId = environment.filepickerKey
            ?: throw IllegalStateException("filepickerKey is null")
        val path = uri.path
            ?: throw IllegalStateException("path is null")
        val file = File(path)
        val fileMimeType = uriUtil.mimeType(uri)
            ?: throw IllegalStateException("fileMimeType is null")
        // The policy is fetched on every call and not cached here, so each upload makes two
        // repository calls.
        val fileUploadPolicy = uploadsRepository.getUploadPolicy()

        return uploadsRepository.uploadImage(fileId, fileUploadPolicy, file, fileMimeType)
    }

    /**
     * Reports through callbacks instead of returning a value; when offline it calls onSuccess at
     * once, on the calling thread, with a record whose fileUrl and fileMimeType are null.
     */
    override fun createAssetAttachmentObject(
        attachmentType: Attachment.AttachmentType,
        uri: Uri,
        attachableId: Int?,
        attachableType: String,
        onSuccess: (assetAttachment: AssetAttachment) -> Unit,
        onFailure: (exception: Exception?) -> Unit
    ) {
        val fileName = uri.resolveFileName(contentResolver)
            ?: uri.lastPathSegment
            ?: "Unknown"

        // Connectivity is checked once, before the upload starts, so losing the connection later
        // shows up as an upload failure through onFailure.
        val hasConnectivity = networkService.hasConnection()

        if (hasConnectivity) {
            // The callbacks of uploadAsset run on Dispatchers.Main, so onSuccess and onFailure
            // here are also called on the main thread.
            uploadAsset(uri, attachmentType, fileName, { url, type ->
                val assetAttachment = if (attachmentType == Attachment.AttachmentType.Document) {
                    buildDocumentObject(
                        fileName,
                        url,
                        type,
                        attachableId,
                        attachableType,
                        uri
                    )

                } else {
                    buildImageObject(
                        fileName,
                        url,
                        type,
                        attachableId,
                        attachableType,
                        uri
                    )
                }

                onSuccess(assetAttachment)
            }, {
                onFailure(it)
            })
        } else {
            val assetAttachment = if (attachmentType == Attachment.AttachmentType.Document) {
                buildDocumentObject(
                    filename = fileName,
                    fileUrl = null,
                    fileMimeType = null,
                    attachableId,
                    attachableType,
                    uri
                )

            } else {
                buildImageObject(
                    filename = fileName,
                    fileUrl = null,
                    fileMimeType = null,
                    attachableId,
                    attachableType,
                    uri
                )
            }
            onSuccess(assetAttachment)
        }
    }

    /**
     * Returns at once and does the work on the shared scope; a missing path or MIME type and any
     * repository error are all caught, logged and passed to onFailure.
     */
    override fun uploadAsset(
        uri: Uri,
        type: Attachment.AttachmentType,
        fileName: String,
        onSuccess: (url: String, type: String?) -> Unit,
        onFailure: (exception: Exception) -> Unit
    ) {
        val fileId = environment.filepickerKey
        if (fileId != null) {
            scope.launch {
                try {
                    val path = uri.path
                        ?: throw IllegalStateException("path is null")
                    val file = File(path)
                    val fileMimeType = uriUtil.mimeType(uri)
                        ?: throw IllegalStateException("fileMimeType is null")
                    val fileUploadPolicy = uploadsRepository.getUploadPolicy()

                    val fileUpload =
                        uploadsRepository.uploadImage(fileId, fileUploadPolicy, file, fileMimeType)
                    // Switches to Main before calling back, so callers can update the UI from
                    // inside the callbacks.
                    withContext(Dispatchers.Main) {
                        onSuccess(fileUpload.url, fileUpload.type)
                    }
                } catch (ex: Exception) {
                    Timber.e(ex)
                    withContext(Dispatchers.Main) {
                        onFailure(ex)
                    }
                }
            }
        }
    }

    /**
     * Compresses to JPEG at the user's chosen quality and uploads the bytes as "image/jpeg"; for
     * example, a compressionPercentage of 80 gives compress(JPEG, 80, os).
     */
    override suspend fun uploadBitmap(bitmap: Bitmap): FilestackFileUpload {
        val fileId = environment.filepickerKey
            ?: throw IllegalStateException("filepickerKey is null")
        val fileUploadPolicy = uploadsRepository.getUploadPolicy()
        val os = ByteArrayOutputStream()
        val photoUploadQuality = userPreferencesService.photoUploadQuality

        bitmap.compress(
            Bitmap.CompressFormat.JPEG,
            photoUploadQuality.compressionPercentage,
            os
        )

        // Reading the bytes back through ByteArrayInputStream gives the same bytes that
        // os.toByteArray() returned.
        val bytes: ByteArray = ByteArrayInputStream(os.toByteArray()).readBytes()
        return uploadsRepository.uploadImage(fileId, fileUploadPolicy, bytes, "image/jpeg")
    }

    override fun uploadBitmap(
        bitmap: Bitmap,
        filename: String,
        onSuccess: (url: String, type: String?) -> Unit,
        onFailure: (exception: Exception) -> Unit
    ) {
        val fileId = environment.filepickerKey
        if (fileId != null) {
            // Compression also runs inside the coroutine, so a large bitmap is encoded on the
            // upload dispatcher and not on the caller's thread.
            scope.launch {
                try {
                    val fileUploadPolicy = uploadsRepository.getUploadPolicy()
                    val os = ByteArrayOutputStream()
                    val photoUploadQuality = userPreferencesService.photoUploadQuality

                    bitmap.compress(
                        Bitmap.CompressFormat.JPEG,
                        photoUploadQuality.compressionPercentage,
                        os
                    )

                    val bytes: ByteArray = ByteArrayInputStream(os.toByteArray()).readBytes()
                    val fileUpload = uploadsRepository.uploadImage(
                        fileId,
                        fileUploadPolicy,
                        bytes,
                        "image/jpeg"
                    )
                    withContext(Dispatchers.Main) {
                        onSuccess(fileUpload.url, fileUpload.type)
                    }
                } catch (ex: Exception) {
                    Timber.e(ex)
                    withContext(Dispatchers.Main) {
                        onFailure(ex)
                    }
                }
            }
        }
    }

    /**
     * Stamps createdAt with the current time in the server timestamp format and fills both
     * fileName and name with the same filename.
     */
    private fun buildDocumentObject(
        filename: String,
        fileUrl: String?,
        fileMimeType: String?,
        documentableId: Int?,
        documentableType: String,
        uri: Uri
    ): Document {
        val timestamp = Date().formatToServerTimestamp()

        return Document(
            createdAt = timestamp,
            documentableId = documentableId,
            documentableType = documentableType,
            fileMimeType = fileMimeType,
            fileName = filename,
            fileUrl = fileUrl,
            uriString = uri.toString(),
            name = filename
        )
    }

    /**
     * Widens the id to Long for Image; a null id stays null.
     */
    private fun buildImageObject(
        filename: String,
        fileUrl: String?,
        fileMimeType: String?,
        imageableId: Int?,
        imageableType: String,
        uri: Uri
    ): Image {
        val timestamp = Date().formatToServerTimestamp()

        return Image(
            createdAt = timestamp,
            fileName = filename,
            fileMimeType = fileMimeType,
            fileUrl = fileUrl,
            imageableId = imageableId?.toLong(),
            imageableType = imageableType,
            uriString = uri.toString()
        )
    }

    /**
     * True when the parameter appears at least once, even with an empty value: "?rotate=" yields
     * [""], which counts as present.
     */
    private fun hasQueryParameter(uri: Uri, paramName: String): Boolean {
        return !uri.getQueryParameters(paramName).isNullOrEmpty()
    }

    /**
     * Prefers the external cache directory and falls back to the internal one when
     * externalCacheDir is null; only a File object is returned, and nothing is created on disk.
     */
    override fun createDocFile(fileName: String): File {
        val path =
            context.externalCacheDir?.absolutePath ?: context.cacheDir.absolutePath
        return File(path, fileName)
    }

    /**
     * Creates cacheDir/docs if needed, then an empty file with a unique name there; per
     * File.createTempFile, a null suffix becomes ".tmp" and a prefix shorter than three characters
     * throws.
     */
    override fun createTempDocFile(prefix: String, suffix: String?): File =
        File(context.cacheDir, "docs/").run {
            mkdirs()
            File.createTempFile(prefix, suffix, this)
        }

    override fun getFullFileUrl(
        baseUrl: String,
        rotate: Boolean,
        width: Int?,
        height: Int?,
        fit: FileService.FitType
    ): String {
        // An empty baseUrl is returned unchanged, with no parameters added.
        if (baseUrl.isEmpty()) return baseUrl
        val uri = Uri.parse(baseUrl)
        // Set to true only when a width or height is given and fit is not NONE, otherwise null, so
        // a fit without a size is never sent.
        val fitParam =
            (width != null || height != null).takeIf { it && fit != FileService.FitType.NONE }

        // For example, width 200, height null and fit NONE give "w:200"; width 200 and height 100
        // with another fit give "w:200,h:100,fit:" followed by that fit's type.
        val resizeParam = listOfNotNull(
            width?.let { "w:$it" },
            height?.let { "h:$it" },
            fitParam?.let { "fit:${fit.type}" }
        ).joinToString(",")

        val builder = uri.buildUpon()

        // Each parameter is added only if the URL lacks it, so a URL that already has a resize
        // value keeps its own and the newly computed value is dropped.
        if (rotate && !hasQueryParameter(uri, ROTATE_PARAM)) {
            builder.appendQueryParameter(ROTATE_PARAM, "exif:true")
        }

        if (resizeParam.isNotEmpty() && !hasQueryParameter(uri, RESIZE_PARAM)) {
            builder.appendQueryParameter(RESIZE_PARAM, resizeParam)
        }

        // The cache parameter is added whenever it is absent, whatever the rotate and size
        // arguments are.
        if (!hasQueryParameter(uri, CACHE_PARAM)) {
            builder.appendQueryParameter(CACHE_PARAM, "expiry:max")
        }

        builder.build()
        return builder.toString()

    }

    /**
     * Builds the same transform parameters as getFullFileUrl, then appends the policy and
     * signature from a freshly fetched upload policy.
     */
    override suspend fun getSignedFileUrl(
        baseUrl: String,
        rotate: Boolean,
        width: Int?,
        height: Int?,
        fit: FileService.FitType
    ): String {
        if (baseUrl.isEmpty()) return baseUrl

        val uri = Uri.parse(baseUrl)
        val fitParam =
            (width != null || height != null).takeIf { it && fit != FileService.FitType.NONE }

        val resizeParam = listOfNotNull(
            width?.let { "w:$it" },
            height?.let { "h:$it" },
            fitParam?.let { "fit:${fit.type}" }
        ).joinToString(",")

        val builder = uri.buildUpon()

        if (rotate && !hasQueryParameter(uri, ROTATE_PARAM)) {
            builder.appendQueryParameter(ROTATE_PARAM, "exif:true")
        }

        if (resizeParam.isNotEmpty() && !hasQueryParameter(uri, RESIZE_PARAM)) {
            builder.appendQueryParameter(RESIZE_PARAM, resizeParam)
        }

        if (!hasQueryParameter(uri, CACHE_PARAM)) {
            builder.appendQueryParameter(CACHE_PARAM, "expiry:max")
        }

        // Already signed URLs are returned as they are
        if (hasQueryParameter(uri, SIGNATURE_PARAM) ||
            hasQueryParameter(uri, POLICY_PARAM)
        ) {
            // A URL that already has either a signature or a policy still gets any missing rotate,
            // resize and cache parameters; only the signing step is skipped.
            builder.build()
            return builder.toString()
        }

        // If fetching the policy fails, the warning is logged and the URL is returned with its
        // transforms but no policy or signature, so callers never see this exception.
        try {
            val fileUploadPolicy = uploadsRepository.getUploadPolicy()

            builder.appendQueryParameter(POLICY_PARAM, fileUploadPolicy.policy)
            builder.appendQueryParameter(SIGNATURE_PARAM, fileUploadPolicy.signature)
        } catch (ex: Exception) {
            Timber.w(ex, "Unable to get upload policy")
        }

        builder.build()
        return builder.toString()
    }
}
