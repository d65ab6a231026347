/*
 * Lets the paged list diff fuel entries: a matching id means the same row, and full equality means
 * no rebind.
 */
package com.norletix.go_app.features.fuel_entries.list

import androidx.recyclerview.widget.DiffUtil
import com.norletix.go_app.models.fuel_entry.FuelEntry

class FuelEntryDiffUtilCallback : DiffUtil.ItemCallback<FuelEntry>() {
    override fun areItemsTheSame(oldItem: FuelEntry, newItem: FuelEntry): Boolean = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: FuelEntry, newItem: FuelEntry): Boolean = oldItem == newItem
}
