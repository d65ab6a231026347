/*
 * Loads a paged attachment list for an attachable from the repository and handles remote deletion
 * and reloading of the attachable. Each public action sets a private MutableLiveData trigger. The
 * exposed LiveData are derived from those triggers with map and switchMap, so results arrive only
 * while they are observed.
 */
package com.norletix.go_app.view_models.attachments.list.remote

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Attachment
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.repositories.AttachableRepository
import com.norletix.go_app.repositories.AttachmentRepository
import com.norletix.go_app.view_models.attachments.list.AttachmentListViewModel

abstract class RemoteAttachmentListViewModel<T : Attachment, R : AttachmentRepository<T>>(
        internal val attachableRepository: AttachableRepository)
    : AttachmentListViewModel<T, R>() {

    // ************************************************************************
    // Properties
    // ************************************************************************

    /**
     * Paged attachment list trigger data.
     */
    data class PagedAttachmentListTrigger(val id: Int?, val type: Attachable.AttachableType)

    /**
     * Store paged attachment list trigger.
     */
    private val pagedAttachmentListTrigger = MutableLiveData<PagedAttachmentListTrigger>()

    /**
     * Paged attachment list result from repository.
     */
    private val pagedAttachmentListResult = pagedAttachmentListTrigger.map {
        /**
         * Runs once per new trigger value. The paged list and network state below both read from
         * this same result, so they refer to the latest request.
         */
        repository.getAttachments(it.id, it.type)
    }

    /**
     * Paged attachment list.
     */
    val pagedList = pagedAttachmentListResult.switchMap { it.pagedList }

    /**
     * Paged network state.
     */
    val pagedNetworkState = pagedAttachmentListResult.switchMap { it.networkState }

    /**
     * Delete attachment trigger.
     */
    private val deleteAttachment = MutableLiveData<T>()

    /**
     * Attachment deleted.
     */
    val attachmentDeleted = deleteAttachment.switchMap {
        // switchMap drops the previous deletion's LiveData when a new attachment is posted, so
        // only the newest request's result reaches observers.
        makeSafeApiRequest {
            repository.deleteAttachment(it)
        }
    }

    /**
     * Reload attachable
     */
    private val reloadAttachable = MutableLiveData<Attachable>()

    /**
     * Used to reload the attachable.
     */
    val getUpdatedAttachable = reloadAttachable.switchMap {
        // Fetches the attachable again through attachableRepository rather than the attachment
        // repository.
        makeSafeApiRequest { attachableRepository.getAttachable(attachable = it) }
    }

    // ************************************************************************
    // Paged Attachment List
    // ************************************************************************

    override fun deleteAttachment(attachment: T) {
        deleteAttachment.value = attachment
    }

    fun loadAttachments(attachable: Attachable) {
        // reload the attachable when its attachment permissions are missing
        if (null == attachable.attachmentPermissions) {
            // Only attachables that lack attachmentPermissions are reloaded; the list request
            // below is issued in either case.
            reloadAttachable.value = attachable
        }

        // Setting a new trigger makes the map above call getAttachments again, which replaces the
        // sources for both the paged list and the network state.
        pagedAttachmentListTrigger.value = PagedAttachmentListTrigger(
                attachable.attachableId(),
                attachable.attachableType()
        )
    }
}
