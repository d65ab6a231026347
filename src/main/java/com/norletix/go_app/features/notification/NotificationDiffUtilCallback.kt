package com.norletix.go_app.features.notification

import androidx.recyclerview.widget.DiffUtil
import com.norletix.go_app.models.notification.Notification

/**
 * Rows are the same notification when their ids match; a notification whose fields changed (read,
 * archived) is rebound in place rather than removed and reinserted.
 */
class NotificationDiffUtilCallback : DiffUtil.ItemCallback<Notification>() {
    override fun areItemsTheSame(oldItem: Notification, newItem: Notification): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Notification, newItem: Notification): Boolean {
        return oldItem == newItem
    }
}
