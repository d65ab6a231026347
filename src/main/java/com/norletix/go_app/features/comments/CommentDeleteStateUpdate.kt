package com.norletix.go_app.features.comments

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update

/**
 * Turns loading on and saves the resulting state into currentState, so later delete steps copy
 * from it.
 */
internal fun CommentsViewModel.markCommentDeleting(
    currentState: Ref.ObjectRef<CommentsScreenContract.State>,
) {
    _state.update {
        it
            .copy(isLoading = true)
            .also { newState -> currentState.element = newState }
    }
}
