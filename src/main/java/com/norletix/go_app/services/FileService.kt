/*
 * Declares the contract for building signed and full file URLs, uploading bitmaps and assets,
 * creating asset attachment objects and creating local document files. Most operations come in two
 * forms: a suspend version that returns its result, and a deprecated version that reports through
 * onSuccess and onFailure callbacks. The URL builders default width and height to defaultDimen,
 * rotation to true and fit to CROP.
 */
package com.norletix.go_app.services

import android.graphics.Bitmap
import android.net.Uri
import com.norletix.go.common.model.AssetAttachment
import com.norletix.go.common.model.Attachment.AttachmentType
import com.norletix.go_app.models.FilestackFileUpload
import java.io.File
import java.io.IOException

interface FileService {
    /**
     * Each constant carries a string value; NONE carries null.
     */
    enum class FitType(val type: String?) {
        CROP("crop"),
        NONE(null)
    }

    /**
     * Nullable; it supplies the default width and height for both URL builders.
     */
    val defaultDimen: Int?

    suspend fun getSignedFileUrl(
        baseUrl: String,
        rotate: Boolean = true,
        width: Int? = defaultDimen,
        height: Int? = defaultDimen,
        fit: FitType = FitType.CROP
    ): String // IDEA create result class
    @Deprecated("")
    fun getFullFileUrl(
        baseUrl: String,
        rotate: Boolean = true,
        width: Int? = defaultDimen,
        height: Int? = defaultDimen,
        fit: FitType = FitType.CROP
    ): String
    @Throws(IOException::class)
    suspend fun uploadBitmap(
        bitmap: Bitmap
    ): FilestackFileUpload
    @Deprecated("")
    fun uploadBitmap(
        bitmap: Bitmap,
        filename: String,
        onSuccess: (String, String?) -> Unit,
        onFailure: (Exception) -> Unit
    )

    /**
     * Nullable result, unlike the bitmap upload.
     */
    suspend fun uploadAsset(
        uri: Uri,
        type: AttachmentType,
        fileName: String
    ): FilestackFileUpload?
    @Deprecated("")
    fun uploadAsset(
        uri: Uri,
        type: AttachmentType,
        fileName: String,
        onSuccess: (String, String?) -> Unit,
        onFailure: (Exception) -> Unit)
    @Deprecated("")
    fun createAssetAttachmentObject(
        attachmentType: AttachmentType,
        uri: Uri,
        attachableId: Int?,
        attachableType: String,
        onSuccess: (AssetAttachment) -> Unit,
        onFailure: (Exception?) -> Unit
    )
    /**
     * Suspend counterpart of the callback version above; it returns the AssetAttachment directly.
     */
    suspend fun createAssetAttachmentObject(
        attachmentType: AttachmentType,
        uri: Uri,
        attachableId: Int?,
        attachableType: String
    ): AssetAttachment
    fun createDocFile(fileName: String): File
    /**
     * suffix defaults to null when callers pass only a prefix.
     */
    @Throws(IOException::class)
    fun createTempDocFile(prefix: String, suffix: String? = null): File
}
