package com.norletix.go_app.features.vehicles.info.engine.detail

import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.details.DetailsBuilder
import com.norletix.go_app.views.list.form.ListData

class VehicleInfoEngineDetailsBuilder : DetailsBuilder<Vehicle>() {
    /**
     * A null vehicle or null specs does not shorten the list. Every row below is still built, with
     * a null value, so the result always has the same 21 entries in the same positions.
     */
    override fun buildDetails(obj: Vehicle?): ArrayList<ListData> {
        val details = arrayListOf<ListData>()

        // Only this header sets isFirstSection. The transmission header keeps the default, so any
        // section added above this one needs this flag reviewed.
        val engineHeader =
            SectionHeaderViewHolder.Model(
                titleRes = R.string.fragment_vehicle_info_engine_engine,
                isFirstSection = true
            )
        val engineSummary = ListViewHolder.ListModel(
            titleText = UiText.StringResource(R.string.fragment_vehicle_info_engine_engine_summary),
            valueText = obj?.specs?.engineDescription,
        )
        val engineBrand = ListViewHolder.ListModel(
            titleText = UiText.StringResource(R.string.fragment_vehicle_info_engine_engine_brand),
            valueText = obj?.specs?.engineBrand
        )
        val engineAspiration = ListViewHolder.ListModel(
            titleText = UiText.StringResource(R.string.fragment_vehicle_info_engine_aspiration),
            valueText = obj?.specs?.engineAspiration
        )
        val engineBlockType = ListViewHolder.ListModel(
            titleText = UiText.StringResource(R.string.fragment_vehicle_info_engine_block_type),
            valueText = obj?.specs?.engineBlockType
        )
        // Bore uses the with-units property, unlike the other dimension rows.
        val engineBore = ListViewHolder.ListModel(
            titleText = UiText.StringResource(R.string.fragment_vehicle_info_engine_bore),
            valueText = obj?.specs?.engineBoreWithUnits
        )
        val engineCamType = ListViewHolder.ListModel(
            titleText = UiText.StringResource(R.string.fragment_vehicle_info_engine_cam_type),
            valueText = obj?.specs?.engineCamType
        )
        val engineCompression = ListViewHolder.ListModel(
            titleText = UiText.StringResource(R.string.fragment_vehicle_info_engine_compression),
            valueText = obj?.specs?.engineCompression
        )
        val engineCylinders = ListViewHolder.ListModel(
            titleText = UiText.StringResource(R.string.fragment_vehicle_info_engine_cylinders),
            valueText = obj?.specs?.engineCylinders
        )
        val engineDisplacement = ListViewHolder.ListModel(
            titleText = UiText.StringResource(R.string.fragment_vehicle_info_engine_displacement),
            valueText = obj?.specs?.engineDisplacement
        )
        val fuelInduction = ListViewHolder.ListModel(
            titleText = UiText.StringResource(R.string.fragment_vehicle_info_engine_fuel_induction),
            valueText = obj?.specs?.fuelInduction
        )
        // The numeric specs (horsepower, torque, stroke, valves, gears) go through formatNumber.
        // The other specs are passed through as they are. The safe call skips formatNumber when
        // the value is null, so it is never called on null.
        val maxHorsepower = ListViewHolder.ListModel(
            titleText = UiText.StringResource(R.string.fragment_vehicle_info_engine_max_hp),
            valueText = obj?.specs?.maxHp?.formatNumber()
        )
        val maxTorque = ListViewHolder.ListModel(
            titleText = UiText.StringResource(R.string.fragment_vehicle_info_engine_max_torque),
            valueText = obj?.specs?.maxTorque?.formatNumber()
        )
        val redlineRPM = ListViewHolder.ListModel(
            titleText = UiText.StringResource(R.string.fragment_vehicle_info_engine_redline_rpm),
            valueText = obj?.specs?.redlineRpm
        )
        val stroke = ListViewHolder.ListModel(
            titleText = UiText.StringResource(R.string.fragment_vehicle_info_engine_stroke),
            valueText = obj?.specs?.engineStroke?.formatNumber()
        )
        val valves = ListViewHolder.ListModel(
            titleText = UiText.StringResource(R.string.fragment_vehicle_info_engine_valves),
            valueText = obj?.specs?.engineValves?.formatNumber()
        )

        // The order in this list is the order the rows appear under the engine header. The header
        // must stay first, because the rows that follow it belong to its section.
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

        // The transmission rows are appended after all engine rows, so this section always follows
        // the engine section.
        val transmissionHeader =
            SectionHeaderViewHolder.Model(titleRes = R.string.fragment_vehicle_info_engine_transmission)
        val transmissionSummary = ListViewHolder.ListModel(
            titleText = UiText.StringResource(R.string.fragment_vehicle_info_engine_transmission_summary),
            valueText = obj?.specs?.transmissionDescription
        )
        val transmissionBrand = ListViewHolder.ListModel(
            titleText = UiText.StringResource(R.string.fragment_vehicle_info_engine_transmission_brand),
            valueText = obj?.specs?.transmissionBrand
        )
        val transmissionType = ListViewHolder.ListModel(
            titleText = UiText.StringResource(R.string.fragment_vehicle_info_engine_transmission_type),
            valueText = obj?.specs?.transmissionType
        )
        val transmissionGears = ListViewHolder.ListModel(
            titleText = UiText.StringResource(R.string.fragment_vehicle_info_engine_transmission_gears),
            valueText = obj?.specs?.transmissionGears?.formatNumber()
        )

        // As with the engine block, the header comes first and the rows keep this order.
        details.addAll(
            listOf(
                transmissionHeader,
                transmissionSummary,
                transmissionBrand,
                transmissionType,
                transmissionGears,
            )
        )

        return details
    }
}
