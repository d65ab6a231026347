/*
 * Models an image attachment with Gson names for "_destroy" and "default". It can build a sized
 * download URL through the file service and be created from a Document's file fields.
 */
package com.norletix.go_app.models.image

import android.widget.ImageView

import com.norletix.go_app.di.NorletixFileServiceEntryPoint
import com.norletix.go_app.models.AssetAttachment
import com.norletix.go_app.models.document.Document
import com.norletix.go_app.services.FileService
import com.google.gson.annotations.SerializedName

import dagger.hilt.android.EntryPointAccessors

data class Image(
    override var createdAt: String? = null,

    @SerializedName("_destroy")
    override var destroy: Boolean = false,

    @SerializedName("default")
    var isDefault: Boolean? = null,

    var fileName: String? = null,

    var fileMimeType: String? = null,

    var fileSize: Int? = null,

    override val fileUrl: String? = null,

    var imageableId: Int? = null,

    var imageableType: String? = null,

    override var id: Int? = null,

    override var uriString: String? = null,

    var updatedAt: String? = null

): AssetAttachment {

    /**
     * Returns null when fileUrl is null. Otherwise the sizes are truncated, so a width of 120.9 is
     * sent as 120, and null sizes stay null.
     */
    fun fullUrlString(
        imageView: ImageView,
        height: Float?,
        width: Float?,
        fit: FileService.FitType
    ): String? = fileUrl?.let {
        val entryPoint: NorletixFileServiceEntryPoint =
            EntryPointAccessors.fromApplication(imageView.context, NorletixFileServiceEntryPoint::class.java)
        entryPoint.fileService.getFullFileUrl(fileUrl, false, width?.toInt(), height?.toInt(), fit)
    }

    companion object {
        /**
         * Copies only name, MIME type, size and URL, so id, timestamps, uriString and owner fields
         * stay null.
         */
        fun createFromDocument(document: Document): Image {
            return Image(
                fileName = document.fileName,
                fileMimeType = document.fileMimeType,
                fileSize = document.fileSize,
                fileUrl = document.fileUrl
            )
        }
    }
}
