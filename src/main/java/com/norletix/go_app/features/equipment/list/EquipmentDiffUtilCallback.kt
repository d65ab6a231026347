package com.norletix.go_app.features.equipment.list

import androidx.recyclerview.widget.DiffUtil
import com.norletix.go_app.models.equipment.Equipment

/**
 * Paged equipment rows: the same id is the same piece of equipment; it is redrawn when any field
 * differs (Equipment is a data class).
 */
internal class EquipmentDiffUtilCallback : DiffUtil.ItemCallback<Equipment>() {
    override fun areItemsTheSame(oldItem: Equipment, newItem: Equipment): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Equipment, newItem: Equipment): Boolean = oldItem == newItem
}
