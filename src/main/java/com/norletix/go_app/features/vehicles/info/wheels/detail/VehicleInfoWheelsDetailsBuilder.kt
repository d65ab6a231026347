/*
 * Turns an optional Vehicle into the rows of a wheels and tires detail list: a wheels header and
 * eight rows, then a tires header and four rows, 14 items in all. Each description is read through
 * obj?.specs with safe calls, so a null vehicle or null specs still gives all 14 rows, just with
 * null descriptions. Track widths and tire pressures go through formatNumber only when they are
 * non-null; every other field is passed on unchanged.
 */
package com.norletix.go_app.features.vehicles.info.wheels.detail

import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.details.DetailsBuilder
import com.norletix.go_app.views.list.form.ListData
import javax.inject.Inject

/**
 * Has no constructor dependencies and holds no state, so each call builds a new list from its
 * argument alone.
 */
class VehicleInfoWheelsDetailsBuilder @Inject constructor(): DetailsBuilder<Vehicle?>() {

    /**
     * The order of items is the order of the list. Each header sits just above the rows of its
     * section. The wheels header is built from a resource id with allowCollapse = true. The tires
     * header is built from a UiText title and does not set the collapse flag.
     */
    override fun buildDetails(obj: Vehicle?): ArrayList<ListData> {
        return arrayListOf<ListData>().apply {
            // The fixed rows are collected with listOf and copied into a new ArrayList, because
            // the overridden signature returns ArrayList rather than List.
            addAll(
                listOf(
                    /* Wheels Section */
                    SectionHeaderViewHolder.Model(titleRes = R.string.fragment_vehicle_info_wheels_wheels, allowCollapse = true),
                    ListViewHolder.ListModel(title = UiText.StringResource(R.string.fragment_vehicle_info_wheels_drive_type), description = obj?.specs?.driveType),
                    ListViewHolder.ListModel(title = UiText.StringResource(R.string.fragment_vehicle_info_wheels_brake_system), description = obj?.specs?.brakeSystem),
                    ListViewHolder.ListModel(
                        title = UiText.StringResource(R.string.fragment_vehicle_info_wheels_front_track_width),
                        description = obj?.specs?.frontTrackWidth?.let { it.formatNumber() },
                    ),
                    ListViewHolder.ListModel(
                        title = UiText.StringResource(R.string.fragment_vehicle_info_wheels_rear_track_width),
                        description = obj?.specs?.rearTrackWidth?.let { it.formatNumber() },
                    ),
                    ListViewHolder.ListModel(title = UiText.StringResource(R.string.fragment_vehicle_info_wheels_wheelbase), description = obj?.specs?.wheelbaseWithUnits),
                    ListViewHolder.ListModel(title = UiText.StringResource(R.string.fragment_vehicle_info_wheels_front_wheel_diameter), description = obj?.specs?.frontWheelDiameter),
                    ListViewHolder.ListModel(title = UiText.StringResource(R.string.fragment_vehicle_info_wheels_rear_wheel_diameter), description = obj?.specs?.rearWheelDiameter),
                    ListViewHolder.ListModel(title = UiText.StringResource(R.string.fragment_vehicle_info_wheels_rear_axle), description = obj?.specs?.rearAxleType),

                    /* Tires Section */
                    SectionHeaderViewHolder.Model(title = UiText.StringResource(R.string.fragment_vehicle_info_wheels_tires)),
                    ListViewHolder.ListModel(title = UiText.StringResource(R.string.fragment_vehicle_info_wheels_front_tire_type), description = obj?.specs?.frontTireType),
                    ListViewHolder.ListModel(
                        title = UiText.StringResource(R.string.fragment_vehicle_info_wheels_front_tire_psi),
                        description = obj?.specs?.frontTirePsi?.let { it.formatNumber() },
                    ),
                    ListViewHolder.ListModel(title = UiText.StringResource(R.string.fragment_vehicle_info_wheels_rear_tire_type), description = obj?.specs?.rearTireType),
                    ListViewHolder.ListModel(
                        title = UiText.StringResource(R.string.fragment_vehicle_info_wheels_rear_tire_psi),
                        description = obj?.specs?.rearTirePsi?.let { it.formatNumber() },
                    )
                )
            )
        }
    }
}
