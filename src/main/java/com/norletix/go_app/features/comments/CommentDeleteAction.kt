/*
 * Deletes the comment picked in the open menu and does nothing if no menu is open. Local mode
 * edits the in-memory lists; otherwise the repository deletes it.
 */
package com.norletix.go_app.features.comments

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update

internal suspend fun CommentsViewModel.deleteComment(
    currentState: Ref.ObjectRef<CommentsScreenContract.State>,
) {
    val comment = state.value.commentMenu?.comment ?: return
    if (localMode) {
        localItems.remove(comment)
        localDeleted.add(comment)
        // Stores the re-sorted state back into currentState so later steps build on it.
        _state.update {
            currentState.element
                .copy(
                    localItems = sortedLocalItems,
                ).also { newState -> currentState.element = newState }
        }
    } else {
        mentionCommentRepository.delete(comment)
        removeItem(comment.toUiModel())
    }
}
