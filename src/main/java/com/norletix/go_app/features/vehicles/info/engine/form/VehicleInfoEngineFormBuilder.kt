/*
 * Builds the rows of a form that shows a vehicle's engine and transmission specs. buildForm lists
 * a section header, the engine rows, a second header and the transmission rows, and each row comes
 * from one generate method that reads a single field of vehicle?.specsAttributes. Text fields
 * become FormViewHolder.Model rows of type SINGLE_LINE_TEXT. Numeric fields become
 * FormInlineViewHolder.Model rows whose subtitle is produced by formatNumber. When the vehicle or
 * its specsAttributes is null, every subtitle is null, so the same builder also yields an empty
 * form.
 */
package com.norletix.go_app.features.vehicles.info.engine.form

import javax.inject.Inject

import com.norletix.go_app.extensions.formatNumber
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.form.FormBuilder
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData

class VehicleInfoEngineFormBuilder @Inject constructor() : FormBuilder<Vehicle>() {
    /**
     * Each row stores the enum's string as its key, not the enum itself. Two entries sharing a
     * string would therefore produce rows with the same key, so the strings must stay distinct.
     */
    enum class FormKey(val key: String) {
        ENGINE_DESCRIPTION("engine_description"),
        ENGINE_BRAND("engine_brand"),
        ENGINE_ASPIRATION("engine_aspiration"),
        ENGINE_BLOCK_TYPE("engine_block_type"),
        ENGINE_BORE("engine_bore"),
        ENGINE_CAM_TYPE("engine_cam_type"),
        ENGINE_COMPRESSION("engine_compression"),
        ENGINE_CYLINDERS("engine_cylinders"),
        ENGINE_DISPLACEMENT("engine_displacement"),
        FUEL_INDUCTION("fuel_induction"),
        MAX_HP("max_hp"),
        MAX_TORQUE("max_torque"),
        REDLINE_RPM("redline_rpm"),
        ENGINE_STROKE("engine_stroke"),
        ENGINE_VALVES("engine_valves"),

        /**
         * These four keys cover the rows that buildForm places under the transmission header.
         */
        TRANSMISSION_DESCRIPTION("transmission_description"),
        TRANSMISSION_BRAND("transmission_brand"),
        TRANSMISSION_TYPE("transmission_type"),
        TRANSMISSION_GEARS("transmission_gears"),
    }

    /**
     * The argument order of this list is the order the rows appear on screen, which differs from
     * the alphabetical order of the generate methods below. The list has 21 entries: 2 headers, 15
     * engine rows and 4 transmission rows. A new ArrayList is built on every call, so callers may
     * change it without affecting later calls.
     */
    fun buildForm(vehicle: Vehicle?): ArrayList<ListData> {
        return arrayListOf(
            generateSectionHeaderModel(R.string.fragment_vehicle_info_engine_form_engine),
            generateEngineDescriptionModel(vehicle),
            generateEngineBrandModel(vehicle),
            generateEngineAspirationModel(vehicle),
            generateEngineBlockTypeModel(vehicle),
            generateEngineBoreModel(vehicle),
            generateEngineCamTypeModel(vehicle),
            generateEngineCompressionModel(vehicle),
            generateEngineCylindersModel(vehicle),
            generateEngineDisplacementModel(vehicle),
            generateFuelInductionModel(vehicle),
            generateMaxHPModel(vehicle),
            generateMaxTorqueModel(vehicle),
            generateRedlineRpmModel(vehicle),
            generateEngineStrokeModel(vehicle),
            generateEngineValvesModel(vehicle),
            generateSectionHeaderModel(R.string.fragment_vehicle_info_engine_form_transmission),
            generateTransmissionDescriptionModel(vehicle),
            generateTransmissionBrandModel(vehicle),
            generateTransmissionTypeModel(vehicle),
            generateTransmissionGearsModel(vehicle)
        )
    }

    // Engine
    fun generateEngineAspirationModel(vehicle: Vehicle?) = FormViewHolder.Model(
        key = FormKey.ENGINE_ASPIRATION.key,
        title = UiText.StringResource(R.string.fragment_vehicle_info_engine_form_aspiration),
        false,
        subtitle = vehicle?.specsAttributes?.engineAspiration,
        valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT
    )

    /**
     * Like the other FormViewHolder rows, this passes a bare false as the third argument between
     * named ones. Kotlin accepts that only while the parameter really sits third in Model, so
     * reordering Model's parameters would silently give false a different meaning.
     */
    fun generateEngineBlockTypeModel(vehicle: Vehicle?) = FormViewHolder.Model(
        key = FormKey.ENGINE_BLOCK_TYPE.key,
        title = UiText.StringResource(R.string.fragment_vehicle_info_engine_form_block_type),
        false,
        subtitle = vehicle?.specsAttributes?.engineBlockType,
        valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT
    )

    /**
     * Bore is shown as single-line text with the raw specsAttributes value, unlike stroke, which
     * is formatted as a decimal number.
     */
    fun generateEngineBoreModel(vehicle: Vehicle?) = FormViewHolder.Model(
        key = FormKey.ENGINE_BORE.key,
        title = UiText.StringResource(R.string.fragment_vehicle_info_engine_form_engine_bore),
        false,
        subtitle = vehicle?.specsAttributes?.engineBore,
        valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT
    )

    fun generateEngineBrandModel(vehicle: Vehicle?) = FormViewHolder.Model(
        key = FormKey.ENGINE_BRAND.key,
        title = UiText.StringResource(R.string.fragment_vehicle_info_engine_form_engine_brand),
        false,
        subtitle = vehicle?.specsAttributes?.engineBrand,
        valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT
    )

    fun generateEngineCamTypeModel(vehicle: Vehicle?) = FormViewHolder.Model(
        key = FormKey.ENGINE_CAM_TYPE.key,
        title = UiText.StringResource(R.string.fragment_vehicle_info_engine_form_cam_type),
        false,
        subtitle = vehicle?.specsAttributes?.engineCamType,
        valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT
    )

    fun generateEngineCompressionModel(vehicle: Vehicle?) = FormViewHolder.Model(
        key = FormKey.ENGINE_COMPRESSION.key,
        title = UiText.StringResource(R.string.fragment_vehicle_info_engine_form_engine_compression),
        false,
        subtitle = vehicle?.specsAttributes?.engineCompression,
        valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT
    )

    fun generateEngineCylindersModel(vehicle: Vehicle?) = FormViewHolder.Model(
        key = FormKey.ENGINE_CYLINDERS.key,
        title = UiText.StringResource(R.string.fragment_vehicle_info_engine_form_cylinders),
        false,
        subtitle = vehicle?.specsAttributes?.engineCylinders,
        valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT
    )

    /**
     * The engine description is the first engine row in buildForm even though its key and method
     * are not first here.
     */
    fun generateEngineDescriptionModel(vehicle: Vehicle?) = FormViewHolder.Model(
        key = FormKey.ENGINE_DESCRIPTION.key,
        title = UiText.StringResource(R.string.fragment_vehicle_info_engine_form_engine_summary),
        false,
        subtitle = vehicle?.specsAttributes?.engineDescription,
        valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT
    )

    fun generateEngineDisplacementModel(vehicle: Vehicle?) = FormViewHolder.Model(
        key = FormKey.ENGINE_DISPLACEMENT.key,
        title = UiText.StringResource(R.string.fragment_vehicle_info_engine_form_displacement),
        false,
        subtitle = vehicle?.specsAttributes?.engineDisplacement,
        valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT
    )

    /**
     * Stroke is the only row that uses NUMBER_DECIMAL. The safe call skips formatNumber when
     * engineStroke is null, so a missing value gives a null subtitle instead of a formatted zero.
     */
    fun generateEngineStrokeModel(vehicle: Vehicle?) = FormInlineViewHolder.Model(
        key = FormKey.ENGINE_STROKE.key,
        title = UiText.StringResource(R.string.fragment_vehicle_info_engine_form_stroke),
        subtitle = vehicle?.specsAttributes?.engineStroke?.formatNumber(),
        required = false,
        valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL
    )

    /**
     * Valves are whole numbers, so the inline row uses NUMBER_INTEGER. A null value, or a null
     * vehicle, leaves the subtitle null through the safe-call chain.
     */
    fun generateEngineValvesModel(vehicle: Vehicle?) = FormInlineViewHolder.Model(
        key = FormKey.ENGINE_VALVES.key,
        title = UiText.StringResource(R.string.fragment_vehicle_info_engine_form_valves),
        subtitle = vehicle?.specsAttributes?.engineValves?.formatNumber(),
        required = false,
        valueType = FormInlineViewHolder.ValueType.NUMBER_INTEGER
    )

    fun generateFuelInductionModel(vehicle: Vehicle?) = FormViewHolder.Model(
        key = FormKey.FUEL_INDUCTION.key,
        title = UiText.StringResource(R.string.fragment_vehicle_info_engine_form_fuel_induction),
        false,
        subtitle = vehicle?.specsAttributes?.fuelInduction,
        valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT
    )

    /**
     * Maximum horsepower uses the same inline integer pattern as valves, with formatNumber applied
     * only when maxHp is present.
     */
    fun generateMaxHPModel(vehicle: Vehicle?) = FormInlineViewHolder.Model(
        key = FormKey.MAX_HP.key,
        title = UiText.StringResource(R.string.fragment_vehicle_info_engine_form_max_hp),
        subtitle = vehicle?.specsAttributes?.maxHp?.formatNumber(),
        required = false,
        valueType = FormInlineViewHolder.ValueType.NUMBER_INTEGER
    )

    /**
     * Maximum torque is built the same way as maximum horsepower, as an integer inline row with a
     * formatted subtitle.
     */
    fun generateMaxTorqueModel(vehicle: Vehicle?) = FormInlineViewHolder.Model(
        key = FormKey.MAX_TORQUE.key,
        title = UiText.StringResource(R.string.fragment_vehicle_info_engine_form_max_torque),
        subtitle = vehicle?.specsAttributes?.maxTorque?.formatNumber(),
        required = false,
        valueType = FormInlineViewHolder.ValueType.NUMBER_INTEGER
    )

    /**
     * Redline RPM is a FormViewHolder text row, not an inline number row. Its value is passed
     * unformatted, so its type has to match what Model's subtitle accepts.
     */
    fun generateRedlineRpmModel(vehicle: Vehicle?) = FormViewHolder.Model(
        key = FormKey.REDLINE_RPM.key,
        title = UiText.StringResource(R.string.fragment_vehicle_info_engine_form_redline_rpm),
        false,
        subtitle = vehicle?.specsAttributes?.redlineRpm,
        valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT
    )

    // Transmission
    fun generateTransmissionBrandModel(vehicle: Vehicle?) = FormViewHolder.Model(
        key = FormKey.TRANSMISSION_BRAND.key,
        title = UiText.StringResource(R.string.fragment_vehicle_info_engine_form_transmission_brand),
        false,
        subtitle = vehicle?.specsAttributes?.transmissionBrand,
        valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT
    )

    /**
     * This description row leads the transmission section in buildForm, ahead of brand, type and
     * gears.
     */
    fun generateTransmissionDescriptionModel(vehicle: Vehicle?) = FormViewHolder.Model(
        key = FormKey.TRANSMISSION_DESCRIPTION.key,
        title = UiText.StringResource(R.string.fragment_vehicle_info_engine_form_transmission_summary),
        false,
        subtitle = vehicle?.specsAttributes?.transmissionDescription,
        valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT
    )

    /**
     * Gears is the only numeric row in the transmission section. It uses NUMBER_INTEGER and a
     * subtitle formatted by formatNumber, so, for example, a missing transmissionGears yields a
     * null subtitle.
     */
    fun generateTransmissionGearsModel(vehicle: Vehicle?) = FormInlineViewHolder.Model(
        key = FormKey.TRANSMISSION_GEARS.key,
        title = UiText.StringResource(R.string.fragment_vehicle_info_engine_form_transmission_gears),
        subtitle = vehicle?.specsAttributes?.transmissionGears?.formatNumber(),
        required = false,
        valueType = FormInlineViewHolder.ValueType.NUMBER_INTEGER
    )

    /**
     * Transmission type is kept as free single-line text with the stored value shown as it is.
     */
    fun generateTransmissionTypeModel(vehicle: Vehicle?) = FormViewHolder.Model(
        key = FormKey.TRANSMISSION_TYPE.key,
        title = UiText.StringResource(R.string.fragment_vehicle_info_engine_form_transmission_type),
        false,
        subtitle = vehicle?.specsAttributes?.transmissionType,
        valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT
    )
}
