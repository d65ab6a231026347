/*
 * Shows the renewal type name at the top of the reminder detail list. The Model carries only that
 * name plus the fields BaseFormModel requires. The adapter hands each Model to bind, which writes
 * the name into the header text view through ViewInstrumentation.setTextSafely.
 */
package com.norletix.go_app.features.vehicle_renewal_reminders.detail

import app.instrumentation.ViewInstrumentation

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.databinding.ItemVehicleRenewalTypeHeaderBinding
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.BaseFormModel

@StabilityInferred(parameters = 0)
class VehicleRenewalTypeHeaderViewHolder(private val binding: ItemVehicleRenewalTypeHeaderBinding) :
    RecyclerView.ViewHolder(binding.root),
    ListItemRecyclerViewAdapter.Binder<VehicleRenewalTypeHeaderViewHolder.Model> {

    override fun bind(data: Model) {
        binding.apply {
            ViewInstrumentation.setTextSafely(
                itemVehicleRenewalReminderDetailHeaderTxtRenewalReminderRenewalTypeName,
                data.vehicleRenewalTypeName
            )
        }
    }

    @StabilityInferred(parameters = 0)
    data class Model(
        override val key: String = "",
        override var error: UiText? = null,
        override val title: UiText? = null,
        val vehicleRenewalTypeName: String?,
    ) : BaseFormModel
}
