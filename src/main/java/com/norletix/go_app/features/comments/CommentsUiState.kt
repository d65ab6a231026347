/*
 * Wraps a Comment in a CommentUiModel, with the translation state defaulting to NONE.
 */
package com.norletix.go_app.features.comments

import com.norletix.go.common.model.Comment

fun Comment.toUiModel(state: CommentTranslationState = CommentTranslationState.NONE): CommentUiModel {
    return CommentUiModel(comment = this, translationState = state)
}
