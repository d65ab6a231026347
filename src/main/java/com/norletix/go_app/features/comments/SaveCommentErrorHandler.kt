/*
 * Turns a failed comment save into a user-visible error by sending one ShowErrorMessage effect
 * through the view model.
 */
package com.norletix.go_app.features.comments

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.features.comments.CommentsScreenContract.Effect
import kotlinx.coroutines.CoroutineScope

internal class SaveCommentErrorHandler(
    private val viewModel: CommentsViewModel,
) {
    suspend fun handle(scope: CoroutineScope, error: Throwable) {
        // The same literal text is shown whatever error was thrown.
        viewModel.sendEffect(
            Effect.ShowErrorMessage(
                UiText.DynamicString("Error saving comment")
            )
        )
    }
}
