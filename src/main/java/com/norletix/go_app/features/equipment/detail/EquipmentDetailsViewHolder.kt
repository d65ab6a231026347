/*
 * Binds a model that holds only a serial number to the serial number text view of an equipment
 * details item. When the value is missing it shows the not set string instead.
 */
package com.norletix.go_app.features.equipment.detail

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.instrumentation.ViewInstrumentation
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemEquipmentDetailsBinding
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData

@StabilityInferred(parameters = 0)
class EquipmentDetailsViewHolder(
    private val binding: ItemEquipmentDetailsBinding,
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<EquipmentDetailsViewHolder.Model> {

    @StabilityInferred(parameters = 1)
    data class Model(
        val serialNumber: String?,
    ) : ListData

    /**
     * isNullOrEmpty treats null and "" alike, so both show the not set string, while a blank value
     * such as " " is shown as it is.
     */
    override fun bind(data: Model) {
        ViewInstrumentation.setTextSafely(
            binding.itemEquipmentDetailTxtSerialNumber,
            if (data.serialNumber.isNullOrEmpty()) itemView.context.getString(R.string.fragment_equipment_detail_not_set) else data.serialNumber
        )
    }
}
