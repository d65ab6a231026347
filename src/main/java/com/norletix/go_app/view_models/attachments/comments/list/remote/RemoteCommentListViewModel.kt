/*
 * Lists the comments of one attachable from the server page by page and deletes them there.
 * loadComments sets a trigger holding the id and type. A map turns that trigger into a repository
 * listing, and pagedList and pagedNetworkState each switch to that listing's own LiveData. A new
 * trigger therefore replaces both streams together. Deletion runs through makeSafeApiRequest, and
 * commentDeleted yields its NetworkState.
 */
package com.norletix.go_app.view_models.attachments.comments.list.remote

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.PagedList

import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.globals.NetworkState
import com.norletix.go.common.model.Attachable
import com.norletix.go_app.models.Attachable as AppAttachable
import com.norletix.go_app.models.RemotePagedListing
import com.norletix.go_app.models.comment.Comment
import com.norletix.go_app.view_models.attachments.comments.list.CommentListViewModel

class RemoteCommentListViewModel(private val id: Int?, private val type: Attachable.AttachableType?) : CommentListViewModel() {
    /**
     * The type is non-null here, unlike the constructor parameter, because loadComments returns
     * early when it is missing.
     */
    data class PagedCommentListTrigger(val id: Int?, val type: Attachable.AttachableType)

    private val pagedCommentListTrigger = MutableLiveData<PagedCommentListTrigger>()
    /**
     * getAttachments runs once per trigger value, while pagedList or pagedNetworkState is
     * observed.
     */
    private val pagedCommentListResult: LiveData<RemotePagedListing<Comment>> = pagedCommentListTrigger.map {
        // The repository names the type by the app's own enum; both enums hold the same names.
        commentRepository.getAttachments(it.id, AppAttachable.AttachableType.valueOf(it.type.name))
    }
    val pagedList: LiveData<PagedList<Comment>> = pagedCommentListResult.switchMap { it.pagedList }
    val pagedNetworkState: LiveData<NetworkState<Comment>> = pagedCommentListResult.switchMap { it.networkState }

    private val deleteComment = MutableLiveData<Comment>()
    val commentDeleted: LiveData<NetworkState<Comment>> = deleteComment.switchMap { comment ->
        makeSafeApiRequest {
            commentRepository.deleteAttachment(comment)
            comment
        }
    }

    override fun loadComments() {
        // A null id is passed to the repository unchanged; without a type there is nothing to list.
        pagedCommentListTrigger.value = PagedCommentListTrigger(id, type ?: return)
    }

    override fun deleteComment(comment: Comment) {
        deleteComment.value = comment
    }
}
