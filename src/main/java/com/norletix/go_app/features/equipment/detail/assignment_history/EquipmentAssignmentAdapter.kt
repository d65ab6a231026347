/*
 * Binds paged equipment assignment records to list rows: each row's view binding is inflated here
 * and wrapped in a view holder. The diff callback passed to the superclass decides which rows
 * change when a new page list is submitted.
 */
package com.norletix.go_app.features.equipment.detail.assignment_history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import com.norletix.go_app.databinding.ItemEquipmentAssignmentBinding
import com.norletix.go_app.models.equipment_assignment.EquipmentAssignment

class EquipmentAssignmentAdapter :
    PagedListAdapter<EquipmentAssignment, EquipmentAssignmentViewHolder>(EquipmentAssignmentDiffUtilCallback()) {

    override fun onBindViewHolder(holder: EquipmentAssignmentViewHolder, position: Int) {
        // getItem returns null for a placeholder position whose data is not loaded yet, so that
        // row stays unbound.
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EquipmentAssignmentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The RecyclerView attaches the row view itself, so the inflated view is not attached to
        // the parent here.
        val itemBinding = ItemEquipmentAssignmentBinding.inflate(inflater, parent, false)

        return EquipmentAssignmentViewHolder(itemBinding)
    }
}
