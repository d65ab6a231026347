/*
 * Fills a service task row from a line item. It shows the task name, and a description that is
 * hidden when null or empty. It also shows a categorization path joined with " > ", but only when
 * the delegate yields text.
 */
package com.norletix.go_app.features.service_entries.detail

import app.instrumentation.ViewInstrumentation
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.databinding.ItemServiceTaskBinding
import com.norletix.go_app.delegate.CategorizationText
import com.norletix.go_app.models.service_entry_line_item.ServiceEntryLineItem
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter

class ServiceTaskViewHolder(private val binding: ItemServiceTaskBinding) : RecyclerView.ViewHolder(binding.root),
    ListItemRecyclerViewAdapter.Binder<ServiceEntryLineItem> {

    override fun bind(data: ServiceEntryLineItem) {
        ViewInstrumentation.setTextSafely(binding.itemServiceTaskName, data.serviceTask?.name)

        binding.itemServiceTaskDescription.visibility = if (data.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        ViewInstrumentation.setTextSafely(binding.itemServiceTaskDescription, data.description)

        // Each read of categorizationText goes through the CategorizationText.Separator delegate
        // built from this line item.
        val categorizationText by CategorizationText.Separator(data, " > ")

        // Read the delegated value once; show the categorization row only when there is text
        categorizationText?.let {
            ViewInstrumentation.setTextSafely(binding.itemSubLineItemCategorizationTxt, it)
            binding.itemSubLineItemCategorizationLl.visibility = View.VISIBLE
            // Returning early skips the reset below; this is the only path that leaves the
            // categorization row visible.
            return
        }
        // Clearing the text and hiding the row stops a recycled view from showing a previous
        // item's categorization.
        ViewInstrumentation.setTextSafely(binding.itemSubLineItemCategorizationTxt, null)
        binding.itemSubLineItemCategorizationLl.visibility = View.GONE
    }
}
