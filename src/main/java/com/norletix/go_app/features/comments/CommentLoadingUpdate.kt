/*
 * Shows loading only on reload or while localItems is empty.
 */
package com.norletix.go_app.features.comments

import kotlinx.coroutines.flow.update

internal fun CommentsViewModel.setLoading(reload: Boolean) {
    _state.update {
        it.copy(
            isLoading = localItems.isEmpty() || reload
        )
    }
}
