/*
 * Pushes a copy of the captured comment into the view model with translationState set to LOADING,
 * the same update ShowOriginalCommentLoading makes.
 */
package com.norletix.go_app.features.comments

import kotlinx.coroutines.CoroutineScope

internal class TranslateCommentLoading(
    private val viewModel: CommentsViewModel,
    private val comment: CommentUiModel
) {
    suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateItem(
            comment.copy(
                translationState = CommentTranslationState.LOADING
            )
        )
    }
}
