/*
 * Shows one resolvable issue as a list row. bind writes the issue name into the row's text and
 * sends taps on both the whole row and its button to the same listener callback, with the issue
 * passed along.
 */
package com.norletix.go_app.features.vehicles.overview

import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.databinding.ItemVehicleOverviewResolvableIssueBinding
import com.norletix.go_app.models.resolvable_issue.ResolvableIssue
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData

class VehicleOverviewResolvableIssueViewHolder(
    private val binding: ItemVehicleOverviewResolvableIssueBinding,
    val listener: VehicleOverviewResolvableIssueViewHolderListener?,
) : RecyclerView.ViewHolder(binding.root),
    ListItemRecyclerViewAdapter.Binder<VehicleOverviewResolvableIssueViewHolder.Model> {
    data class Model(val resolvableIssue: ResolvableIssue) : ListData

    /**
     * Click listeners are set again on each bind and replace the earlier ones, so a recycled row
     * reports the issue it now shows. A null listener makes taps do nothing.
     */
    override fun bind(data: Model) {
        binding.itemResolvableIssueTxt.text = data.resolvableIssue.name
        binding.root.setOnClickListener {
            listener?.onItemClick(data.resolvableIssue)
        }
        binding.itemResolvableBtn.setOnClickListener {
            listener?.onItemClick(data.resolvableIssue)
        }
    }
}
