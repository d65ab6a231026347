/*
 * Callback a comment row uses to report its more button tap with the bound comment.
 */
package com.norletix.go_app.features.attachments.comments.list

import com.norletix.go_app.models.comment.Comment

interface CommentViewHolderListener {
    fun onMoreButtonClick(comment: Comment)
}
