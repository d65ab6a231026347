/*
 * Wraps a comment with its translation state, which starts at NONE.
 */
package com.norletix.go_app.features.comments

import com.norletix.go.common.model.Comment

data class CommentUiModel(
    val comment: Comment,
    val translationState: CommentTranslationState = CommentTranslationState.NONE,
)
