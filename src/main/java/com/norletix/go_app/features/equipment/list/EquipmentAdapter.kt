/*
 * Binds paged Equipment items to rows inflated from ItemEquipmentBinding and gives every holder
 * the same listener; EquipmentDiffUtilCallback compares items when a new page list arrives.
 */
package com.norletix.go_app.features.equipment.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import com.norletix.go_app.databinding.ItemEquipmentBinding
import com.norletix.go_app.models.equipment.Equipment

class EquipmentAdapter(private val listener: EquipmentViewHolderListener) :
    PagedListAdapter<Equipment, EquipmentViewHolder>(EquipmentDiffUtilCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EquipmentViewHolder {
        // The row is not attached here, because the RecyclerView adds it itself.
        val binding = ItemEquipmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EquipmentViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: EquipmentViewHolder, position: Int) {
        val item = getItem(position)
        // getItem returns null for a placeholder position whose page has not loaded, and such a
        // row is left unbound.
        item?.let {
            holder.bind(it)
        }
    }
}
