/*
 * Builds the list of rows for a vehicle's detail edit form, in display order. buildForm is the
 * entry point: it calls the per-field generate functions for a fixed sequence of sections, adds
 * custom-field rows when a permission allows, and always ends with the linked-vehicles header and
 * row. Each generate function turns one vehicle property into a FormViewHolder,
 * FormInlineViewHolder or FormSwitchViewHolder model, keyed by a FormKey string. Most generators
 * accept a null vehicle and then yield a null or default value. The account read at construction
 * decides whether the group row is required and whether custom fields can appear.
 */
package com.norletix.go_app.features.vehicles.info.details.form

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import com.norletix.go_app.models.ownership.Ownership
import android.content.Context
import android.view.inputmethod.EditorInfo
import androidx.compose.runtime.internal.StabilityInferred
import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.fuel_unit.FuelUnit
import com.norletix.go_app.models.meter_unit.MeterUnit
import com.norletix.go_app.models.system_of_measurement.SystemOfMeasurement
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.form.FormBuilder
import com.norletix.go_app.views.list.form.BaseFormModel
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.FormSwitchViewHolder
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData

/**
 * The injected application context is only used to turn unit and measurement codes into display
 * text; without injection it falls back to the application's static context.
 */
@StabilityInferred(parameters = 0)
class VehicleInfoDetailFormBuilder @Inject constructor(
    session: SessionService,
    @ApplicationContext val context: Context = AlviVioApplication.applicationContext(),
) : FormBuilder<Vehicle>() {

    /**
     * Fetched once when the builder is created, so every buildForm call on this instance reads
     * requireGroup and permissions from this same value.
     */
    private val account = session.getAccount()

    /**
     * Returns a new list on each call; the list order is the order rows appear in the form, and
     * the caller owns it afterwards.
     */
    fun buildForm(
        vehicle: Vehicle,
        customFields: List<CustomField>,
        linkedVehicles: List<Vehicle>,
        preferences: List<Preference<String>> = emptyList(),
    ): ArrayList<ListData> {
        // Fixed sections in order: identification, classification, additional details, then two
        // headers given null instead of a string resource, one before the three unit selectors and
        // one before the secondary-meter switch and its unit. Group is required only when
        // requireGroup is exactly true, so a null or false setting leaves it optional.
        val mainFormItems = arrayListOf(
            generateSectionHeaderModel(
                R.string.fragment_vehicle_info_details_form_identification,
            ),
            generateNameModel(vehicle),
            generateYearModel(vehicle),
            generateMakeModel(vehicle),
            generateModelModel(vehicle),
            generateTrimModel(vehicle),
            generateVinModel(vehicle),
            generateLicensePlateModel(vehicle),
            generateRegistrationStateModel(vehicle),
            generateTypeModel(vehicle),

            generateSectionHeaderModel(R.string.classification_plain_text),
            generateStatusModel(vehicle),
            generateGroupModel(vehicle, isRequired = account.requireGroup == true),
            generateOwnershipModel(vehicle),

            generateSectionHeaderModel(R.string.fragment_vehicle_info_details_form_additional_details),
            generateColorModel(vehicle),
            generateBodyTypeModel(vehicle),
            generateBodySubtypeModel(vehicle),
            generateMsrpModel(vehicle),

            generateSectionHeaderModel(null),
            generatePrimaryMeterUnitModel(vehicle),
            generateFuelVolumeUnitsModel(vehicle),
            generateSystemOfMeasurementModel(vehicle),

            generateSectionHeaderModel(null),
            generateSecondaryMeterModel(vehicle),
            generateSecondaryMeterUnitModel(vehicle),
        )

        // Either permission is enough: read access to custom fields on this vehicle, or read
        // access to vehicle custom fields on the account.
        if (vehicle.canRead(PermissionTypes.CUSTOM_FIELDS) ||
            account.canRead(PermissionTypes.VEHICLES_CUSTOM_FIELDS)
        ) {
            // An empty list adds nothing, so no custom-field rows appear even with permission.
            if (customFields.isNotEmpty()) {
                // Custom-field rows go after the secondary-meter rows and before the
                // linked-vehicles section.
                mainFormItems.addAll(generateCustomFieldsListItems(vehicle, customFields))
            }
        }

        // The linked-vehicles header and row are appended whatever the permissions, so they are
        // always the last two items; the same preferences go to both.
        mainFormItems.add(
            generateSectionHeaderModel(
                R.string.fragment_vehicle_info_details_form_linked_vehicles,
                preferences,
            ),
        )

        mainFormItems.add(generateLinkedVehiclesModel(linkedVehicles, preferences))

        // The list is built inline, so it holds no state between calls.
        return mainFormItems
    }

    /**
     * Free-text row read from the nested specs attributes; a null vehicle or null specs gives a
     * null value.
     */
    fun generateBodySubtypeModel(vehicle: Vehicle?): FormViewHolder.Model =
        FormViewHolder.Model(
            key = FormKey.BODY_SUBTYPE.key,
            title = UiText.StringResource(R.string.fragment_vehicle_info_details_form_body_subtype),
            required = false,
            value = vehicle?.specsAttributes?.bodySubtype,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
            keyboardAction = EditorInfo.IME_ACTION_NEXT,
        )

    /**
     * Same shape as the body subtype row, reading bodyType from the specs attributes.
     */
    fun generateBodyTypeModel(vehicle: Vehicle?): FormViewHolder.Model =
        FormViewHolder.Model(
            key = FormKey.BODY_TYPE.key,
            title = UiText.StringResource(R.string.fragment_vehicle_info_details_form_body_type),
            required = false,
            value = vehicle?.specsAttributes?.bodyType,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
            keyboardAction = EditorInfo.IME_ACTION_NEXT,
        )

    /**
     * Color lives directly on the vehicle, not under the specs attributes.
     */
    fun generateColorModel(vehicle: Vehicle?): FormViewHolder.Model =
        FormViewHolder.Model(
            key = FormKey.COLOR.key,
            title = UiText.StringResource(R.string.fragment_vehicle_info_details_form_color),
            required = false,
            value = vehicle?.color,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
            keyboardAction = EditorInfo.IME_ACTION_NEXT,
        )

    /**
     * Maps each custom field through generateCustomFieldModel in list order, passing the same
     * vehicle each time; an empty input gives an empty list.
     */
    fun generateCustomFieldsListItems(
        vehicle: Vehicle?,
        customFields: List<CustomField>,
    ): ArrayList<BaseFormModel> {
        val buildList = ArrayList<BaseFormModel>()
        customFields.forEach { buildList.add(generateCustomFieldModel(vehicle, it)) }
        return buildList
    }

    /**
     * The wrapper is built even when the vehicle or its fuelVolumeUnits is null, so the wrapper
     * decides what to show for a missing unit.
     */
    fun generateFuelVolumeUnitsModel(vehicle: Vehicle?): FormViewHolder.Model =
        FormViewHolder.Model(
            key = FormKey.FUEL_VOLUME_UNITS.key,
            title = UiText.StringResource(R.string.fragment_vehicle_info_details_form_fuel_unit),
            required = true,
            value = FuelUnit(vehicle?.fuelVolumeUnits).toDisplayText(context),
            valueType = FormViewHolder.ValueType.SELECTOR,
        )

    /**
     * Required-ness comes from the caller rather than from this builder; buildForm derives it from
     * the account's requireGroup.
     */
    fun generateGroupModel(
        vehicle: Vehicle?,
        isRequired: Boolean,
    ): FormViewHolder.Model =
        FormViewHolder.Model(
            key = FormKey.GROUP.key,
            title = UiText.StringResource(R.string.select_group_plain_text),
            required = isRequired,
            value = vehicle?.groupName,
            valueType = FormViewHolder.ValueType.SELECTOR,
        )

    /**
     * Text entry with the keyboard's Next action, like the other free-text identification rows.
     */
    fun generateLicensePlateModel(vehicle: Vehicle?): FormViewHolder.Model =
        FormViewHolder.Model(
            key = FormKey.LICENSE_PLATE.key,
            title = UiText.StringResource(R.string.fragment_vehicle_info_details_form_license_plate),
            required = false,
            value = vehicle?.licensePlate,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
            keyboardAction = EditorInfo.IME_ACTION_NEXT,
        )

    /**
     * Shows the linked vehicles' names joined by a comma and a space, so two vehicles named Truck
     * A and Van 2 give "Truck A, Van 2", and an empty list gives an empty string.
     */
    fun generateLinkedVehiclesModel(
        linkedVehicles: List<Vehicle>,
        preferences: List<Preference<String>> = emptyList(),
    ): FormViewHolder.Model =
        FormViewHolder.Model(
            key = FormKey.LINKED_VEHICLES.key,
            title = UiText.StringResource(R.string.fragment_vehicle_info_details_form_select_linked_vehicles),
            required = false,
            value = linkedVehicles.map { it.name }.joinToString(", "),
            valueType = FormViewHolder.ValueType.SELECTOR,
            preferences = preferences,
        )

    /**
     * Optional free-text row; a null vehicle leaves it empty.
     */
    fun generateMakeModel(vehicle: Vehicle?): FormViewHolder.Model =
        FormViewHolder.Model(
            key = FormKey.MAKE.key,
            title = UiText.StringResource(R.string.fragment_vehicle_info_details_form_make),
            required = false,
            value = vehicle?.make,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
            keyboardAction = EditorInfo.IME_ACTION_NEXT,
        )

    /**
     * Reads the vehicle's model property; the doubled name follows the generate-plus-field
     * pattern.
     */
    fun generateModelModel(vehicle: Vehicle?): FormViewHolder.Model =
        FormViewHolder.Model(
            key = FormKey.MODEL.key,
            title = UiText.StringResource(R.string.fragment_vehicle_info_details_form_model),
            required = false,
            value = vehicle?.model,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
            keyboardAction = EditorInfo.IME_ACTION_NEXT,
        )

    /**
     * MSRP is entered as a decimal number; the stored value goes through formatNumber for display,
     * and a null MSRP skips formatting and leaves the row empty.
     */
    fun generateMsrpModel(vehicle: Vehicle?): FormInlineViewHolder.Model =
        FormInlineViewHolder.Model(
            key = FormKey.MSRP.key,
            title = UiText.StringResource(R.string.fragment_vehicle_info_details_form_msrp),
            required = false,
            valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL,
            selectedValue = vehicle?.specsAttributes?.msrp?.formatNumber(),
            keyboardAction = EditorInfo.IME_ACTION_NEXT,
        )

    /**
     * Unlike the other generators this takes a non-null vehicle, because it reads name directly;
     * the name row is always required.
     */
    fun generateNameModel(vehicle: Vehicle): FormViewHolder.Model =
        FormViewHolder.Model(
            key = FormKey.NAME.key,
            title = UiText.StringResource(R.string.name_plain_text),
            required = true,
            value = vehicle.name,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
            keyboardAction = EditorInfo.IME_ACTION_NEXT,
        )

    /**
     * The Ownership wrapper is only built when ownership is non-null, so a missing ownership shows
     * nothing, unlike the unit rows which wrap null too.
     */
    fun generateOwnershipModel(vehicle: Vehicle?): FormViewHolder.Model =
        FormViewHolder.Model(
            key = FormKey.OWNERSHIP.key,
            title = UiText.StringResource(R.string.fragment_vehicle_info_details_form_select_ownership),
            value = vehicle?.ownership?.let { Ownership(it).displayText() },
            valueType = FormViewHolder.ValueType.SELECTOR,
            required = true,
        )

    /**
     * Required selector; a null meterUnit is still wrapped and passed to toDisplayText with the
     * context.
     */
    fun generatePrimaryMeterUnitModel(vehicle: Vehicle?): FormViewHolder.Model =
        FormViewHolder.Model(
            key = FormKey.PRIMARY_METER_UNIT.key,
            title = UiText.StringResource(R.string.fragment_vehicle_info_details_form_primary_meter_unit),
            value = MeterUnit(vehicle?.meterUnit).toDisplayText(context),
            valueType = FormViewHolder.ValueType.SELECTOR,
            required = true,
        )

    /**
     * Registration state is plain text here, not a selector.
     */
    fun generateRegistrationStateModel(vehicle: Vehicle?): FormViewHolder.Model =
        FormViewHolder.Model(
            key = FormKey.REGISTRATION_STATE.key,
            title = UiText.StringResource(R.string.fragment_vehicle_info_details_form_registration_state),
            required = false,
            value = vehicle?.registrationState,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
            keyboardAction = EditorInfo.IME_ACTION_NEXT,
        )

    /**
     * The switch is on only when secondaryMeter is exactly true; false or null leaves it off.
     */
    fun generateSecondaryMeterModel(vehicle: Vehicle?): FormSwitchViewHolder.Model =
        FormSwitchViewHolder.Model(
            key = FormKey.SECONDARY_METER.key,
            title = UiText.StringResource(R.string.fragment_vehicle_info_details_form_secondary_meter),
            isChecked = vehicle?.secondaryMeter == true,
        )

    /**
     * The secondary unit row is built regardless of the switch state and is not required.
     */
    fun generateSecondaryMeterUnitModel(vehicle: Vehicle?): FormViewHolder.Model =
        FormViewHolder.Model(
            key = FormKey.SECONDARY_METER_UNIT.key,
            title = UiText.StringResource(R.string.fragment_vehicle_info_details_form_secondary_meter_unit),
            required = false,
            value = MeterUnit(vehicle?.secondaryMeterUnit).toDisplayText(context),
            valueType = FormViewHolder.ValueType.SELECTOR,
        )

    /**
     * Required selector showing the status name stored on the vehicle.
     */
    fun generateStatusModel(vehicle: Vehicle?): FormViewHolder.Model =
        FormViewHolder.Model(
            key = FormKey.STATUS.key,
            title = UiText.StringResource(R.string.fragment_vehicle_info_details_form_select_status),
            required = true,
            value = vehicle?.vehicleStatusName,
            valueType = FormViewHolder.ValueType.SELECTOR,
        )

    /**
     * Required selector; the system-of-measurement code is wrapped even when null and rendered
     * with the context.
     */
    fun generateSystemOfMeasurementModel(vehicle: Vehicle?): FormViewHolder.Model =
        FormViewHolder.Model(
            key = FormKey.SYSTEM_OF_MEASUREMENT.key,
            title = UiText.StringResource(R.string.fragment_vehicle_info_details_form_measurement_units),
            value = SystemOfMeasurement(vehicle?.systemOfMeasurement).toDisplayText(context),
            valueType = FormViewHolder.ValueType.SELECTOR,
            required = true,
        )

    /**
     * Optional free-text trim row with the Next keyboard action.
     */
    fun generateTrimModel(vehicle: Vehicle?): FormViewHolder.Model =
        FormViewHolder.Model(
            key = FormKey.TRIM.key,
            title = UiText.StringResource(R.string.fragment_vehicle_info_details_form_trim),
            required = false,
            value = vehicle?.trim,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
            keyboardAction = EditorInfo.IME_ACTION_NEXT,
        )

    /**
     * Required selector showing the vehicle type name.
     */
    fun generateTypeModel(vehicle: Vehicle?): FormViewHolder.Model =
        FormViewHolder.Model(
            key = FormKey.TYPE.key,
            title = UiText.StringResource(R.string.fragment_vehicle_info_details_form_type),
            required = true,
            value = vehicle?.vehicleTypeName,
            valueType = FormViewHolder.ValueType.SELECTOR,
        )

    /**
     * Optional free-text row; the title resource covers both VIN and serial number.
     */
    fun generateVinModel(vehicle: Vehicle?): FormViewHolder.Model =
        FormViewHolder.Model(
            key = FormKey.VIN.key,
            title = UiText.StringResource(R.string.fragment_vehicle_info_details_form_vin_sn),
            required = false,
            value = vehicle?.vin,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
            keyboardAction = EditorInfo.IME_ACTION_NEXT,
        )

    /**
     * The year is converted with toString, so 2019 shows as "2019"; a null year leaves the row
     * empty.
     */
    fun generateYearModel(vehicle: Vehicle?): FormInlineViewHolder.Model =
        FormInlineViewHolder.Model(
            key = FormKey.YEAR.key,
            title = UiText.StringResource(R.string.fragment_vehicle_info_details_form_year),
            required = false,
            valueType = FormInlineViewHolder.ValueType.NUMBER_INTEGER,
            selectedValue = vehicle?.year?.toString(),
            keyboardAction = EditorInfo.IME_ACTION_NEXT,
            // A year is shown without grouping separators
            formatText = false,
        )

    /**
     * Each generator takes its row key from here; several strings differ from the constant names,
     * for example TYPE is vehicle_type_name and PRIMARY_METER_UNIT is meter_unit.
     */
    enum class FormKey(
        val key: String,
    ) {
        NAME("name"),
        YEAR("year"),
        MAKE("make"),
        MODEL("model"),
        TRIM("trim"),
        VIN("vin"),
        LICENSE_PLATE("license_plate"),
        REGISTRATION_STATE("registration_state"),
        TYPE("vehicle_type_name"),
        STATUS("vehicle_status_name"),
        GROUP("group_name"),
        OWNERSHIP("ownership"),
        COLOR("color"),
        BODY_TYPE("body_type"),
        BODY_SUBTYPE("body_subtype"),
        MSRP("msrp"),
        PRIMARY_METER_UNIT("meter_unit"),
        FUEL_VOLUME_UNITS("fuel_volume_units"),
        SYSTEM_OF_MEASUREMENT("system_of_measurement"),
        SECONDARY_METER("secondary_meter"),
        SECONDARY_METER_UNIT("secondary_meter_unit"),
        LINKED_VEHICLES("linked_vehicles"),
        CUSTOM_FIELD("custom_field"),
    }
}
