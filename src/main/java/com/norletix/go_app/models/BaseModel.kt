/*
 * Holds a model's comments, documents, images and string custom fields, and exposes the three
 * lists through the Attachable interface by attachment type. attachments hands out a new ArrayList
 * copy, and updateAttachments replaces the stored list, so callers edit the copy and write it
 * back. addComment keys comments by creation time.
 */
package com.norletix.go_app.models

import com.norletix.go_app.models.Attachment.AttachmentType
import com.norletix.go_app.models.comment.Comment
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.document.Document
import com.norletix.go_app.models.image.Image
import java.io.Serializable

abstract class BaseModel<T>(
    override var comments: List<Comment>?,
    override var commentsAttributes: List<Comment>? = mutableListOf(),
    var customFields: HashMap<String, String>?,
    override var documents: List<Document>?,
    override var documentsAttributes: List<Document>? = mutableListOf(),
    override var images: List<Image>?,
    override var imagesAttributes: List<Image>? = mutableListOf()
) : Serializable, Attachable {

    /**
     * Looks up the raw string by the field's key; a missing map or key passes null to
     * formattedValue.
     */
    fun formattedCustomFieldValue(customField: CustomField): String? {
        return customField.formattedValue(customFields?.get(customField.key))
    }

    // List of Comments

    // Replaces the comment with the same creation time, or appends it
    fun addComment(comment: Comment) {
        // Null when comments is null, and -1 when no comment shares the creation time; both cases
        // fall through to the append branch.
        val existingIndex = comments?.indexOfFirst { it.createdAt == comment.createdAt }

        existingIndex?.takeIf { it >= 0 && it < (comments?.size ?: 0) }?.let {
            // Replaces the entry in a fresh copy, so the previous list object is left unchanged.
            val newList = mutableListOf<Comment>()
            newList += comments.orEmpty()
            newList[it] = comment
            comments = newList
        } ?: run {
            comments = comments.orEmpty() + listOf(comment)
        }
    }

    /**
     * Attachable
     */

    override fun attachments(attachmentType: AttachmentType) =
        when (attachmentType) {
            AttachmentType.Comment -> ArrayList<Attachment>(comments.orEmpty())
            AttachmentType.Document -> ArrayList<Attachment>(documents.orEmpty())
            AttachmentType.Photo -> ArrayList<Attachment>(images.orEmpty())
        }

    override fun updateAttachments(attachments: List<Attachment>, attachmentType: AttachmentType) {
        when (attachmentType) {
            // Each cast throws ClassCastException if an entry does not match attachmentType.
            AttachmentType.Comment -> comments = attachments.map { it as Comment }
            AttachmentType.Document -> documents = attachments.map { it as Document }
            AttachmentType.Photo -> images = attachments.map { it as Image }
        }
    }

    abstract fun clone(): T?

}
