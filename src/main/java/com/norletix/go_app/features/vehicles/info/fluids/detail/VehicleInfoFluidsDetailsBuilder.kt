/*
 * Turns a possibly null Vehicle into the fixed row list for the fluids detail screen: a fuel tanks
 * header with four rows, then an oil header with one capacity row. The structure never depends on
 * the vehicle, so it always yields seven items. Only the row descriptions come from the vehicle
 * and its specs.
 */
package com.norletix.go_app.features.vehicles.info.fluids.detail

import javax.inject.Inject

import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.details.DetailsBuilder
import com.norletix.go_app.views.list.form.ListData

class VehicleInfoFluidsDetailsBuilder @Inject constructor() : DetailsBuilder<Vehicle?>() {

    /**
     * A null vehicle or null specs makes every description null through the safe calls, yet
     * headers and titles still appear. For example, if specs are present but fuelTank2Capacity is
     * null, the second tank row gets a null description while the other rows keep their values.
     */
    override fun buildDetails(obj: Vehicle?): ArrayList<ListData> {
        val details = arrayListOf<ListData>()

        with(details) {
            addAll(
                listOf(
                    SectionHeaderViewHolder.Model(
                        titleId = R.string.fragment_vehicle_info_fluids_fuel_tanks,
                        hasDivider = true
                    ),
                    ListViewHolder.ListModel(
                        title = UiText.StringResource(R.string.fuel_type_plain_text),
                        description = obj?.fuelTypeName
                    ),
                    ListViewHolder.ListModel(
                        title = UiText.StringResource(R.string.fragment_vehicle_info_fluids_fuel_quality),
                        description = obj?.specs?.fuelQuality
                    ),
                    ListViewHolder.ListModel(
                        title = UiText.StringResource(R.string.fragment_vehicle_info_fluids_fuel_tank_1_capacity),
                        description = obj?.specs?.fuelTankCapacity?.formatNumber()
                    ),
                    ListViewHolder.ListModel(
                        title = UiText.StringResource(R.string.fragment_vehicle_info_fluids_fuel_tank_2_capacity),
                        description = obj?.specs?.fuelTank2Capacity?.formatNumber()
                    ),
                    SectionHeaderViewHolder.Model(
                        titleId = R.string.fragment_vehicle_info_fluids_oil
                    ),
                    ListViewHolder.ListModel(
                        title = UiText.StringResource(R.string.fragment_vehicle_info_fluids_oil_capacity),
                        description = obj?.specs?.oilCapacity?.formatNumber()
                    )
                )
            )
        }

        return details
    }
}
