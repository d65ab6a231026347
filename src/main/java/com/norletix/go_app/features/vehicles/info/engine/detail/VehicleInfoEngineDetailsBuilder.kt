/*
 * Turns one possibly null Vehicle into the ordered rows of an engine and transmission details
 * list, read from the vehicle's specs. Two sections are built in turn, each a section header model
 * followed by title and value rows, and appended to one list whose order is the on-screen order.
 * Titles are always string resources, while values come from a safe-call chain, so a missing
 * vehicle or specs still yields every row, with null values. No state is kept between calls.
 */
package com.norletix.go_app.features.vehicles.info.engine.detail

import javax.inject.Inject

import com.norletix.go_app.extensions.formatNumber
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.details.DetailsBuilder
import com.norletix.go_app.views.list.form.ListData

class VehicleInfoEngineDetailsBuilder @Inject constructor() : DetailsBuilder<Vehicle?>() {
    /**
     * The result always has 21 entries: 16 for the engine section (header plus 15 rows) and 5 for
     * the transmission section (header plus 4 rows). For example, buildDetails(null) still returns
     * all 21, with each row's description null.
     */
    override fun buildDetails(obj: Vehicle?): ArrayList<ListData> {
        // A new list is made on each call, so callers may change the returned list without
        // touching later results.
        val details = arrayListOf<ListData>()

        // Headers use SectionHeaderViewHolder.Model while value rows use ListViewHolder.ListModel,
        // so whatever renders this list must handle both model types in one sequence.
        val engineHeader =
            SectionHeaderViewHolder.Model(title = UiText.StringResource(R.string.fragment_vehicle_info_engine_engine))
        // obj?.specs?.… gives null when either the vehicle or its specs is null, and the row is
        // then built with a null description.
        val engineSummary = ListViewHolder.ListModel(
            title = UiText.StringResource(R.string.fragment_vehicle_info_engine_engine_summary),
            description = obj?.specs?.engineDescription,
        )
        val engineBrand = ListViewHolder.ListModel(
            title = UiText.StringResource(R.string.fragment_vehicle_info_engine_engine_brand),
            description = obj?.specs?.engineBrand
        )
        val engineAspiration = ListViewHolder.ListModel(
            title = UiText.StringResource(R.string.fragment_vehicle_info_engine_aspiration),
            description = obj?.specs?.engineAspiration
        )
        val engineBlockType = ListViewHolder.ListModel(
            title = UiText.StringResource(R.string.fragment_vehicle_info_engine_block_type),
            description = obj?.specs?.engineBlockType
        )
        // The bore row reads engineBoreWithUnits, unlike the other engine fields.
        val engineBore = ListViewHolder.ListModel(
            title = UiText.StringResource(R.string.fragment_vehicle_info_engine_bore),
            description = obj?.specs?.engineBoreWithUnits
        )
        val engineCamType = ListViewHolder.ListModel(
            title = UiText.StringResource(R.string.fragment_vehicle_info_engine_cam_type),
            description = obj?.specs?.engineCamType
        )
        val engineCompression = ListViewHolder.ListModel(
            title = UiText.StringResource(R.string.fragment_vehicle_info_engine_compression),
            description = obj?.specs?.engineCompression
        )
        val engineCylinders = ListViewHolder.ListModel(
            title = UiText.StringResource(R.string.fragment_vehicle_info_engine_cylinders),
            description = obj?.specs?.engineCylinders
        )
        val engineDisplacement = ListViewHolder.ListModel(
            title = UiText.StringResource(R.string.fragment_vehicle_info_engine_displacement),
            description = obj?.specs?.engineDisplacement
        )
        val fuelInduction = ListViewHolder.ListModel(
            title = UiText.StringResource(R.string.fragment_vehicle_info_engine_fuel_induction),
            description = obj?.specs?.fuelInduction
        )
        // formatNumber sits after a safe call, so it runs only on a non-null value; a null
        // horsepower stays null. Torque, stroke and valves follow the same pattern.
        val maxHorsepower = ListViewHolder.ListModel(
            title = UiText.StringResource(R.string.fragment_vehicle_info_engine_max_hp),
            description = obj?.specs?.maxHp?.formatNumber()
        )
        val maxTorque = ListViewHolder.ListModel(
            title = UiText.StringResource(R.string.fragment_vehicle_info_engine_max_torque),
            description = obj?.specs?.maxTorque?.formatNumber()
        )
        // The redline value is passed on as it stands, without formatNumber.
        val redlineRPM = ListViewHolder.ListModel(
            title = UiText.StringResource(R.string.fragment_vehicle_info_engine_redline_rpm),
            description = obj?.specs?.redlineRpm
        )
        val stroke = ListViewHolder.ListModel(
            title = UiText.StringResource(R.string.fragment_vehicle_info_engine_stroke),
            description = obj?.specs?.engineStroke?.formatNumber()
        )
        val valves = ListViewHolder.ListModel(
            title = UiText.StringResource(R.string.fragment_vehicle_info_engine_valves),
            description = obj?.specs?.engineValves?.formatNumber()
        )

        // The order of this listOf sets the display order of the engine section, and adding it
        // before the transmission block keeps each header ahead of its own rows.
        details.addAll(
            listOf(
                engineHeader,
                engineSummary,
                engineBrand,
                engineAspiration,
                engineBlockType,
                engineBore,
                engineCamType,
                engineCompression,
                engineCylinders,
                engineDisplacement,
                fuelInduction,
                maxHorsepower,
                maxTorque,
                redlineRPM,
                stroke,
                valves,
            )
        )

        // The second section repeats the header-then-rows pattern and is appended after all engine
        // rows.
        val transmissionHeader =
            SectionHeaderViewHolder.Model(title = UiText.StringResource(R.string.fragment_vehicle_info_engine_transmission))
        val transmissionSummary = ListViewHolder.ListModel(
            title = UiText.StringResource(R.string.fragment_vehicle_info_engine_transmission_summary),
            description = obj?.specs?.transmissionDescription
        )
        val transmissionBrand = ListViewHolder.ListModel(
            title = UiText.StringResource(R.string.fragment_vehicle_info_engine_transmission_brand),
            description = obj?.specs?.transmissionBrand
        )
        val transmissionType = ListViewHolder.ListModel(
            title = UiText.StringResource(R.string.fragment_vehicle_info_engine_transmission_type),
            description = obj?.specs?.transmissionType
        )
        // Of the transmission rows, only the gear count goes through formatNumber.
        val transmissionGears = ListViewHolder.ListModel(
            title = UiText.StringResource(R.string.fragment_vehicle_info_engine_transmission_gears),
            description = obj?.specs?.transmissionGears?.formatNumber()
        )

        details.addAll(
            listOf(
                transmissionHeader,
                transmissionSummary,
                transmissionBrand,
                transmissionType,
                transmissionGears,
            )
        )

        // Engine entries fill indexes 0 to 15 and transmission entries fill 16 to 20.
        return details
    }
}
