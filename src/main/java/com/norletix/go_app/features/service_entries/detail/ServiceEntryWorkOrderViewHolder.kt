/*
 * Binds one work order number into a list row and reports taps on that row to an optional
 * listener. The number passed to the listener is the same one the row displays. bind is called for
 * each item through the adapter's Binder interface.
 */
package com.norletix.go_app.features.service_entries.detail

import app.instrumentation.ViewInstrumentation
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.databinding.ItemServiceEntryWorkOrderBinding
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData

class ServiceEntryWorkOrderViewHolder(
    private val binding: ItemServiceEntryWorkOrderBinding,
    private val listener: ServiceEntryWorkOrderViewHolderListener?
) : RecyclerView.ViewHolder(binding.root),
    ListItemRecyclerViewAdapter.Binder<ServiceEntryWorkOrderViewHolder.Model> {

    data class Model(val number: String) : ListData

    override fun bind(data: Model) {
        ViewInstrumentation.setTextSafely(binding.itemServiceEntryWorkOrderTxtNumber, data.number)

        // The click listener is replaced on every bind, so a recycled row always reports its
        // latest item's number. When no listener is given, a tap is only instrumented.
        binding.root.setOnClickListener { view ->
            ViewInstrumentation.onViewClick(view)
            listener?.onWorkOrderSelected(data.number)
        }
    }
}
