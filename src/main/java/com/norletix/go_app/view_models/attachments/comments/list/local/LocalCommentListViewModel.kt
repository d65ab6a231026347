/*
 * Keeps unsent comment changes in a list passed in by the caller and edits that list in place,
 * using each comment's createdAt as its identity. commentSaved and deleteComment change the list,
 * then fire localCommentListTrigger, which re-filters it to comments whose destroy is false.
 */
package com.norletix.go_app.view_models.attachments.comments.list.local

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.norletix.go_app.models.comment.Comment
import com.norletix.go_app.view_models.attachments.comments.list.CommentListViewModel

class LocalCommentListViewModel(private var localComments: ArrayList<Comment>) : CommentListViewModel() {

    private val localCommentListTrigger = MutableLiveData<Unit>()
    val localCommentList: LiveData<List<Comment>> = localCommentListTrigger.map { localComments.filter { it.destroy == false }.toList() }

    private val deleteLocalComment = MutableLiveData<Comment>()
    /**
     * Emits the whole backing list, flagged entries included, not the filtered view.
     */
    val localCommentDeleted: LiveData<List<Comment>> = deleteLocalComment.map {localComments}

    override fun loadComments() {
        localCommentListTrigger.value = Unit
    }

    fun commentSaved(comment: Comment) {
        // A form comment whose createdAt matches an entry replaces it; otherwise it is appended.
        // indexOfFirst gives -1 on no match, which the range check turns into the append case.
        val index = localComments.indexOfFirst { it.createdAt == comment.createdAt }
        if (index >= 0 && index < localComments.size) {
            localComments[index] = comment
        } else {
            localComments.add(comment)
        }
        localCommentListTrigger.value = Unit
    }

    override fun deleteComment(comment: Comment) {
        val index = localComments.indexOfFirst { it.createdAt == comment.createdAt }
        if (index >= 0 && index < localComments.size) {
            // Comments never saved to the server are dropped; saved ones are flagged for deletion
            if(comment.id == null){
                localComments.removeAt(index)
            }else{
                comment.destroy = true
                localComments[index] = comment
            }
        }

        // Fires even when no entry matched, so observers hear of every delete call.
        deleteLocalComment.value = comment

        localCommentListTrigger.value = Unit
    }
}
