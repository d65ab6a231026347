package com.norletix.go_app.features.attachments.comments.list

import androidx.recyclerview.widget.DiffUtil
import com.norletix.go_app.models.comment.Comment

/**
 * Rows are the same comment when their ids match, so an edited comment is rebound in place.
 */
class CommentDiffUtilCallback : DiffUtil.ItemCallback<Comment>() {
    override fun areItemsTheSame(oldItem: Comment, newItem: Comment): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Comment, newItem: Comment): Boolean {
        return oldItem == newItem
    }
}
