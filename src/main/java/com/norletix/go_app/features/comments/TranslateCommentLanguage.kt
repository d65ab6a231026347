/*
 * Starts translating a comment into the app language. It records an analytics event with the
 * user's locale code, asks the view model to translate only when an original locale is known, then
 * always requests the survey effect.
 */
package com.norletix.go_app.features.comments

import com.norletix.go_app.features.comments.CommentsScreenContract.Effect
import kotlinx.coroutines.CoroutineScope

internal class TranslateCommentLanguage(
    private val viewModel: CommentsViewModel,
    val comment: CommentUiModel,
) {
    suspend fun invoke(scope: CoroutineScope) {
        val language = viewModel.getAppLanguage()
        viewModel.analyticsService.track(
            event = "comments_see_translation_android",
            additionalProperties = mapOf(
                "user_locale" to language.code
            )
        )
        // With no original locale, no translation is requested, but the event and the survey
        // effect still fire.
        if (comment.comment.translations?.originalLocale != null) {
            viewModel.translate(
                comment,
                language.code
            )
        }
        viewModel.sendEffect(
            Effect.ShowSprigSurvey
        )
    }
}
