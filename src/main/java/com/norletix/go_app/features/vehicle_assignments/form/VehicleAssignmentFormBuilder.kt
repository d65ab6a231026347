/*
 * Builds the ordered rows of the vehicle assignment create/edit form as ListData models, each row
 * tagged with a FormKey string. buildForm always starts with the operator row. The date and meter
 * rows and the attachments/comments rows are added only when the feature flag is true. Custom
 * field rows come next when any are given, and an unassign button comes last only for a saved
 * assignment. The meter rows look up their labels and hints through the application-wide context,
 * not a passed one.
 */
package com.norletix.go_app.features.vehicle_assignments.form

import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatToMonthDayYearTime
import com.norletix.go_app.extensions.toUiText
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vehicle_assignment.VehicleAssignment
import com.norletix.go_app.views.form.FormBuilder
import com.norletix.go_app.views.list.form.FormButtonViewHolder
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData

class VehicleAssignmentFormBuilder : FormBuilder<VehicleAssignment>() {

    /**
     * Each key string is set on exactly one row model built in this class.
     */
    enum class FormKey(val key: String) {
        CONTACT("contact_id"),
        STARTED_AT("started_at"),
        STARTING_METER_ENTRY_VALUE("starting_meter_entry_value"),
        ENDED_AT("ended_at"),
        ENDING_METER_ENTRY_VALUE("ending_meter_entry_value")
    }

    /**
     * Rows come out in call order: operator, then (flag on) start date, start meter, end date and
     * end meter, then custom fields, then (flag on) an attachments header and comments, then
     * unassign. For example, a new assignment with the flag off and no custom fields yields a list
     * holding only the operator row.
     */
    fun buildForm(
        vehicleAssignment: VehicleAssignment?,
        vehicle: Vehicle?,
        customFields: List<CustomField>,
        isVehicleAssignmentEnabled: Boolean
    ): ArrayList<ListData> {
        val formItems = arrayListOf<ListData>(
                generateVehicleAssignmentModel(vehicleAssignment)
        )

        if (isVehicleAssignmentEnabled) {
            formItems.add(
                generateStartedAtModel(vehicleAssignment?.startedAt)
            )
            formItems.add(
                generateStartingMeterEntryValueModel(vehicleAssignment?.startingMeterEntryValue,
                    vehicle)

            )
            formItems.add(
                generateEndedAtModel(vehicleAssignment?.endedAt)
            )
            formItems.add(
                generateEndingMeterEntryValueModel(vehicleAssignment?.endingMeterEntryValue,
                    vehicle)
            )
        }

        // With an empty list the custom field step is skipped, so no custom field rows are added.
        if (customFields.isNotEmpty()) {
            formItems += generateCustomFieldsListItems(vehicleAssignment, customFields)
        }

        if (isVehicleAssignmentEnabled) {
            formItems += arrayListOf(
                    generateSectionHeaderModel(R.string.attachments_plain_text),
                    generateAddComments(vehicleAssignment?.comments)
            )
        }

        // A null assignment or one without an id counts as new and gets no unassign button.
        if (vehicleAssignment?.id != null) {
            formItems.add(
                    generateUnassignButton()
            )
        }

        return formItems
    }

    fun generateVehicleAssignmentModel(vehicleAssignment: VehicleAssignment?): FormViewHolder.Model {
        val contactFullName = vehicleAssignment?.contactFullName

        // The operator is locked only when both the id and the contact name exist. A saved
        // assignment with no contact name still offers the selector, and an unsaved one with a
        // name stays selectable.
        val type = if (vehicleAssignment?.id != null && contactFullName != null)
            FormViewHolder.ValueType.UNEDITABLE
        else
            FormViewHolder.ValueType.SELECTOR
        
        return FormViewHolder.Model(
            key = FormKey.CONTACT.key,
            title = UiText.StringResource(R.string.operator_plain_text),
            required = true,
            value = contactFullName,
            placeholderId = R.string.search_text,
            type = type,
        )
    }

    /**
     * The stored timestamp string is parsed and reformatted for display. A null string leaves the
     * row with no selected value.
     */
    fun generateStartedAtModel(startedAt: String?): FormInlineViewHolder.Model {
        return FormInlineViewHolder.Model(
            key = FormKey.STARTED_AT.key,
            title = UiText.StringResource(R.string.fragment_vehicle_assignment_form_start_date_time),
            selectedValue = startedAt?.parseTimeStamp()?.formatToMonthDayYearTime(),
            required = false,
            valueType = FormInlineViewHolder.ValueType.DATE_TIME,
        )
    }

    fun generateStartingMeterEntryValueModel(
        startingMeterEntryValue: String?,
        vehicle: Vehicle?
    ): FormInlineViewHolder.Model {
        val context = AlviVioApplication.applicationContext()

        // The label takes the vehicle's meter display name as its format argument, so the unit
        // wording follows the vehicle's meter type.
        val label = context.getString(
            R.string.fragment_vehicle_assignment_form_starting_meter,
            vehicle?.meterDisplayName()?.asString(context)
        )

        val currentMeterValue = vehicle?.currentMeterValue

        // format and get string for number value
        val currentMeterReading = if (vehicle != null && currentMeterValue != null) {
            AlviVioApplication.applicationContext().getString(
                R.string.fragment_vehicle_assignemnt_form_current_meter_reading,
                currentMeterValue.toDouble().formatNumber() + " " + vehicle.meterUnit
            )
        } else {
            null
        }

        return FormInlineViewHolder.Model(
            key = FormKey.STARTING_METER_ENTRY_VALUE.key,
            title = UiText.DynamicString(label),
            hint = currentMeterReading,
            hintResourceId = if (currentMeterReading == null)
                R.string.fragment_vehicle_assignment_form_no_current_meter_reading
            else
                null,
            selectedValue = startingMeterEntryValue,
            required = false,
            valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL,
        )
    }

    /**
     * Same parsing and formatting as the start date row, keyed to the end timestamp.
     */
    fun generateEndedAtModel(endedAt: String?): FormInlineViewHolder.Model {
        return FormInlineViewHolder.Model(
            key = FormKey.ENDED_AT.key,
            title = UiText.StringResource(R.string.fragment_vehicle_assignment_form_end_date_time),
            selectedValue = endedAt?.parseTimeStamp()?.formatToMonthDayYearTime(),
            required = false,
            valueType = FormInlineViewHolder.ValueType.DATE_TIME,
        )
    }

    /**
     * Mirrors the starting meter row. Only the label resource, the key and the selected value
     * differ, and the hint still shows the vehicle's current reading.
     */
    fun generateEndingMeterEntryValueModel(
        endingMeterEntryValue: String?,
        vehicle: Vehicle?
    ): FormInlineViewHolder.Model {
        val context = AlviVioApplication.applicationContext()

        val label = context.getString(
            R.string.fragment_vehicle_assignment_form_ending_meter,
            vehicle?.meterDisplayName()?.asString(context)
        )

        val currentMeterValue = vehicle?.currentMeterValue

        // format and get string for number value
        val currentMeterReading = if (vehicle != null && currentMeterValue != null) {
            context.getString(
                R.string.fragment_vehicle_assignemnt_form_current_meter_reading,
                currentMeterValue.toDouble().formatNumber() + " " + vehicle.meterUnit
            )
        } else {
            null
        }

        return FormInlineViewHolder.Model(
            key = FormKey.ENDING_METER_ENTRY_VALUE.key,
            title = UiText.DynamicString(label),
            hint = currentMeterReading,
            hintResourceId = if (currentMeterReading == null)
                R.string.fragment_vehicle_assignment_form_no_current_meter_reading
            else
                null,
            selectedValue = endingMeterEntryValue,
            required = false,
            valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL,
        )
    }

    /**
     * The same string resource supplies both the displayed button text and the model's second
     * argument.
     */
    private fun generateUnassignButton(): FormButtonViewHolder.Model {
        return FormButtonViewHolder.Model(
                AlviVioApplication.applicationContext().getString(R.string.menu_assign_unassign).toUiText(),
                R.string.menu_assign_unassign
        )
    }
}
