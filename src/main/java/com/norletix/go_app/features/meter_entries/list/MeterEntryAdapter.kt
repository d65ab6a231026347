/*
 * Shows paged meter entries in a RecyclerView, inflating one item layout per holder. Every holder
 * shares the same vehicle and selection listener. Binding hands each row's entry to
 * MeterEntryViewHolder.bind.
 */
package com.norletix.go_app.features.meter_entries.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import com.norletix.go_app.R
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.models.vehicle.Vehicle

class MeterEntryAdapter(
        private val vehicle: Vehicle?,
        private val listener: MeterEntryViewHolderListener?
    ) : PagedListAdapter<MeterEntry, MeterEntryViewHolder>(MeterEntryDiffUtilCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeterEntryViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_meter_entry, parent, false)
        return MeterEntryViewHolder(view, vehicle, listener)
    }

    override fun onBindViewHolder(holder: MeterEntryViewHolder, position: Int) {
        // getItem can return null for a placeholder row that has not loaded yet; bind accepts null
        // and renders blank or default text.
        holder.bind(getItem(position))
    }
}
