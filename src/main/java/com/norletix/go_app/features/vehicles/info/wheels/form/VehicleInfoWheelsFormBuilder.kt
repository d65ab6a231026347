/*
 * Builds the row models for a vehicle's wheels-and-tires form from the vehicle's specsAttributes.
 * buildForm fixes the row order, and each generate method builds one row by reading one specs
 * field through safe calls, so a null vehicle or null specsAttributes gives a row with a null
 * value instead of failing. Free-text fields become FormViewHolder models passed through
 * unchanged. Numeric fields become FormInlineViewHolder models with decimal input, and their value
 * is first turned into a string with formatNumber. Each field row takes its key from FormKey,
 * which ties that row to the specs field it shows.
 */
package com.norletix.go_app.features.vehicles.info.wheels.form

import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.form.FormBuilder
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData
import javax.inject.Inject

/**
 * Has no constructor dependencies, so injection only needs to create an instance.
 */
class VehicleInfoWheelsFormBuilder @Inject constructor() : FormBuilder<Vehicle>() {

    /**
     * Holds one key string for each of the twelve field rows built below. Changing a string
     * changes the identifier that row carries.
     */
    enum class FormKey(val key: String) {
        DRIVE_TYPE("drive_type"),
        BRAKE_SYSTEM("brake_system"),
        FRONT_TRACK_WIDTH("front_track_width"),
        REAR_TRACK_WIDTH("rear_track_width"),
        WHEELBASE("wheelbase"),
        FRONT_WHEEL_DIAMETER("front_wheel_diameter"),
        REAR_WHEEL_DIAMETER("rear_wheel_diameter"),
        REAR_AXLE("rear_axle"),
        FRONT_TIRE_TYPE("front_tire_type"),
        FRONT_TIRE_PSI("front_tire_psi"),
        REAR_TIRE_TYPE("rear_tire_type"),
        REAR_TIRE_PSI("rear_tire_psi"),
    }

    /**
     * Returns fourteen entries in display order: the wheels header and its eight rows, then the
     * tires header and its four rows. Moving a call here moves that row on screen.
     */
    fun buildForm(vehicle: Vehicle): ArrayList<ListData> {
        return arrayListOf(
            generateSectionHeaderModel(R.string.fragment_vehicle_info_wheels_form_wheels),
            generateDriveTypeModel(vehicle),
            generateBrakeSystemModel(vehicle),
            generateFrontTrackWidthModel(vehicle),
            generateRearTrackWidthModel(vehicle),
            generateWheelbaseModel(vehicle),
            generateFrontWheelDiameterModel(vehicle),
            generateRearWheelDiameterModel(vehicle),
            generateRearAxleModel(vehicle),
            generateSectionHeaderModel(R.string.fragment_vehicle_info_wheels_form_tires),
            generateFrontTireTypeModel(vehicle),
            generateFrontTirePsiModel(vehicle),
            generateRearTireTypeModel(vehicle),
            generateRearTirePsiModel(vehicle),
        )
    }

    /**
     * The unnamed false argument is bound by position as the third constructor parameter, so it
     * must stay third. The same pattern repeats in every FormViewHolder row below.
     */
    fun generateDriveTypeModel(vehicle: Vehicle?): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.DRIVE_TYPE.key,
            title = UiText.StringResource(R.string.fragment_vehicle_info_wheels_form_drive_type),
            false,
            value = vehicle?.specsAttributes?.driveType,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
            maxLines = 5,
        )
    }

    /**
     * Built the same way as the drive type row. The brake system text is shown as is, on a
     * single-line text field allowed up to five lines.
     */
    fun generateBrakeSystemModel(vehicle: Vehicle?): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.BRAKE_SYSTEM.key,
            title = UiText.StringResource(R.string.fragment_vehicle_info_wheels_form_brake_system),
            false,
            value = vehicle?.specsAttributes?.brakeSystem,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
            maxLines = 5,
        )
    }

    /**
     * A numeric row. If frontTrackWidth is null, the safe call skips formatNumber and
     * selectedValue is null. Otherwise the formatted string is what the decimal input shows.
     */
    fun generateFrontTrackWidthModel(vehicle: Vehicle?): FormInlineViewHolder.Model {
        return FormInlineViewHolder.Model(
            key = FormKey.FRONT_TRACK_WIDTH.key,
            title = UiText.StringResource(R.string.fragment_vehicle_info_wheels_form_front_track_width),
            selectedValue = vehicle?.specsAttributes?.frontTrackWidth?.formatNumber(),
            required = false,
            valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL,
        )
    }

    /**
     * Mirrors the front track width row but reads rearTrackWidth.
     */
    fun generateRearTrackWidthModel(vehicle: Vehicle?): FormInlineViewHolder.Model {
        return FormInlineViewHolder.Model(
            key = FormKey.REAR_TRACK_WIDTH.key,
            title = UiText.StringResource(R.string.fragment_vehicle_info_wheels_form_rear_track_width),
            selectedValue = vehicle?.specsAttributes?.rearTrackWidth?.formatNumber(),
            required = false,
            valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL,
        )
    }

    /**
     * Another optional decimal row. Its selectedValue comes from wheelbase through formatNumber,
     * or is null when wheelbase is missing.
     */
    fun generateWheelbaseModel(vehicle: Vehicle?): FormInlineViewHolder.Model {
        return FormInlineViewHolder.Model(
            key = FormKey.WHEELBASE.key,
            title = UiText.StringResource(R.string.fragment_vehicle_info_wheels_form_wheelbase),
            selectedValue = vehicle?.specsAttributes?.wheelbase?.formatNumber(),
            required = false,
            valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL,
        )
    }

    /**
     * Unlike the track widths, wheel diameter is built as a text row. The value is passed without
     * formatNumber, and the field uses single-line text input rather than decimal input.
     */
    fun generateFrontWheelDiameterModel(vehicle: Vehicle?): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.FRONT_WHEEL_DIAMETER.key,
            title = UiText.StringResource(R.string.fragment_vehicle_info_wheels_form_front_wheel_diameter),
            false,
            value = vehicle?.specsAttributes?.frontWheelDiameter,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
            maxLines = 5,
        )
    }

    /**
     * Same text-row shape as the front wheel diameter, reading rearWheelDiameter.
     */
    fun generateRearWheelDiameterModel(vehicle: Vehicle?): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.REAR_WHEEL_DIAMETER.key,
            title = UiText.StringResource(R.string.fragment_vehicle_info_wheels_form_rear_wheel_diameter),
            false,
            value = vehicle?.specsAttributes?.rearWheelDiameter,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
            maxLines = 5,
        )
    }

    /**
     * The key is rear_axle, but the value comes from the rearAxleType field.
     */
    fun generateRearAxleModel(vehicle: Vehicle?): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.REAR_AXLE.key,
            title = UiText.StringResource(R.string.fragment_vehicle_info_wheels_form_rear_axle),
            false,
            value = vehicle?.specsAttributes?.rearAxleType,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
            maxLines = 5,
        )
    }

    /**
     * Starts the tires section that follows the second header in buildForm. The tire type is free
     * text.
     */
    fun generateFrontTireTypeModel(vehicle: Vehicle?): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.FRONT_TIRE_TYPE.key,
            title = UiText.StringResource(R.string.fragment_vehicle_info_wheels_form_front_tire_type),
            false,
            value = vehicle?.specsAttributes?.frontTireType,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
            maxLines = 5,
        )
    }

    /**
     * Tire pressure is numeric, so it uses the inline decimal row with formatNumber applied. A
     * null frontTirePsi leaves the field empty.
     */
    fun generateFrontTirePsiModel(vehicle: Vehicle?): FormInlineViewHolder.Model {
        return FormInlineViewHolder.Model(
            key = FormKey.FRONT_TIRE_PSI.key,
            title = UiText.StringResource(R.string.fragment_vehicle_info_wheels_form_front_tire_psi),
            selectedValue = vehicle?.specsAttributes?.frontTirePsi?.formatNumber(),
            required = false,
            valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL,
        )
    }

    /**
     * Same text-row shape as the front tire type, reading rearTireType.
     */
    fun generateRearTireTypeModel(vehicle: Vehicle?): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.REAR_TIRE_TYPE.key,
            title = UiText.StringResource(R.string.fragment_vehicle_info_wheels_form_rear_tire_type),
            false,
            value = vehicle?.specsAttributes?.rearTireType,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
            maxLines = 5,
        )
    }

    /**
     * Mirrors the front tire pressure row for rearTirePsi. Its title uses the string resource
     * named on the line below.
     */
    fun generateRearTirePsiModel(vehicle: Vehicle?): FormInlineViewHolder.Model {
        return FormInlineViewHolder.Model(
            key = FormKey.REAR_TIRE_PSI.key,
            title = UiText.StringResource(R.string.fragment_vehicle_info_wheels_rear_tire_psi),
            selectedValue = vehicle?.specsAttributes?.rearTirePsi?.formatNumber(),
            required = false,
            valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL,
        )
    }
}
