/*
 * Shows one Comment in a recycler row: bind copies the comment text into the row's text view
 * through ViewInstrumentation.setTextSafely and touches no other views.
 */
package com.norletix.go_app.features.issues_old.detail

import app.instrumentation.ViewInstrumentation

import androidx.recyclerview.widget.RecyclerView

import com.norletix.go.common.model.Comment
import com.norletix.go_app.databinding.ItemIssueActivityCommentBinding
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter

class IssueActivityCommentViewHolder(
  val binding: ItemIssueActivityCommentBinding
) :
    RecyclerView.ViewHolder(binding.root),
    ListItemRecyclerViewAdapter.Binder<Comment> {

  override fun bind(data: Comment) {
    ViewInstrumentation.setTextSafely(binding.itemIssueActivityTxtComment, data.comment)
  }
}
