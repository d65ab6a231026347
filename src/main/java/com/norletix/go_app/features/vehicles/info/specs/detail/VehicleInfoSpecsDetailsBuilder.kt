/*
 * Builds the read-only list for a vehicle's specifications, grouped under three section headers:
 * dimensions, weight and performance. Each entry is a title plus a description read from
 * vehicle.specs, most of them turned into strings with formatNumber. A null vehicle, specs or
 * field leaves that description null, but the row is still added. The result therefore always
 * holds the same 18 items in the same order: 3 headers and 15 rows (8 dimension rows, 2 weight
 * rows and 5 performance rows).
 */
package com.norletix.go_app.features.vehicles.info.specs.detail

import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.details.DetailsBuilder
import com.norletix.go_app.views.list.form.ListData
import javax.inject.Inject

class VehicleInfoSpecsDetailsBuilder @Inject constructor() : DetailsBuilder<Vehicle?>() {
    /**
     * The parameter is nullable to match DetailsBuilder<Vehicle?>. A null vehicle still produces
     * the full list, with every description set to null.
     */
    public override fun buildDetails(vehicle: Vehicle?): ArrayList<ListData> {
        val list = ArrayList<ListData>()

        // Only this first header passes showDivider = true. The weight and performance headers
        // leave it at whatever default the model has.
        list.addAll(
            listOf(
                SectionHeaderViewHolder.Model(
                    titleTextRes = R.string.fragment_vehicle_info_specs_dimensions,
                    showDivider = true,
                ),
                ListViewHolder.ListModel(
                    title = UiText.StringResource(R.string.fragment_vehicle_info_specs_length),
                    description = vehicle?.specs?.length?.formatNumber(),
                ),
                ListViewHolder.ListModel(
                    title = UiText.StringResource(R.string.fragment_vehicle_info_specs_width),
                    description = vehicle?.specs?.width?.formatNumber(),
                ),
                ListViewHolder.ListModel(
                    title = UiText.StringResource(R.string.fragment_vehicle_info_specs_height),
                    description = vehicle?.specs?.height?.formatNumber(),
                ),
                ListViewHolder.ListModel(
                    title = UiText.StringResource(R.string.fragment_vehicle_info_specs_interior_volume),
                    description = vehicle?.specs?.interiorVolume?.formatNumber(),
                ),
                ListViewHolder.ListModel(
                    title = UiText.StringResource(
                            R.string.fragment_vehicle_info_specs_passenger_volume,
                        ),
                    description = vehicle?.specs?.passengerVolume,
                ),
                ListViewHolder.ListModel(
                    title = UiText.StringResource(R.string.fragment_vehicle_info_specs_cargo_volume),
                    description = vehicle?.specs?.cargoVolume?.formatNumber(),
                ),
                ListViewHolder.ListModel(
                    title = UiText.StringResource(R.string.fragment_vehicle_info_specs_ground_clearance),
                    description = vehicle?.specs?.groundClearance?.formatNumber(),
                ),
                ListViewHolder.ListModel(
                    title = UiText.StringResource(R.string.fragment_vehicle_info_specs_bed_length),
                    description = vehicle?.specs?.bedLength?.formatNumber(),
                ),
            ),
        )

        // The weight section adds one header and two rows, curb weight and gross vehicle weight
        // rating. It is appended after the 9 items of the dimensions section.
        list.addAll(
            listOf(
                SectionHeaderViewHolder.Model(
                    titleTextRes = R.string.fragment_vehicle_info_specs_weight,
                ),
                ListViewHolder.ListModel(
                    title = UiText.StringResource(R.string.fragment_vehicle_info_specs_curb_weight),
                    description = vehicle?.specs?.curbWeight?.formatNumber(),
                ),
                ListViewHolder.ListModel(
                    title = UiText.StringResource(R.string.fragment_vehicle_info_specs_gross_vehicle_weight_rating),
                    description = vehicle?.specs?.grossVehicleWeightRating?.formatNumber(),
                ),
            ),
        )

        // The performance section comes last: a header, towing capacity, max payload and the three
        // EPA values (city, highway, combined).
        list.addAll(
            listOf(
                SectionHeaderViewHolder.Model(
                    titleTextRes = R.string.fragment_vehicle_info_specs_performance,
                ),
                ListViewHolder.ListModel(
                    title = UiText.StringResource(R.string.fragment_vehicle_info_specs_towing_capacity),
                    description = vehicle?.specs?.baseTowingCapacity?.formatNumber(),
                ),
                ListViewHolder.ListModel(
                    title = UiText.StringResource(R.string.fragment_vehicle_info_specs_max_payload),
                    description = vehicle?.specs?.maxPayload?.formatNumber(),
                ),
                ListViewHolder.ListModel(
                    title = UiText.StringResource(R.string.fragment_vehicle_info_specs_epa_city),
                    description = vehicle?.specs?.epaCity?.formatNumber(),
                ),
                ListViewHolder.ListModel(
                    title = UiText.StringResource(R.string.fragment_vehicle_info_specs_epa_highway),
                    description = vehicle?.specs?.epaHighway?.formatNumber(),
                ),
                ListViewHolder.ListModel(
                    title = UiText.StringResource(R.string.fragment_vehicle_info_specs_epa_combined),
                    description = vehicle?.specs?.epaCombined?.formatNumber(),
                ),
            ),
        )

        // The list is built anew on every call, so each caller gets its own ArrayList.
        return list
    }
}
