/*
 * Turns a possibly null Vehicle into the rows of a specifications form. buildForm lists three
 * section headers (dimensions, weight and performance), and under each header it places inline
 * decimal rows made by the generate*Model methods. Each row pairs a FormKey string with a
 * localized title and with the vehicle's current spec value as preselected text; most titles also
 * carry a unit string taken from the vehicle. The code keeps no state between calls, and each call
 * constructs new models, so building the form again after the vehicle changes is enough to refresh
 * it.
 */
package com.norletix.go_app.features.vehicles.info.specs.form

import dagger.hilt.android.qualifiers.ApplicationContext

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.form.FormBuilder
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.ListData
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class VehicleInfoSpecsFormBuilder @Inject constructor(@ApplicationContext private val context: Context) : FormBuilder<Vehicle>() {
    /**
     * Each constant gives the key for exactly one generate*Model method. The model stores the
     * lowercase string, not the enum name, so renaming a constant leaves row keys unchanged, while
     * editing a string changes the key that the rest of the form sees.
     */
    enum class FormKey(val key: String) {
        LENGTH("length"),
        WIDTH("width"),
        HEIGHT("height"),
        INTERIOR_VOLUME("interior_volume"),
        PASSENGER_VOLUME("passenger_volume"),
        CARGO_VOLUME("cargo_volume"),
        GROUND_CLEARANCE("ground_clearance"),
        BED_LENGTH("bed_length"),
        CURB_WEIGHT("curb_weight"),
        GROSS_VEHICLE_WEIGHT_RATING("gross_vehicle_weight_rating"),
        TOWING_CAPACITY("towing_capacity"),
        MAX_PAYLOAD("max_payload"),
        EPA_CITY("epa_city"),
        EPA_HIGHWAY("epa_highway"),
        EPA_COMBINED("epa_combined"),
    }

    /**
     * List order is display order: the dimensions header and eight rows, the weight header and two
     * rows, then the performance header and five rows, which makes 18 entries in all. All 15
     * FormKey values appear exactly once, so a new constant needs both a generator and a slot
     * here. The mutable ArrayList lets the caller change the list after it is built.
     */
    fun buildForm(vehicle: Vehicle?): ArrayList<ListData> {
        return arrayListOf(
            generateSectionHeaderModel(R.string.fragment_vehicle_info_specs_form_dimensions),
            generateLengthModel(vehicle),
            generateWidthModel(vehicle),
            generateHeightModel(vehicle),
            generateInteriorVolumeModel(vehicle),
            generatePassengerVolumeModel(vehicle),
            generateCargoVolumeModel(vehicle),
            generateGroundClearanceModel(vehicle),
            generateBedLengthModel(vehicle),

            generateSectionHeaderModel(R.string.fragment_vehicle_info_specs_form_weight),
            generateCurbWeightModel(vehicle),
            generateGrossVehicleWeightRatingModel(vehicle),

            generateSectionHeaderModel(R.string.fragment_vehicle_info_specs_form_performance),
            generateTowingCapacityModel(vehicle),
            generateMaxPayloadModel(vehicle),
            generateEpaCityModel(vehicle),
            generateEpaHighwayModel(vehicle),
            generateEpaCombinedModel(vehicle),
        )
    }

    /**
     * The title resource takes the vehicle's measurement unit as its format argument. For a null
     * vehicle, the safe call yields null and orEmpty turns it into a blank argument. The value
     * passes through formatNumber only when specsAttributes and length are both present; otherwise
     * selectedValue is null and the field starts empty.
     */
    fun generateLengthModel(vehicle: Vehicle?): FormInlineViewHolder.Model {
        return FormInlineViewHolder.Model(
            key = FormKey.LENGTH.key,
            title = UiText.StringResource(
                R.string.fragment_vehicle_info_specs_form_length,
                vehicle?.specMeasurementUnit().orEmpty(),
            ),
            selectedValue = vehicle?.specsAttributes?.length?.formatNumber(),
            required = false,
            valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL,
        )
    }

    /**
     * Width follows the same pattern as length: it takes the measurement unit in the title and the
     * formatted width as its value, with null at any step leaving the field empty.
     */
    fun generateWidthModel(vehicle: Vehicle?): FormInlineViewHolder.Model {
        return FormInlineViewHolder.Model(
            key = FormKey.WIDTH.key,
            title = UiText.StringResource(
                R.string.fragment_vehicle_info_specs_form_width,
                vehicle?.specMeasurementUnit().orEmpty(),
            ),
            selectedValue = vehicle?.specsAttributes?.width?.formatNumber(),
            required = false,
            valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL,
        )
    }

    /**
     * Height uses the measurement unit too, so length, width and height always show the same unit
     * for a given vehicle.
     */
    fun generateHeightModel(vehicle: Vehicle?): FormInlineViewHolder.Model {
        return FormInlineViewHolder.Model(
            key = FormKey.HEIGHT.key,
            title = UiText.StringResource(
                R.string.fragment_vehicle_info_specs_form_height,
                vehicle?.specMeasurementUnit().orEmpty(),
            ),
            selectedValue = vehicle?.specsAttributes?.height?.formatNumber(),
            required = false,
            valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL,
        )
    }

    /**
     * The volume rows switch to specVolumeUnit for the title argument. Interior, passenger and
     * cargo volume all share that unit.
     */
    fun generateInteriorVolumeModel(vehicle: Vehicle?): FormInlineViewHolder.Model {
        return FormInlineViewHolder.Model(
            key = FormKey.INTERIOR_VOLUME.key,
            title = UiText.StringResource(
                R.string.fragment_vehicle_info_specs_form_interior_volume,
                vehicle?.specVolumeUnit().orEmpty(),
            ),
            selectedValue = vehicle?.specsAttributes?.interiorVolume?.formatNumber(),
            required = false,
            valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL,
        )
    }

    /**
     * This row uses the same volume unit in its title as the rows above and below it. It is keyed
     * as passenger_volume.
     */
    fun generatePassengerVolumeModel(vehicle: Vehicle?): FormInlineViewHolder.Model {
        return FormInlineViewHolder.Model(
            key = FormKey.PASSENGER_VOLUME.key,
            title = UiText.StringResource(
                R.string.fragment_vehicle_info_specs_form_passenger_volume,
                vehicle?.specVolumeUnit().orEmpty(),
            ),
            selectedValue = vehicle?.specsAttributes?.passengerVolume,
            required = false,
            valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL,
        )
    }

    /**
     * Cargo volume is formatted with formatNumber when present. With no specsAttributes the chain
     * stops at null and the row is left blank.
     */
    fun generateCargoVolumeModel(vehicle: Vehicle?): FormInlineViewHolder.Model {
        return FormInlineViewHolder.Model(
            key = FormKey.CARGO_VOLUME.key,
            title = UiText.StringResource(
                R.string.fragment_vehicle_info_specs_form_cargo_volume,
                vehicle?.specVolumeUnit().orEmpty(),
            ),
            selectedValue = vehicle?.specsAttributes?.cargoVolume?.formatNumber(),
            required = false,
            valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL,
        )
    }

    /**
     * Ground clearance is a distance, so it uses the measurement unit rather than the volume unit
     * of the rows just above it in the dimensions section.
     */
    fun generateGroundClearanceModel(vehicle: Vehicle?): FormInlineViewHolder.Model {
        return FormInlineViewHolder.Model(
            key = FormKey.GROUND_CLEARANCE.key,
            title = UiText.StringResource(
                R.string.fragment_vehicle_info_specs_form_ground_clearance,
                vehicle?.specMeasurementUnit().orEmpty(),
            ),
            selectedValue = vehicle?.specsAttributes?.groundClearance?.formatNumber(),
            required = false,
            valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL,
        )
    }

    /**
     * Bed length is the last dimensions row. It is always built, whatever the vehicle, and it is
     * blank when bedLength is null.
     */
    fun generateBedLengthModel(vehicle: Vehicle?): FormInlineViewHolder.Model {
        return FormInlineViewHolder.Model(
            key = FormKey.BED_LENGTH.key,
            title = UiText.StringResource(
                R.string.fragment_vehicle_info_specs_form_bed_length,
                vehicle?.specMeasurementUnit().orEmpty(),
            ),
            selectedValue = vehicle?.specsAttributes?.bedLength?.formatNumber(),
            required = false,
            valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL,
        )
    }

    /**
     * The weight section starts here. Its titles take specWeightUnit as the format argument,
     * falling back to a blank argument through orEmpty when there is no vehicle.
     */
    fun generateCurbWeightModel(vehicle: Vehicle?): FormInlineViewHolder.Model {
        return FormInlineViewHolder.Model(
            key = FormKey.CURB_WEIGHT.key,
            title = UiText.StringResource(
                R.string.fragment_vehicle_info_specs_form_curb_weight,
                vehicle?.specWeightUnit().orEmpty(),
            ),
            selectedValue = vehicle?.specsAttributes?.curbWeight?.formatNumber(),
            required = false,
            valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL,
        )
    }

    /**
     * The gross vehicle weight rating row shares the weight unit with curb weight. Both are
     * optional decimal fields.
     */
    fun generateGrossVehicleWeightRatingModel(vehicle: Vehicle?): FormInlineViewHolder.Model {
        return FormInlineViewHolder.Model(
            key = FormKey.GROSS_VEHICLE_WEIGHT_RATING.key,
            title = UiText.StringResource(
                R.string.fragment_vehicle_info_specs_form_gross_vehicle_weight_rating,
                vehicle?.specWeightUnit().orEmpty(),
            ),
            selectedValue = vehicle?.specsAttributes?.grossVehicleWeightRating?.formatNumber(),
            required = false,
            valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL,
        )
    }

    /**
     * The key is towing_capacity, but the value is read from baseTowingCapacity. Anything that
     * maps this key back to the vehicle has to use that property.
     */
    fun generateTowingCapacityModel(vehicle: Vehicle?): FormInlineViewHolder.Model {
        return FormInlineViewHolder.Model(
            key = FormKey.TOWING_CAPACITY.key,
            title = UiText.StringResource(
                R.string.fragment_vehicle_info_specs_form_towing_capacity,
                vehicle?.specWeightUnit().orEmpty(),
            ),
            selectedValue = vehicle?.specsAttributes?.baseTowingCapacity?.formatNumber(),
            required = false,
            valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL,
        )
    }

    /**
     * Max payload stays in the performance section but still uses the weight unit in its title, as
     * towing capacity does.
     */
    fun generateMaxPayloadModel(vehicle: Vehicle?): FormInlineViewHolder.Model {
        return FormInlineViewHolder.Model(
            key = FormKey.MAX_PAYLOAD.key,
            title = UiText.StringResource(
                R.string.fragment_vehicle_info_specs_form_max_payload,
                vehicle?.specWeightUnit().orEmpty(),
            ),
            selectedValue = vehicle?.specsAttributes?.maxPayload?.formatNumber(),
            required = false,
            valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL,
        )
    }

    /**
     * The EPA rows pass no format argument to their title resource, so no vehicle unit appears in
     * them. The value chain still yields null when the vehicle, its specsAttributes or epaCity is
     * absent.
     */
    fun generateEpaCityModel(vehicle: Vehicle?): FormInlineViewHolder.Model {
        return FormInlineViewHolder.Model(
            key = FormKey.EPA_CITY.key,
            title = UiText.StringResource(
                R.string.fragment_vehicle_info_specs_form_epa_city,
            ),
            selectedValue = vehicle?.specsAttributes
                ?.epaCity
                ?.formatNumber(),
            required = false,
            valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL,
        )
    }

    /**
     * The highway figure is built the same way as the city row: a unitless title, with
     * formatNumber applied only to a non-null epaHighway.
     */
    fun generateEpaHighwayModel(vehicle: Vehicle?): FormInlineViewHolder.Model {
        return FormInlineViewHolder.Model(
            key = FormKey.EPA_HIGHWAY.key,
            title = UiText.StringResource(
                R.string.fragment_vehicle_info_specs_form_epa_highway,
            ),
            selectedValue = vehicle?.specsAttributes
                ?.epaHighway
                ?.formatNumber(),
            required = false,
            valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL,
        )
    }

    /**
     * Combined is the last entry of buildForm. Like the other EPA rows, its title takes no unit
     * argument, and the row stays optional.
     */
    fun generateEpaCombinedModel(vehicle: Vehicle?): FormInlineViewHolder.Model {
        return FormInlineViewHolder.Model(
            key = FormKey.EPA_COMBINED.key,
            title = UiText.StringResource(
                R.string.fragment_vehicle_info_specs_form_epa_combined,
            ),
            selectedValue = vehicle?.specsAttributes
                ?.epaCombined
                ?.formatNumber(),
            required = false,
            valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL,
        )
    }
}
