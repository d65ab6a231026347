/*
 * Pairs a comment with edit, delete and cancel menu-item flags, all true by default.
 */
package com.norletix.go_app.features.comments

import com.norletix.go.common.model.Comment

data class CommentMenu(
    val comment: Comment,
    val showEditMenuItem: Boolean = true,
    val showDeleteMenuItem: Boolean = true,
    val showCancelMenuItem: Boolean = true,
)
