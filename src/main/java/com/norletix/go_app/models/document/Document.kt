/*
 * Holds one file attachment's metadata for Gson, with destroy serialized as "_destroy"; its flags
 * classify the file by MIME type substring and flag it as shared when it has no documentableType.
 */
package com.norletix.go_app.models.document

import com.norletix.go_app.models.AssetAttachment
import com.google.gson.annotations.SerializedName

data class Document(
    override val id: Int? = null,

    override var createdAt: String? = null,

    @SerializedName("_destroy")
    override var destroy: Boolean = false,

    var description: String? = null,

    var documentableId: Int? = null,

    var documentableType: String? = null,

    var fileMimeType: String? = null,

    var fileName: String? = null,

    var fileSize: Int? = null,

    override val fileUrl: String? = null,

    override var uriString: String? = null,

    var name: String? = null,

    var updatedAt: String? = null
) : AssetAttachment {

    /**
     * A null MIME type gives false, not null, because of the == true comparison.
     */
    val isGif: Boolean get() = fileMimeType?.contains("gif") == true

    val isImage: Boolean get() = fileMimeType?.contains("image") == true

    val isShared: Boolean get() = documentableType == null
}
