package com.norletix.go_app.repositories

import com.norletix.go.common.model.Attachable.AttachableType
import com.norletix.go.common.model.Attachment
import com.norletix.go_app.models.RemotePagedListing

/**
 *  AttachmentRepository encompasses all available operations on resources of a specific type that
 *  can contain attachments. It does not concern itself with the loading/display of the attachable
 *  element their associated attachments.
 */

interface AttachmentRepository<T : Any> {
    /**
     * Loads a paged query of [Attachment] from a specific [AttachableType]
     */
    fun getAttachments(id: Int?, type: AttachableType): RemotePagedListing<T>

    /**
     * Deletes an [Attachment] from a specific [AttachableType]
     */
    suspend fun deleteAttachment(attachment: Attachment)
}
