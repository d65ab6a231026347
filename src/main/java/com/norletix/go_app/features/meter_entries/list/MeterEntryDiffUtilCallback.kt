package com.norletix.go_app.features.meter_entries.list

import androidx.recyclerview.widget.DiffUtil
import com.norletix.go_app.models.meter_entry.MeterEntry

/**
 * Rows are the same meter entry when their ids match, so an edited entry is rebound in place.
 */
class MeterEntryDiffUtilCallback : DiffUtil.ItemCallback<MeterEntry>() {
    override fun areItemsTheSame(oldItem: MeterEntry, newItem: MeterEntry): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: MeterEntry, newItem: MeterEntry): Boolean {
        return oldItem == newItem
    }
}
