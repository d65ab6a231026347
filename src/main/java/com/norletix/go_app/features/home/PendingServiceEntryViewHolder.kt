/*
 * Binds a pending service entry row through the layout's data-binding variables. It fills in the
 * entry, its amount formatted with the given currency symbol, the time since and date-time of the
 * entry, whether the row is visually escalated, and the listener the layout uses for selection.
 */
package com.norletix.go_app.features.home

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.databinding.ItemHomePendingServiceEntryBinding
import com.norletix.go_app.extensions.formatCurrency
import com.norletix.go_app.extensions.formatToDateAtTime
import com.norletix.go_app.extensions.formatToTimeSince
import com.norletix.go_app.models.pending_service_entry.PendingServiceEntry
import com.norletix.go_app.models.pending_service_entry.shouldVisuallyEscalate
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData

class PendingServiceEntryViewHolder(
    private val binding: ItemHomePendingServiceEntryBinding,
    private val clickListener: Listener
) : RecyclerView.ViewHolder(binding.root),
    ListItemRecyclerViewAdapter.Binder<PendingServiceEntryViewHolder.Model> {

    data class Model(
        val pendingServiceEntry: PendingServiceEntry,
        val currencySymbol: String
    ) : ListData

    interface Listener {
        fun onViewEntrySelected(pendingServiceEntry: PendingServiceEntry)
    }

    override fun bind(data: Model) {
        // Returns the layout's data binding for the root view, or null if there is none, in which
        // case the row is left unbound.
        val bind = DataBindingUtil.bind<ItemHomePendingServiceEntryBinding>(binding.root)
        if (bind != null) {
            bind.entry = data.pendingServiceEntry
            val totalAmount = data.pendingServiceEntry.totalAmount
            // Stays null when the entry has no total, so the layout gets no amount text.
            bind.amount = totalAmount?.formatCurrency(data.currencySymbol)
            val date = data.pendingServiceEntry.date
            // Both date texts come from the same nullable date and become null together when it is
            // missing.
            bind.elapsedTime = date?.formatToTimeSince()
            bind.datetime = date?.formatToDateAtTime()
            bind.isEscalated = data.pendingServiceEntry.shouldVisuallyEscalate
            bind.listener = clickListener
            // Applies the variables right away rather than on the next frame, so a recycled row
            // does not briefly show the previous entry.
            bind.executePendingBindings()
        }
    }
}
