/*
 * Feeds paged comments to a RecyclerView, inflating an item_comment row per holder and binding
 * each paged item through CommentViewHolder.
 */
package com.norletix.go_app.features.attachments.comments.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import com.norletix.go_app.R
import com.norletix.go_app.models.comment.Comment

class CommentAdapter(private val listener: CommentViewHolderListener):
    PagedListAdapter<Comment, CommentViewHolder>(CommentDiffUtilCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_comment, parent, false)
        return CommentViewHolder(itemView, listener)
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val item = getItem(position)
        // getItem returns null for a placeholder whose page has not loaded, so an empty Comment is
        // bound and its empty text views get hidden.
        holder.bind(item ?: Comment())
    }
}
