/*
 * Shows paged service entries in a RecyclerView. Each created row gets a freshly inflated item
 * binding and a ServiceEntryViewHolder sharing the adapter's vehicle, currency symbol and
 * listener. ServiceEntryDiffUtilCallback compares items when pages change.
 */
package com.norletix.go_app.features.service_entries.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import com.norletix.go_app.databinding.ItemServiceEntryBinding
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.vehicle.Vehicle

class ServiceEntryAdapter(
    private val vehicle: Vehicle?,
    private val currencySymbol: String?,
    private val listener: ServiceEntryViewHolderListener?,
) : PagedListAdapter<ServiceEntry, ServiceEntryViewHolder>(ServiceEntryDiffUtilCallback()) {

    override fun onBindViewHolder(holder: ServiceEntryViewHolder, position: Int) {
        // getItem may return null for a placeholder that is not loaded yet, and bind accepts a
        // null entry.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceEntryViewHolder {
        val binding = ItemServiceEntryBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ServiceEntryViewHolder(binding, vehicle, currencySymbol, listener)
    }

}
