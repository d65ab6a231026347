/*
 * Shows a paged list of inspection forms, inflating one row binding per holder and binding each
 * row's form as it scrolls into view; the diff callback passed to the base class decides which
 * rows change when a new page list arrives.
 */
package com.norletix.go_app.features.inspections.side_nav

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.paging.PagedListAdapter
import com.norletix.go_app.databinding.ItemInspectionFormBinding
import com.norletix.go_app.features.inspections.list.InspectionFormDiffUtilCallback
import com.norletix.go_app.features.inspections.list.InspectionFormViewHolder
import com.norletix.go_app.features.inspections.list.InspectionFormViewHolderListener
import com.norletix.go_app.models.inspection_form.InspectionForm

@StabilityInferred(parameters = 0)
class SelectInspectionFormAdapter(
    private val clickListener: InspectionFormViewHolderListener
) : PagedListAdapter<InspectionForm, InspectionFormViewHolder>(InspectionFormDiffUtilCallback()) {


    override fun onBindViewHolder(holder: InspectionFormViewHolder, position: Int) {
        val inspectionForm = getItem(position)
        // A row whose page isn't loaded yet comes back null, so it binds a blank InspectionForm
        // instead.
        holder.bind(inspectionForm ?: InspectionForm())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InspectionFormViewHolder {
        // Passing false for attachToRoot is needed because the RecyclerView attaches the row view
        // itself.
        val binding = ItemInspectionFormBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Every holder shares the one click listener given to the adapter.
        return InspectionFormViewHolder(binding, clickListener)
    }
}
