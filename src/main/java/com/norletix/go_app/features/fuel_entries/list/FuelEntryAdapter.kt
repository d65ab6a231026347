/*
 * Binds a paged list of fuel entries to inflated item rows, giving every row the same vehicle,
 * currency symbol and click callback, while FuelEntryDiffUtilCallback decides which rows change.
 */
package com.norletix.go_app.features.fuel_entries.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import com.norletix.go_app.databinding.ItemFuelEntryBinding
import com.norletix.go_app.models.fuel_entry.FuelEntry
import com.norletix.go_app.models.vehicle.Vehicle

class FuelEntryAdapter(
    private val vehicle: Vehicle?,
    private val currencySymbol: String?,
    private val clickListener: ((entry: FuelEntry) -> Unit)
) : PagedListAdapter<FuelEntry, FuelEntryHolder>(FuelEntryDiffUtilCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FuelEntryHolder {
        val binding = ItemFuelEntryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FuelEntryHolder(binding)
    }

    override fun onBindViewHolder(
        holder: FuelEntryHolder,
        position: Int
    ) {
        // A null item, which a paged list returns for a placeholder not yet loaded, is bound as a
        // default FuelEntry().
        holder.bind(fuelEntry = getItem(position) ?: FuelEntry(), vehicle, currencySymbol, clickListener)
    }
}
