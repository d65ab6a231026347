/*
 * Turns a vehicle, its custom fields and its linked vehicles into the flat row list a vehicle
 * details screen shows, mixing section headers with title and description rows. A fixed block of
 * twenty entries always comes first, with descriptions read straight from the vehicle, so a null
 * vehicle still yields every row, with empty or null values. A custom field section and a linked
 * vehicle section follow only when their input lists are non-empty, and the custom field section
 * also needs read permission. The session account is read once, when the builder is created, and
 * serves both that permission check and the linked vehicle header's preferences.
 */
package com.norletix.go_app.features.vehicles.info.details.detail

import javax.inject.Inject

import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formattedCustomFieldValue
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.ListData

class VehicleInfoDetailsBuilder @Inject constructor(sessionService: SessionService) {

    /**
     * Captured at construction, so a builder keeps the account it was created with for every later
     * call.
     */
    private val account = sessionService.getAccount()

    fun buildDetails(
        vehicle: Vehicle?,
        customFields: List<CustomField>,
        linkedVehicles: List<Vehicle>,
    ): ArrayList<ListData> {

        // A new list on each call; entries appear in exactly the order they are added below.
        val listData = ArrayList<ListData>()

        // A missing year becomes an empty string rather than null, unlike the other rows, which
        // pass null descriptions through unchanged.
        val year = if (vehicle?.year != null) vehicle.year.toString() else ""

        val identificationHeaderModel = SectionHeaderViewHolder.Model(title = UiText.StringResource(R.string.fragment_vehicle_info_details_identification))
        val typeModel = ListViewHolder.ListModel(title = UiText.StringResource(R.string.fragment_vehicle_info_details_type), description = vehicle?.vehicleTypeName)
        val yearModel = ListViewHolder.ListModel(title = UiText.StringResource(R.string.fragment_vehicle_info_details_year), description = year)
        val makeModel = ListViewHolder.ListModel(title = UiText.StringResource(R.string.fragment_vehicle_info_details_make), description = vehicle?.make)
        val modelModel = ListViewHolder.ListModel(title = UiText.StringResource(R.string.fragment_vehicle_info_details_model), description = vehicle?.model)
        val vinModel = ListViewHolder.ListModel(title = UiText.StringResource(R.string.fragment_vehicle_info_details_vin), description = vehicle?.vin)
        val licensePlateModel = ListViewHolder.ListModel(title = UiText.StringResource(R.string.fragment_vehicle_info_details_license_plate), description = vehicle?.licensePlate)
        val registrationStateModel = ListViewHolder.ListModel(title = UiText.StringResource(R.string.fragment_vehicle_info_details_registration_state), description = vehicle?.registrationState)

        // The meter section header has no title. The meter row's own title comes from the
        // vehicle's meter name, so with a null vehicle both its title and its value are null.
        val meterHeaderModel = SectionHeaderViewHolder.Model()
        val meterDisplayName = vehicle?.meterDisplayName()
        // The formatted reading and the unit are joined with one space, as in "<value> <unit>". With
        // no reading the row is left empty, as the other rows are; with no unit the reading stands alone.
        val meter = vehicle?.currentMeterValue?.let { "${it.formatNumber()} ${vehicle?.meterUnit ?: ""}".trim() }
        val meterModel = ListViewHolder.ListModel(title = meterDisplayName, description = meter)
        val classificationHeaderModel = SectionHeaderViewHolder.Model(title = UiText.StringResource(R.string.classification_plain_text))
        val vehicleStatusModel = ListViewHolder.ListModel(title = UiText.StringResource(R.string.status_plain_text), description = vehicle?.vehicleStatusName)
        val groupModel = ListViewHolder.ListModel(title = UiText.StringResource(R.string.group_plain_text), description = vehicle?.groupName)

        val driver = vehicle?.driver
        val driverModel = ListViewHolder.ListModel(title = UiText.StringResource(R.string.fragment_vehicle_info_details_driver_operator),
            description = driver?.displayName())

        val ownershipModel = ListViewHolder.ListModel(title = UiText.StringResource(R.string.fragment_vehicle_info_details_ownership), description = vehicle?.ownership)
        val additionalDetailsHeaderModel = SectionHeaderViewHolder.Model(title = UiText.StringResource(R.string.fragment_vehicle_info_details_additional_details))
        val colorModel = ListViewHolder.ListModel(title = UiText.StringResource(R.string.fragment_vehicle_info_details_color), description = vehicle?.color)
        val bodyTypeModel = ListViewHolder.ListModel(title = UiText.StringResource(R.string.fragment_vehicle_info_details_body_type), description = vehicle?.specs?.bodyType)
        val bodySubtypeModel = ListViewHolder.ListModel(title = UiText.StringResource(R.string.fragment_vehicle_info_details_body_subtype),
            description = vehicle?.specs?.bodySubtype)
        val msrpModel = ListViewHolder.ListModel(title = UiText.StringResource(R.string.fragment_vehicle_info_details_msrp),
            description = vehicle?.specs?.msrp?.formatNumber())

        // These twenty entries are added on every call, whatever the data or permissions, so their
        // indices never move. For example, the meter header is always at index 8 and the meter row
        // at index 9.
        listData.addAll(listOf(
            identificationHeaderModel,
            typeModel,
            yearModel,
            makeModel,
            modelModel,
            vinModel,
            licensePlateModel,
            registrationStateModel,
            meterHeaderModel,
            meterModel,
            classificationHeaderModel,
            vehicleStatusModel,
            groupModel,
            driverModel,
            ownershipModel,
            additionalDetailsHeaderModel,
            colorModel,
            bodyTypeModel,
            bodySubtypeModel,
            msrpModel
        ))

        // Either the vehicle's own CUSTOM_FIELDS permission or the account-wide
        // VEHICLES_CUSTOM_FIELDS permission is enough. With a null vehicle, only the account
        // permission counts.
        val isCanReadCustomFields = vehicle?.canRead(PermissionTypes.CUSTOM_FIELDS) == true
                || account.canRead(PermissionTypes.VEHICLES_CUSTOM_FIELDS)
        if (customFields.isNotEmpty() && isCanReadCustomFields) {
            listData.add(SectionHeaderViewHolder.Model(title = UiText.StringResource(R.string.custom_fields_plain_text)))
            // One row per field, in input order, duplicates included. A field without a label gets
            // a null title, and with a null vehicle every value is null.
            customFields.forEach { customField ->
                val customFieldModel = ListViewHolder.ListModel(title = customField.label?.let { UiText.DynamicString(it) },
                    description = vehicle?.formattedCustomFieldValue(customField))

                listData.add(customFieldModel)
            }
        }

        // Linked vehicles are listed without any permission check. For example, two readable
        // custom fields and one linked vehicle give 20 + 1 + 2 + 1 + 1 = 25 entries.
        if (linkedVehicles.isNotEmpty()) {
            // This is the only header built with the account preferences.
            listData.add(SectionHeaderViewHolder.Model(title = UiText.StringResource(R.string.fragment_vehicle_info_details_linked_vehicles),
                preferences = account.getPreferences()))

            // These are the only rows built with an id, set to the linked vehicle's id. The title
            // is the vehicle's name, or null when it has none.
            linkedVehicles.forEachIndexed { index: Int, linkedVehicle: Vehicle ->
                val listModel = ListViewHolder.ListModel(id = linkedVehicle.id,
                    title = linkedVehicle.name?.let { UiText.DynamicString(it) })

                listData.add(listModel)
            }
        }

        return listData
    }
}
