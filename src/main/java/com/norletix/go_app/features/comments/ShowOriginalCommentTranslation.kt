/*
 * Fetches a comment's text for its original locale from the repository and replaces the list item
 * with the result, marked AVAILABLE. Any exception from translate propagates before updateItem
 * runs.
 */
package com.norletix.go_app.features.comments

import kotlinx.coroutines.CoroutineScope

internal class ShowOriginalCommentTranslation(
    private val viewModel: CommentsViewModel,
    private val comment: CommentUiModel,
) {
    suspend fun invoke(scope: CoroutineScope) {
        // Falls back to English when the original locale is unknown
        val translation = viewModel.mentionCommentRepository.translate(
            comment = comment.comment,
            locale = comment.comment.translations?.originalLocale ?: "en"
        )

        // The repository result replaces the inner comment wholesale, and only the outer UI fields
        // come from the captured item.
        viewModel.updateItem(
            comment.copy(
                comment = translation,
                translationState = CommentTranslationState.AVAILABLE
            )
        )
    }
}
