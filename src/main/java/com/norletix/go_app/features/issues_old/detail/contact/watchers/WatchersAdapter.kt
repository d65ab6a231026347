/*
 * Shows a contact list in a RecyclerView through ListAdapter, which diffs each submitted list off
 * the main thread and updates only the rows that changed. Each row gets a fresh binding and the
 * one shared listener, and WatcherViewHolder fills it in.
 */
package com.norletix.go_app.features.issues_old.detail.contact.watchers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.norletix.go_app.databinding.ItemWatcherBinding
import com.norletix.go_app.features.issues_old.detail.contact.WatcherViewHolder
import com.norletix.go_app.features.issues_old.detail.contact.WatcherViewHolderListener
import com.norletix.go_app.models.contact.Contact

/**
 * The watchers list: one item_watcher row per contact; row taps go to the listener.
 */
class WatchersAdapter(
    private val listener: WatcherViewHolderListener
) : ListAdapter<Contact, WatcherViewHolder>(WatcherDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WatcherViewHolder {
        return WatcherViewHolder(
            ItemWatcherBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener
        )
    }

    override fun onBindViewHolder(holder: WatcherViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private class WatcherDiffCallback : DiffUtil.ItemCallback<Contact>() {
        /**
         * Contacts with the same id are treated as one row even if other fields changed; equality
         * then decides whether that row is bound again.
         */
        override fun areItemsTheSame(oldItem: Contact, newItem: Contact): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Contact, newItem: Contact): Boolean = oldItem == newItem
    }
}
