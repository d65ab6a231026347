/*
 * Common shape of comments, documents and photos: a nullable id, a creation time and a mutable
 * destroy flag.
 */
package com.norletix.go.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

interface Attachment {

    @Parcelize
    enum class AttachmentType : Parcelable {
        Comment,
        Document,
        Photo
    }

    var destroy: Boolean
    val id: Int?
    var createdAt: String?
}
