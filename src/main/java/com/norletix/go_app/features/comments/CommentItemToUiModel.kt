/*
 * Maps a comment to its UI model, flagged by isTranslatable.
 */
package com.norletix.go_app.features.comments

import com.norletix.go.common.model.Comment

internal fun CommentsViewModel.toCommentItemUiModel(comment: Comment): CommentUiModel =
    comment.toUiModel(isTranslatable(comment))
