/*
 * Common contract for comments, documents and photos: serializable, with an id, a creation time
 * and a mutable destroy flag.
 */
package com.norletix.go_app.models

import java.io.Serializable

interface Attachment : Serializable {

    enum class AttachmentType {
        Comment, Document, Photo
    }

    var destroy: Boolean
    val id: Int?
    var createdAt: String?
}
