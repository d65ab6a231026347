/*
 * Keeps an in-memory attachment list, matching entries by creation time rather than id, and
 * exposes it as LiveData. Each save or delete edits the list and then re-fires a Unit trigger, so
 * the filtered list is recomputed. loadAttachments seeds the list.
 */
package com.norletix.go_app.view_models.attachments.list.local

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.norletix.go.common.model.Attachment
import com.norletix.go_app.repositories.AttachmentRepository
import com.norletix.go_app.view_models.attachments.list.AttachmentListViewModel

abstract class LocalAttachmentListViewModel<T : Attachment, R : AttachmentRepository<T>> :
    AttachmentListViewModel<T, R>() {

    // ************************************************************************
    // Properties
    // ************************************************************************

    private var localAttachments: ArrayList<T> = arrayListOf()

    /**
     * Store local attachments for lists that don't yet have a remote id
     */
    private val localAttachmentListTrigger = MutableLiveData<Unit>()

    /**
     * Recomputed from the current list on each trigger, and hides entries whose destroy flag is
     * set.
     */
    val localAttachmentList: LiveData<List<T>> = localAttachmentListTrigger.map {
        localAttachments.filter { !it.destroy }
    }

    /**
     * Delete locally saved attachment based on the timestamp.
     */
    private val deleteLocalAttachment = MutableLiveData<T>()

    /**
     * Emits the whole list, including entries flagged destroy, each time a deletion is posted.
     */
    val localAttachmentDeleted: LiveData<List<T>> = deleteLocalAttachment.map {
        localAttachments
    }

    // ************************************************************************
    // Local Attachment List
    // ************************************************************************

    fun attachmentSaved(attachment: T) {
        val localIndex = localAttachments.indexOfFirst {
            it.createdAt == attachment.createdAt
        }

        // indexOfFirst returns -1 when no createdAt matches, so this range check sends a new
        // attachment to the append branch; a match at index 2 is replaced in place.
        if (localIndex in 0 until localAttachments.size) {
            localAttachments[localIndex] = attachment
        } else {
            localAttachments.add(attachment)
        }

        refreshAttachments()
    }

    override fun deleteAttachment(attachment: T) {
        val localIndex = localAttachments.indexOfFirst {
            it.createdAt == attachment.createdAt
        }

        if (localIndex in 0 until localAttachments.size) {
            // An attachment with an id is kept but flagged destroy, which hides it from
            // localAttachmentList; one without an id is removed outright.
            if (null != attachment.id) {
                attachment.destroy = true
                localAttachments[localIndex] = attachment
            } else {
                localAttachments.removeAt(localIndex)
            }
        }

        // Posted even when no matching entry was found above.
        deleteLocalAttachment.value = attachment

        refreshAttachments()
    }

    fun loadAttachments(attachments: ArrayList<T>) {
        // Stores the given list itself rather than a copy, so later saves and deletes also change
        // the caller's list.
        localAttachments = attachments
        localAttachmentListTrigger.value = Unit
    }

    fun refreshAttachments() {
        localAttachmentListTrigger.value = Unit
    }
}
