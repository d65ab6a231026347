/*
 * Holds the one comment typed into the close-issue dialog and turns it into form rows and a save
 * result. The comment object is built once per view model and changed in place by commentUpdated,
 * which also re-emits it through refreshForm so formData rebuilds its single text field.
 * saveComment pushes that same object into a switchMap that either reports success at once or
 * hands it to the repository. cancel only works out whether the dialog may close, from the edit
 * flag and the caller's focus state.
 */
package com.norletix.go_app.view_models.issue.detail.comment

import android.view.inputmethod.EditorInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatToFullTimestamp
import com.norletix.go_app.features.attachments.comments.form.CommentFormBuilder
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Attachable
import com.norletix.go_app.models.comment.Comment
import com.norletix.go.common.model.User
import com.norletix.go_app.repositories.comment.CommentRepository
import com.norletix.go_app.view_models.appRepositories
import com.norletix.go_app.view_models.FormViewModel
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData

import java.util.Date

class CloseIssueDialogFormViewModel(issueId: Int?, user: User?) : FormViewModel() {

    // The dialog always writes a new closing comment.
    override val isNewEntry: Boolean = true

    /**
     * Built once, with the construction time as createdAt rather than the save time; with a null
     * user or issueId the matching fields stay null.
     */
    private var issueComment: Comment = Comment(
        createdAt = Date().formatToFullTimestamp(),
        commentableId = issueId,
        commentableType = Attachable.AttachableType.Issue.toString(),
        userFullName = user?.displayName(),
        userImageUrl = user?.defaultImageUrl,
        userId = user?.contactId
    )

    private val commentRepository: CommentRepository = appRepositories().commentRepository

    /**
     * Seeded with the comment, so formData has a value as soon as it is first observed.
     */
    private val refreshForm: MutableLiveData<Comment> = MutableLiveData(issueComment)

    val formData: LiveData<List<ListData>> = refreshForm.map {
        listOf(
            FormViewHolder.Model(
                formKey = CommentFormBuilder.FormKey.Comment.key,
                hintResId = R.string.fragment_issue_comment_comment,
                isRequired = false,
                existingValue = it?.comment,
                valueType = FormViewHolder.ValueType.MULTI_LINE_TEXT,
                imeAction = EditorInfo.IME_ACTION_DONE
            )
        )
    }

    private val _canCancel = MutableLiveData<Boolean>()
    val canCancel: LiveData<Boolean> = _canCancel

    private val saveComment = MutableLiveData<Comment>()
    /**
     * Null or empty text is reported as success with no data and never reaches the repository, so
     * the dialog can finish without a comment; any other text goes through the repository's own
     * live result.
     */
    val saveCommentNetworkState: LiveData<NetworkState<Comment>> = saveComment.switchMap {
        if (it.comment.isNullOrEmpty()) {
            MutableLiveData<NetworkState<Comment>>(NetworkState.Success())
        } else {
            commentRepository.saveComment(comment = it)
        }
    }

    fun commentUpdated(comment: String) {
        didEditForm = true
        issueComment.comment = comment
        // The same instance is set again, and LiveData notifies observers on every setValue, so
        // the form rows are still rebuilt.
        refreshForm.value = issueComment
    }

    /**
     * The form closes without asking only when nothing was typed, neither reported nor still in a
     * focused field.
     */
    fun cancel(hasFocusedField: Boolean) {
        _canCancel.value = !didEditForm && !hasFocusedField
    }

    fun saveComment() {
        saveComment.value = issueComment
    }

    /**
     * Returns the mutable instance itself, so later commentUpdated calls change what the caller
     * holds.
     */
    fun issueComment(): Comment = issueComment

}
