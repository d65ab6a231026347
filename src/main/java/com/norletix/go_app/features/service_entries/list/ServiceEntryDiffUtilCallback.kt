/*
 * Tells a list diff which service entries are one row, by id, and when a row changed.
 */
package com.norletix.go_app.features.service_entries.list

import androidx.recyclerview.widget.DiffUtil
import com.norletix.go_app.models.service_entry.ServiceEntry

class ServiceEntryDiffUtilCallback: DiffUtil.ItemCallback<ServiceEntry>() {
    override fun areItemsTheSame(oldItem: ServiceEntry, newItem: ServiceEntry): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ServiceEntry, newItem: ServiceEntry): Boolean {
        // Any difference that equals sees makes the row rebind.
        return oldItem == newItem
    }
}
