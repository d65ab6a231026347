/*
 * Clears loading and closes the comment menu, building from the shared currentState rather than
 * the flow's value.
 */
package com.norletix.go_app.features.comments

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update

internal fun CommentsViewModel.resetDeleting(
    currentState: Ref.ObjectRef<CommentsScreenContract.State>,
) {
    _state.update {
        currentState.element.copy(isLoading = false, commentMenu = null)
    }
}
