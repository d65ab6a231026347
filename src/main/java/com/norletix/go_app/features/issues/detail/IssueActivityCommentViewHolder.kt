/*
 * Binds one Comment into a RecyclerView row by copying its comment text into a single TextView.
 */
package com.norletix.go_app.features.issues.detail

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norletix.go_app.R
import com.norletix.go_app.models.comment.Comment
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter

class IssueActivityCommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        ListItemRecyclerViewAdapter.Binder<Comment> {

    /**
     * Looks the TextView up again on every bind, so the holder keeps no view reference between
     * rows.
     */
    override fun bind(data: Comment) {
        val commentTextView = itemView.findViewById<TextView>(R.id.item_issue_activity_txt_comment)
        commentTextView.text = data.comment
    }
}
