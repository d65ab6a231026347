/*
 * Renders one row of a work-order form's list as a Compose warranties section and passes taps on
 * it to an optional Listener. The list adapter calls bind with a Model. Its vehicle warranty,
 * parts warranty and preferences go unchanged to WarrantiesSection. Each click lambda calls the
 * matching Listener method and does nothing when no listener was given.
 */
package com.norletix.go_app.features.work_orders

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go_app.databinding.ItemWorkOrderFormWarrantyItemBinding
import com.norletix.go_app.features.warranties.domain.model.VehicleWarrantyOpportunity
import com.norletix.go_app.features.warranties.view.PartsWarranty
import com.norletix.go_app.features.warranties.view.VehicleWarranty
import com.norletix.go_app.features.warranties.view.WarrantiesSection
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.theme.LocalNorletixColor
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData

/**
 * The listener defaults to null, so a holder built without one still draws the section but ignores
 * every tap.
 */
class WarrantiesViewHolder(private val binding: ItemWorkOrderFormWarrantyItemBinding, private val listener: Listener? = null) :
    RecyclerView.ViewHolder(binding.root),
    ListItemRecyclerViewAdapter.Binder<WarrantiesViewHolder.Model> {

    data class Model(
        var vehicleWarranty: VehicleWarranty? = null,
        var partsWarranty: PartsWarranty? = null,
        val preferences: List<Preference<String>> = listOf(),
        val isEditable: Boolean = false,
    ) : ListData

    /**
     * setContent replaces whatever composition the view held, so rebinding a recycled holder shows
     * only the new Model's data.
     */
    override fun bind(data: Model) {
        binding.warrantiesContent.setContent {
            val onShowPartWarranties: () -> Unit = { listener?.showPartsWarranties() }
            val onShowVehicleWarranties: () -> Unit = { listener?.showVehicleWarranties() }
            val onTapVehicleWarranty: (VehicleWarrantyOpportunity) -> Unit = { opportunity ->
                listener?.onTapVehicleWarranty(opportunity)
            }

            // The section is composed inside GoTheme, and its background is read from
            // LocalNorletixColor at composition time.
            GoTheme {
                WarrantiesSection(
                    modifier = Modifier.background(color = LocalNorletixColor.current.paper),
                    vehicleWarranty = data.vehicleWarranty,
                    partsWarranty = data.partsWarranty,
                    preferences = data.preferences,
                    onPartClick = onShowPartWarranties,
                    onVehicleClick = onShowVehicleWarranties,
                    onOpportunityClick = onTapVehicleWarranty,
                )
            }
        }
    }

    interface Listener {
        fun showPartsWarranties()

        fun showVehicleWarranties()

        /**
         * This method has an empty default body, so an implementer only has to provide the two
         * show methods, and opportunity taps are dropped unless it is overridden.
         */
        fun onTapVehicleWarranty(opportunity: VehicleWarrantyOpportunity) {}
    }
}
