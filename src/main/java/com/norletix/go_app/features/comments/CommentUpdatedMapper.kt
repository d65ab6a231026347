/*
 * Returns the entry in updated for this comment's id, otherwise the item itself.
 */
package com.norletix.go_app.features.comments

internal fun CommentUiModel.replacedIn(updated: Map<Int, CommentUiModel>): CommentUiModel =
    updated.getOrDefault(comment.id, this)
