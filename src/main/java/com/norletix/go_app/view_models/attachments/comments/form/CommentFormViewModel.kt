/*
 * Holds one comment being created or edited in a form, rebuilds the form rows after every field
 * change, and sends a save either to an in-memory hand-off or to the repository, depending on the
 * state. valueUpdated writes into editableComment and pushes that same object through refreshForm,
 * so formData is built from it. save reads the object and sets one of two save triggers or the
 * empty-text flag. cancel reports whether any edit happened. The mapped LiveData run only while
 * they are observed.
 */
package com.norletix.go_app.view_models.attachments.comments.form

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import com.norletix.go_app.extensions.formatToServerTimestamp
import com.norletix.go_app.features.attachments.comments.form.CommentFormBuilder
import com.norletix.go_app.globals.NetworkState
import com.norletix.go.common.model.Attachable
import com.norletix.go_app.models.comment.Comment
import com.norletix.go.common.model.User
import com.norletix.go_app.repositories.comment.CommentRepository
import com.norletix.go_app.view_models.appRepositories
import com.norletix.go_app.view_models.FormViewModel
import com.norletix.go_app.view_models.attachments.comments.CommentViewModel
import com.norletix.go_app.views.list.form.ListData

import java.util.Date

class CommentFormViewModel(comment: Comment?, attachable: Attachable?, user: User?, private val state: CommentViewModel.State): FormViewModel() {

    override val isNewEntry: Boolean = comment == null

    /**
     * An existing comment goes through copy(). With none, a new one is built from the attachable's
     * id and type and the user's details, stamped with the current time in server format.
     * LocalCommentListViewModel later matches entries by that createdAt value.
     */
    private var editableComment = comment?.copy() ?: Comment(
            commentableId = attachable?.attachableId(),
            commentableType = attachable?.attachableType()?.toString(),
            createdAt = Date().formatToServerTimestamp(),
            userFullName = user?.displayName(),
            userId = user?.id,
            userImageUrl = user?.defaultImageUrl)

    private val commentRepository: CommentRepository = appRepositories().commentRepository

    /**
     * Seeded with the starting comment so formData has rows before any edit.
     */
    private val refreshForm = MutableLiveData(editableComment)
    val formData: LiveData<List<ListData>> = refreshForm.map { CommentFormBuilder().buildForm(it) }

    private val saveComment = MutableLiveData<Comment>()
    /**
     * Each value set on saveComment starts a new repository save, and switchMap drops the previous
     * result source.
     */
    val commentSaved: LiveData<NetworkState<Comment>> = saveComment.switchMap { commentRepository.saveComment(it) }

    private val saveLocalComment = MutableLiveData<Comment>()
    val localCommentSaved: LiveData<Comment> = saveLocalComment

    private val emptyComment = MutableLiveData<Boolean>()
    val localFormSubmissionFailed : LiveData<Boolean> = emptyComment

    private val _canCancel = MutableLiveData<Boolean>()
    val canCancel: LiveData<Boolean> = _canCancel


    /**
     * LOCAL checks only the comment text: null or "" emits true on localFormSubmissionFailed
     * instead of saving, and the title is not checked. REMOTE sends the comment with no text
     * check. Any other state does nothing.
     */
    fun save() {
        when(state){
            CommentViewModel.State.LOCAL -> {
                if (editableComment.comment.isNullOrEmpty()){
                    emptyComment.value = true
                }else{
                    saveLocalComment.value = editableComment
                }
            }
            CommentViewModel.State.REMOTE -> saveComment.value = editableComment
            else -> return
        }
    }

    /**
     * A key matching neither Title nor Comment changes no field but still marks the form edited
     * and refreshes it.
     */
    fun valueUpdated(key: String, value: String) {
        when (key) {
            CommentFormBuilder.FormKey.Title.key -> editableComment.title = value
            CommentFormBuilder.FormKey.Comment.key -> editableComment.comment = value
        }

        didEditForm = true
        refreshForm.value = editableComment
    }

    // The dialog may close without asking only while nothing was edited.
    fun cancel() {
        _canCancel.value = !didEditForm
    }
}
