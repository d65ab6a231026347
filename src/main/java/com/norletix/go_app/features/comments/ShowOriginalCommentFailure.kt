/*
 * Handles a failed attempt to show a comment's original text. It shows the translation-failed
 * message, logs the error and puts the captured item back in the TRANSLATED state, leaving its
 * comment text unchanged.
 */
package com.norletix.go_app.features.comments

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.features.comments.CommentsScreenContract.Effect
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class ShowOriginalCommentFailure(
    private val viewModel: CommentsViewModel,
    private val comment: CommentUiModel,
) {
    suspend fun invoke(scope: CoroutineScope, error: Throwable) {
        // This reuses the same message resource that TranslateCommentFailure shows.
        viewModel.sendEffect(
            Effect.ShowErrorMessage(
                message = UiText.StringResource(
                    R.string.translation_failed_error_message
                )
            )
        )
        Timber.e(error)
        viewModel.updateItem(
            comment.copy(
                translationState = CommentTranslationState.TRANSLATED
            )
        )
    }
}
