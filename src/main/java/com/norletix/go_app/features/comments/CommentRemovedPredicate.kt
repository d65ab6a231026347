/*
 * Keeps an item only if its comment id is absent from removed.
 */
package com.norletix.go_app.features.comments

internal fun CommentUiModel.isNotRemoved(removed: Set<Int>): Boolean = comment.id !in removed
