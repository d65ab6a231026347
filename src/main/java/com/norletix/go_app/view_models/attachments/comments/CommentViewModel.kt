/*
 * Tracks the item and the comment a comment screen is working on, tells observers when to show the
 * comment form, and relays save and delete outcomes as one-shot events. State records whether
 * comments are handled LOCAL or REMOTE, and callers read it through state(). Local deletions also
 * rewrite the selected item's comment attachments before observers are notified, while local saves
 * only emit their event.
 */
package com.norletix.go_app.view_models.attachments.comments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Attachment
import com.norletix.go_app.extensions.updateAttachments
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.comment.Comment
import com.norletix.go_app.models.comment.toCommonComment
import com.norletix.go_app.models.vehicle.Vehicle

class CommentViewModel : ViewModel() {
    /**
     * Set only by attachableSelected and null until then.
     */
    private var selectedAttachable: Attachable? = null
    /**
     * Null tells the form to create a new comment. editComment sets it to the comment being
     * edited.
     */
    private var selectedComment: Comment? = null

    private var vehicle: Vehicle? = null
    private var assetName: String? = null

    /**
     * Starts as REMOTE. Being internal, it can be written directly within the module as well as
     * through setState.
     */
    internal var state: State = State.REMOTE

    private val _commentDeleted = MutableLiveData<Event<Comment?>>()
    private val _commentSaved = MutableLiveData<Event<Comment?>>()
    private val _localCommentDeleted = MutableLiveData<Event<List<Comment>>>()
    private val _localCommentSaved = MutableLiveData<Event<Comment>>()
    private val _showCommentForm = MutableLiveData<Event<Unit>>()

    val commentDeleted: LiveData<Event<Comment?>> = _commentDeleted
    val commentSaved: LiveData<Event<Comment?>> = _commentSaved
    val localCommentDeleted: LiveData<Event<List<Comment>>> = _localCommentDeleted
    val localCommentSaved: LiveData<Event<Comment>> = _localCommentSaved
    val showCommentForm: LiveData<Event<Unit>> = _showCommentForm

    fun attachableSelected(attachable: Attachable) {
        selectedAttachable = attachable
    }

    /**
     * Clearing the selection first means that a later selectedComment() call from the form returns
     * null, not the last edited comment.
     */
    fun addNewComment() {
        selectedComment = null
        _showCommentForm.value = Event(Unit)
    }

    fun editComment(comment: Comment) {
        selectedComment = comment
        _showCommentForm.value = Event(Unit)
    }

    /**
     * Only relays the outcome, passing a null comment through unchanged.
     */
    fun commentSaved(comment: Comment?) {
        _commentSaved.value = Event(comment)
    }

    fun commentDeleted(comment: Comment?) {
        _commentDeleted.value = Event(comment)
    }

    fun localCommentDeleted(localComments: List<Comment>) {
        // The attachable's comment attachments are updated before observers are notified. If no
        // attachable was selected, only the event is sent.
        // The attachable holds go.common comments, so the local list is copied field by field.
        selectedAttachable?.updateAttachments(
            localComments.map { it.toCommonComment() },
            Attachment.AttachmentType.Comment
        )
        _localCommentDeleted.value = Event(localComments)
    }

    /**
     * Unlike localCommentDeleted, this leaves the selected item's attachments untouched.
     */
    fun localCommentSaved(localComment: Comment) {
        _localCommentSaved.value = Event(localComment)
    }

    fun setState(state: State) {
        this.state = state
    }

    fun assetName(): String? = assetName

    fun selectedAttachable(): Attachable? = selectedAttachable

    fun selectedComment(): Comment? = selectedComment

    fun state(): State = state

    fun vehicle(): Vehicle? = vehicle

    enum class State {
        LOCAL, REMOTE
    }
}
