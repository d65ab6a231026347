/*
 * Handles a failed translation. It shows the translation-failed message, logs the error and
 * returns the captured item to AVAILABLE, the same state ShowOriginalCommentTranslation sets after
 * a successful fetch.
 */
package com.norletix.go_app.features.comments

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.features.comments.CommentsScreenContract.Effect
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class TranslateCommentFailure(
    private val viewModel: CommentsViewModel,
    private val comment: CommentUiModel
) {
    suspend fun invoke(scope: CoroutineScope, error: Throwable) {
        viewModel.sendEffect(
            Effect.ShowErrorMessage(
                message = UiText.StringResource(
                    R.string.translation_failed_error_message
                )
            )
        )
        Timber.e(error)
        // Only the state changes on the captured copy, so the comment text stays as it was before
        // the attempt.
        viewModel.updateItem(
            comment.copy(
                translationState = CommentTranslationState.AVAILABLE
            )
        )
    }
}
