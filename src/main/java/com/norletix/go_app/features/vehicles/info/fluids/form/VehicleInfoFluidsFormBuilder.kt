/*
 * Builds the rows of a vehicle's fluids form, with a fuel tanks section and an oil section, from a
 * Vehicle that may be null. buildForm fixes the row order. Each generate method makes one row from
 * the model's current value and tags it with a FormKey string. When the model is null, every row
 * is still built, with a null value.
 */
package com.norletix.go_app.features.vehicles.info.fluids.form

import javax.inject.Inject

import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.form.FormBuilder
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData

class VehicleInfoFluidsFormBuilder @Inject constructor() : FormBuilder<Vehicle>() {

    /**
     * The list order is the display order, seven entries in all: the fuel tanks header, four fuel
     * rows, the oil header, then the oil capacity row.
     */
    fun buildForm(model: Vehicle?): ArrayList<ListData> {
        return arrayListOf(
            generateSectionHeaderModel(R.string.fragment_vehicle_info_fluids_form_fuel_tanks),
            generateFuelTypeModel(model),
            generateFuelQualityModel(model),
            generateFuelTankCapacityModel(model),
            generateFuelTank2CapacityModel(model),
            generateSectionHeaderModel(R.string.fragment_vehicle_info_fluids_form_oil),
            generateOilCapacityModel(model),
        )
    }

    fun generateFuelTypeModel(model: Vehicle?): FormViewHolder.Model {
        val title = UiText.StringResource(R.string.fuel_type_plain_text)
        // This reads straight from the Vehicle, not from specsAttributes, and is shown with a
        // SELECTOR value type rather than free text.
        val value = model?.fuelTypeName
        return FormViewHolder.Model(key = FormKey.FUEL_TYPE.key, title = title, false, value = value, valueType = FormViewHolder.ValueType.SELECTOR)
    }

    fun generateFuelQualityModel(model: Vehicle?): FormViewHolder.Model {
        val title = UiText.StringResource(R.string.fragment_vehicle_info_fluids_form_fuel_quality)
        // A null specsAttributes gives a null value here, as it does for every capacity row below.
        val value = model?.specsAttributes?.fuelQuality
        // Fuel quality is the only free-text row, and its input is capped at 5 characters.
        return FormViewHolder.Model(key = FormKey.FUEL_QUALITY.key, title = title, false, value = value, valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT, maxLength = 5)
    }

    fun generateFuelTankCapacityModel(model: Vehicle?): FormInlineViewHolder.Model {
        val title = UiText.StringResource(R.string.fragment_vehicle_info_fluids_form_fuel_tank_1_capacity)
        // The capacity becomes a string through formatNumber only when it is present, so a missing
        // capacity stays null instead of being formatted.
        val value = model?.specsAttributes?.fuelTankCapacity?.formatNumber()
        // The three capacity rows use the inline holder with a NUMBER_DECIMAL value type, and none
        // of them is required.
        return FormInlineViewHolder.Model(key = FormKey.FUEL_TANK_CAPACITY.key, title = title, selectedValue = value, required = false, valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL)
    }

    fun generateFuelTank2CapacityModel(model: Vehicle?): FormInlineViewHolder.Model {
        val title = UiText.StringResource(R.string.fragment_vehicle_info_fluids_form_fuel_tank_2_capacity)
        val value = model?.specsAttributes?.fuelTank2Capacity?.formatNumber()
        return FormInlineViewHolder.Model(key = FormKey.FUEL_TANK_TWO_CAPACITY.key, title = title, selectedValue = value, required = false, valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL)
    }

    fun generateOilCapacityModel(model: Vehicle?): FormInlineViewHolder.Model {
        val title = UiText.StringResource(R.string.fragment_vehicle_info_fluids_form_oil_capacity)
        val value = model?.specsAttributes?.oilCapacity?.formatNumber()
        return FormInlineViewHolder.Model(key = FormKey.OIL_CAPACITY.key, title = title, selectedValue = value, required = false, valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL)
    }

    /**
     * Each row's key comes from this enum, and all five strings are distinct, so a key identifies
     * exactly one field.
     */
    enum class FormKey(val key: String) {
        FUEL_TYPE("fuel_type_name"),
        FUEL_QUALITY("fuel_quality"),
        FUEL_TANK_CAPACITY("fuel_tank_capacity"),
        FUEL_TANK_TWO_CAPACITY("fuel_tank_2_capacity"),
        OIL_CAPACITY("oil_capacity"),
    }
}
