/*
 * Tells DiffUtil how to match equipment assignments across list updates: same id means same row,
 * and full equality decides whether it needs rebinding.
 */
package com.norletix.go_app.features.equipment.detail.assignment_history

import androidx.recyclerview.widget.DiffUtil
import com.norletix.go_app.models.equipment_assignment.EquipmentAssignment

class EquipmentAssignmentDiffUtilCallback : DiffUtil.ItemCallback<EquipmentAssignment>() {
    override fun areContentsTheSame(oldItem: EquipmentAssignment, newItem: EquipmentAssignment): Boolean {
        return oldItem == newItem
    }

    /**
     * DiffUtil calls this first and only compares contents for pairs whose ids match.
     */
    override fun areItemsTheSame(oldItem: EquipmentAssignment, newItem: EquipmentAssignment): Boolean {
        return oldItem.id == newItem.id
    }
}
