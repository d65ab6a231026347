/*
 * Adapts a paged list of notifications into NotificationViewHolder rows and hands each holder the
 * listener the adapter was built with; list changes are compared through
 * NotificationDiffUtilCallback.
 */
package com.norletix.go_app.features.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import com.norletix.go_app.databinding.ItemNotificationBinding
import com.norletix.go_app.models.notification.Notification

class NotificationPagedAdapter(
    private val listener: NotificationViewHolderListener
) : PagedListAdapter<Notification, NotificationViewHolder>(NotificationDiffUtilCallback()) {

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        // getItem returns null for a placeholder that is not loaded yet; the holder is then left
        // as it was instead of being bound.
        holder.bind(getItem(position) ?: return)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val binding = ItemNotificationBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return NotificationViewHolder(binding, listener)
    }
}
