/*
 * Saves the editor's text, either as an edit of the comment being edited or as a new comment on
 * the current commentable. In local mode the comment is kept in the in-memory lists; otherwise it
 * is saved through mentionCommentRepository. State is written both to _state and to the shared
 * currentState reference, so the caller holds the latest state after the function returns.
 */
package com.norletix.go_app.features.comments

import com.norletix.go.common.model.Comment
import com.norletix.go_app.extensions.formatToServerTimestamp
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import timber.log.Timber
import java.util.Date
import kotlin.jvm.internal.Ref

@Suppress("LongMethod")
private suspend fun CommentsViewModel.persistSavedComment(
    currentState: Ref.ObjectRef<CommentsScreenContract.State>,
    event: CommentsScreenContract.Event.SaveComment
) {
    var isEditMode = false
    val editingComment = currentState.element.editingComment
    // An edit copies the existing comment with the new body and drops its richContent. A new
    // comment is bound to commentableId and commentableType. A null htmlContent becomes an empty
    // string in both cases.
    val comment = if (editingComment != null) {
        isEditMode = true
        editingComment.comment.copy(
            body = event.value.plainText
        ).apply {
            htmlContent = event.value.htmlContent ?: ""
            richContent = null
        }
    } else {
        Comment(
            commentableId = commentableId,
            commentableType = commentableType,
            body = event.value.plainText
        ).apply {
            htmlContent = event.value.htmlContent ?: ""
        }
    }

    // This builds from currentState.element rather than the lambda's value. It clears isSaving and
    // holds the pending comment as editingComment while the save runs.
    _state.update {
        currentState.element.copy(
            isSaving = false,
            editingComment = comment.toUiModel(CommentTranslationState.NONE)
        )
    }

    mentions.clear()
    val savedComment: Comment = run {
        if (localMode) {
            // In local mode the comment is only kept in memory
            comment.commentableId = commentableId?.takeIf { it > 0 }
            comment.userFullName = sessionService.user?.displayName()
            comment.userId = sessionService.user?.id
            comment.userImageUrl = sessionService.user?.defaultImageUrl?.let { fileService.getSignedFileUrl(it) }

            if (isEditMode) {
                // The old comment is found by equality and replaced. Edits are tracked in
                // localEdited, while new comments get a creation timestamp and go to localAdded.
                localItems.remove(currentState.element.editingComment?.comment)
                localItems.add(comment)
                localEdited.add(comment)
            } else {
                comment.createdAt = Date().formatToServerTimestamp()
                localItems.add(comment)
                localAdded.add(comment)
            }
            currentState.element = _state.updateAndGet {
                currentState.element.copy(
                    mentions = ArrayList(),
                    commentsList = getSortedLocalItems(),
                    editingComment = null,
                    isSaved = true,
                    isEditing = false
                )
            }
            Timber.tag("CommentEvent").i("LocalSaved")
            // This return leaves the whole function, so the remote path below and the final state
            // update are skipped.
            return
        } else {
            mentionCommentRepository.save(comment)
        }
    }
    savedComment.apply {
        updateItem(savedComment.toUiModel(isTranslatable(savedComment)))
        // A null id means the comment was new. The cached removed and updated items are cleared
        // and the list is invalidated so it reloads; an edit only updates the item in place.
        if (comment.id == null) {
            removedCommentItems.update { emptySet() }
            updatedCommentItems.update { emptyMap() }
            mentionCommentRepository.invalidateCommentList()
            Timber.tag("CommentEvent").i("Saved")
        } else {
            updateItem(this.toUiModel(isTranslatable(this)))
            Timber.tag("CommentEvent").i("Edited")
        }
    }
    currentState.element = _state.updateAndGet {
        currentState.element.copy(
            mentions = ArrayList(),
            editingComment = null,
            isSaved = true,
            isEditing = false
        )
    }
}
