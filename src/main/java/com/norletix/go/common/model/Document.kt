/*
 * Describes a document record that Room stores as a table row and Android can pass as a
 * Parcelable, filling the AssetAttachment contract and deriving flags from its mime and owner
 * types.
 */
package com.norletix.go.common.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.norletix.go.common.global.serialization.ExcludeSerialization
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Gson maps destroy to the JSON key "_destroy".
 */
@Entity
@Parcelize
data class Document(
    @PrimaryKey override val id: Int? = null,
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
    @ExcludeSerialization
    override var uriString: String? = null,
    var name: String? = null,
    var updatedAt: String? = null
) : Parcelable, AssetAttachment {

    /**
     * A null mime type yields false; matching is by substring, so "image/gif" is both GIF and
     * image.
     */
    val isGif: Boolean
        get() = fileMimeType?.contains("gif") == true

    val isImage: Boolean
        get() = fileMimeType?.contains("image") == true

    /**
     * True only when documentableType is null, meaning no owner type is set.
     */
    val isShared: Boolean
        get() = documentableType == null
}
