package com.norletix.go_app.features.issues_old.tab.list

import androidx.recyclerview.widget.DiffUtil
import com.norletix.go_app.models.issue.Issue

/**
 * The same id means the same issue even if its fields changed; whether the row is redrawn is then
 * decided by equals.
 */
internal class IssueDiffUtilCallback : DiffUtil.ItemCallback<Issue>() {
    override fun areItemsTheSame(oldItem: Issue, newItem: Issue): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Issue, newItem: Issue): Boolean = oldItem == newItem
}
