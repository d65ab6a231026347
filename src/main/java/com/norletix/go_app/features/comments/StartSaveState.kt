/*
 * Sets isSaving to true, building from the shared currentState reference, and writes the updated
 * state back into it.
 */
package com.norletix.go_app.features.comments

import kotlinx.coroutines.flow.updateAndGet
import kotlin.jvm.internal.Ref

private suspend fun CommentsViewModel.startSaveState(currentState: Ref.ObjectRef<CommentsScreenContract.State>) {
    currentState.element = _state.updateAndGet {
        currentState.element.copy(isSaving = true)
    }
}
