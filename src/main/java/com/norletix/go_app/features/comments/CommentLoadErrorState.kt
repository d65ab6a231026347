/*
 * Flags an error and clears loading in one state update.
 */
package com.norletix.go_app.features.comments

import kotlinx.coroutines.flow.update

internal fun CommentsViewModel.setLoadError() {
    _state.update {
        it.copy(
            isError = true,
            isLoading = false,
        )
    }
}
