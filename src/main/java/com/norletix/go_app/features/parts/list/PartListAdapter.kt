/*
 * Paged RecyclerView adapter that shows parts through data binding. Each row is inflated from
 * ItemPartBinding and gets its part, the adapter-wide active part location and the listener passed
 * in at construction. Unchanged rows are detected by DiffUtilCallback when a new PagedList is
 * submitted.
 */
package com.norletix.go_app.features.parts.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.databinding.ItemPartBinding
import com.norletix.go_app.models.part.Part
import com.norletix.go.common.model.PartLocation
import com.norletix.go_app.views.list.DiffUtilCallback

class PartListAdapter(
    private val listener: Listener
) : PagedListAdapter<Part, PartListAdapter.ViewHolder>(DiffUtilCallback<Part>()) {

    interface Listener {
        fun onPartSelected(part: Part)
    }

    /**
     * Shared by every row and read at bind time, so callers set it before submitList. Assigning it
     * does not rebind rows already on screen.
     */
    var activePartLocation: PartLocation? = null

    class ViewHolder(
        private val binding: ItemPartBinding,
        private val listener: Listener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Part, activePartLocation: PartLocation?) {
            binding.apply {
                part = item
                partLocation = activePartLocation
                partListener = listener
                // Applies the bindings now rather than on the next frame, so a recycled row does
                // not briefly show the previous part.
                executePendingBindings()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPartBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for a placeholder the paged list has not loaded yet, and such a row
        // is left unbound.
        getItem(position)?.let{ part: Part ->
            holder.bind(part, activePartLocation)
        }
    }
}
