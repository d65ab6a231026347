/*
 * Pushes a copy of the captured comment into the view model with translationState set to LOADING
 * and its text left as it is.
 */
package com.norletix.go_app.features.comments

import kotlinx.coroutines.CoroutineScope

internal class ShowOriginalCommentLoading(
    private val viewModel: CommentsViewModel,
    private val comment: CommentUiModel,
) {
    suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateItem(
            comment.copy(
                translationState = CommentTranslationState.LOADING
            )
        )
    }
}
