/*
 * Builds the ordered list of rows for the issue create or edit form from an optional existing
 * issue, the vehicle and the custom field definitions. buildForm calls the generate methods in a
 * fixed order, and that order is the order the rows appear in. Each row is tagged with a key
 * string so its value can be matched back to a field. With no issue, each row falls back to its
 * own default: today for reported-on, the session user for reported-by, and blanks elsewhere.
 */
package com.norletix.go_app.features.issues.form

import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatToMonthDayYear
import com.norletix.go_app.extensions.formatNumber
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.extensions.parseYearMonthDay
import com.norletix.go_app.features.service_entries.form.ServiceEntryFormBuilder
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.label.Label
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.views.form.VehicleFormBuilder
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData
import org.ocpsoft.prettytime.PrettyTime
import java.util.Date

class IssueFormBuilder : VehicleFormBuilder<Issue>() {

    /**
     * Only the key strings matter; the order of entries here does not set the order of rows, which
     * buildForm decides.
     */
    enum class FormKey(val key: String) {
        VEHICLE("vehicle"),
        REPORTED_ON("reported_on"),
        SUMMARY("summary"),
        DESCRIPTION("description"),
        METER_ENTRY("meter_entry"),
        SECONDARY_METER_ENTRY("secondary_meter_entry"),
        REPORTED_BY("reported_by"),
        ASSIGNED_TO("assigned_to"),
        LABELS("labels"),
        DUE_DATE("due_date"),
        DUE_METER_VALUE("due_meter_value"),
        DUE_SECONDARY_METER_VALUE("due_secondary_meter_value");
    }

    /**
     * fromSideNav is the only thing that adds the vehicle selector row; otherwise the form has no
     * vehicle row at all.
     */
    fun buildForm(obj: Issue?, vehicle: Vehicle?, customFields: List<CustomField>, fromSideNav: Boolean): ArrayList<ListData> {
        val items = arrayListOf<ListData>()

        if(fromSideNav) {
            // The existing issue's vehicle name wins over the passed vehicle, so editing keeps the
            // issue's own vehicle.
            val vehicleName = obj?.vehicleName ?: vehicle?.name
            items.add(generateVehicleModel(vehicleName))
        }

        // A null createdByWorkflow counts as false, so only an explicit true locks the reported-on
        // and summary rows.
        items.addAll(listOf(
            generateReportedOnModel(obj?.reportedAt, obj?.createdByWorkflow ?: false),
            generateSummaryModel(obj?.summary, obj?.createdByWorkflow ?: false),
            generateDescriptionModel(obj?.description),
            generateMeterEntryModel(obj?.meterEntry, vehicle, false)
        ))

        // A null or false secondaryMeter skips this row, so the secondary reading row only ever
        // sits directly after the primary one.
        if (vehicle?.secondaryMeter == true) {
            items.add(generateMeterEntryModel(obj?.secondaryMeterEntry, vehicle, true))
        }

        items.addAll(listOf(
            generateReportedByModel(obj?.reportedByName),
            generateAssignedToModel(obj?.assignedContacts),
            generateLabelsModel(obj?.labels),
            generateSectionHeaderModel(R.string.fragment_issue_form_overdue_settings),
            generateDueDateModel(obj?.dueDate),
            generateDueMeterValue(vehicle, obj?.dueMeterValue)
        ))

        // Same check as for the secondary meter entry, so the due secondary value appears only
        // when that entry row does.
        if (vehicle?.secondaryMeter == true) {
            items.add(generateDueSecondaryMeterValue(obj?.dueSecondaryMeterValue))
        }

        // The custom fields header is added only with at least one field, so no empty section is
        // shown.
        if (customFields.isNotEmpty()) {
            items.add(generateSectionHeaderModel(R.string.fragment_issue_form_custom_fields))
            items.addAll(generateCustomFieldsListItems(obj, customFields))
        }

        // The attachments section is always last, including for a new issue with null images,
        // documents and comments.
        items.addAll(
            listOf(
                generateSectionHeaderModel(R.string.fragment_issue_form_attachments),
                generateAddPhotos(obj?.images),
                generateAddDocuments(obj?.documents),
                generateAddComments(obj?.comments)
            )
        )

        return items
    }

    // region Form Section Model Generation

    // VEHICLE
    fun generateVehicleModel(vehicleName: String?) : FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.VEHICLE.key,
            title = R.string.fragment_issue_form_vehicle,
            required = true,
            value = vehicleName,
            valueType = FormViewHolder.ValueType.SELECTOR,
        )
    }


    // REPORTED ON
    fun generateReportedOnModel(reportedOn: String?, createdByWorkflow: Boolean) : FormInlineViewHolder.Model {
        // A stored date is parsed as year-month-day and reshown as month-day-year; if it is
        // missing or fails to parse, today's date is shown instead.
        return FormInlineViewHolder.Model(
            key = FormKey.REPORTED_ON.key,
            title = R.string.fragment_issue_form_reported_on,
            required = true,
            selectedValue = reportedOn?.parseYearMonthDay()?.formatToMonthDayYear() ?: Date().formatToMonthDayYear(),
            valueType = if (createdByWorkflow) FormInlineViewHolder.ValueType.UNEDITABLE else FormInlineViewHolder.ValueType.DATE,
        )
    }

    // SUMMARY
    fun generateSummaryModel(summary: String?, createdByWorkflow: Boolean) : FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.SUMMARY.key,
            title = R.string.fragment_issue_form_summary,
            required = true,
            value = summary,
            valueType = if (createdByWorkflow) FormViewHolder.ValueType.UNEDITABLE else FormViewHolder.ValueType.SINGLE_LINE_TEXT,
        )
    }

    // DESCRIPTION
    fun generateDescriptionModel(description: String?) : FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.DESCRIPTION.key,
            title = R.string.fragment_issue_form_description,
            value = description,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
        )
    }

    // METER ENTRY
    fun generateMeterEntryModel(meterEntry: MeterEntry?, vehicle: Vehicle?, isSecondary: Boolean) : FormInlineViewHolder.Model {
        // isSecondary picks which set of the vehicle's meter fields feeds the date, value and unit
        // below; a null vehicle leaves all three null.
        val currentMeterDate = if (isSecondary) vehicle?.secondaryMeterDate else vehicle?.currentMeterDate
        val currentMeterValue = if (isSecondary) vehicle?.secondaryMeterValue else vehicle?.currentMeterValue
        val currentMeterUnit = if (isSecondary) vehicle?.secondaryMeterUnit else vehicle?.meterUnit
        // The last-reading sub-label is shown only when the vehicle has a current value and a
        // readable date for the chosen meter.
        val currentMeterParsedDate = currentMeterDate?.parseTimeStamp() ?: currentMeterDate?.parseYearMonthDay()
        // The timestamp parse is tried before the year-month-day parse, and PrettyTime renders the
        // date as a relative phrase such as "3 days ago" beside the formatted value and unit.
        val formLabelText = if (currentMeterValue != null && currentMeterParsedDate != null) {
            AlviVioApplication.applicationContext().getString(
                R.string.fragment_service_entry_form_last_reading,
                currentMeterValue.formatNumber(),
                currentMeterUnit,
                PrettyTime().format(currentMeterParsedDate)
            )
        } else {
            AlviVioApplication.applicationContext().getString(R.string.fragment_service_entry_form_no_current_meter_reading)
        }
        // The row keys come from ServiceEntryFormBuilder.FormKey rather than this class's enum,
        // and a voided entry is flagged through isVoided while still showing its value.
        return FormInlineViewHolder.Model(
            key = if (isSecondary) ServiceEntryFormBuilder.FormKey.SECONDARY_METER_ENTRY.key else ServiceEntryFormBuilder.FormKey.METER_ENTRY.key,
            formLabel = if (isSecondary) vehicle?.secondaryMeterDisplayName() else vehicle?.meterDisplayName(),
            required = false,
            subLabel = formLabelText,
            selectedValue = meterEntry?.value?.formatNumber(),
            valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL,
            maxCharacterCount = 6,
            isVoided = meterEntry?.isVoid ?: false,
        )
    }

    // REPORTED BY
    fun generateReportedByModel(reportedBy: String?) : FormViewHolder.Model {
        // A new SessionService is created on every call just to read the signed-in user for the
        // default.
        val sessionService = SessionService(AlviVioApplication.applicationContext())
        val user = sessionService.user
        // The literal "None" clears the field, while a null name falls back to the user; for
        // example, "None" gives null, null gives the user's display text, and "Ann" stays "Ann".
        val reportedByName = if (reportedBy == "None") null else reportedBy ?: user?.displayText()

        return FormViewHolder.Model(
            key = FormKey.REPORTED_BY.key,
            title = R.string.fragment_issue_form_reported_by,
            required = false,
            value = reportedByName,
            quickEntryHint = R.string.fragment_issue_form_search_hint,
            valueType = FormViewHolder.ValueType.SELECTOR,
        )
    }

    // ASSIGNED TO
    fun generateAssignedToModel(assigned: List<Contact>?): FormViewHolder.Model {
        var assignedToContacts = ""
        // A contact without a display name still adds a separator once the text is non-empty
        assigned?.forEach {
            // For example, display names [null, "Ann", null] give "Ann, " because the leading null
            // adds nothing while the text is still empty.
            assignedToContacts = if (assignedToContacts.isEmpty())
                it.displayName() ?: "" else assignedToContacts + ", ${it.displayName() ?: ""}"
        }
        return FormViewHolder.Model(
            key = FormKey.ASSIGNED_TO.key,
            title = R.string.fragment_issue_form_assigned_to,
            required = false,
            value = assignedToContacts,
            quickEntryHint = R.string.fragment_issue_form_search_hint,
            valueType = FormViewHolder.ValueType.SELECTOR,
        )
    }

    // LABELS
    fun generateLabelsModel(labels: List<Label>?): FormViewHolder.Model {
        // A null list gives an empty string rather than null, so the selector always gets a value.
        var labelsList = ""
        labels?.forEach {
            // Unnamed labels are skipped entirely, unlike contacts; for example, ["Tires", null,
            // "Brakes"] gives "Tires, Brakes".
            it.name?.let { name ->
                labelsList = if (labelsList.isEmpty())
                    name else labelsList + ", $name"
            }
        }
        return FormViewHolder.Model(
            key = FormKey.LABELS.key,
            title = R.string.fragment_issue_form_labels,
            required = false,
            value = labelsList,
            quickEntryHint = R.string.fragment_issue_form_search_add_hint,
            valueType = FormViewHolder.ValueType.SELECTOR,
            showDivider = false,
        )
    }

    // Overdue Settings
    // DUE DATE
    fun generateDueDateModel(dueDate: String?): FormInlineViewHolder.Model {
        // Unlike reported-on, there is no default here, so a missing or unparseable due date
        // leaves the row blank.
        return FormInlineViewHolder.Model(
            key = FormKey.DUE_DATE.key,
            title = R.string.fragment_issue_form_due_date,
            required = false,
            selectedValue = dueDate?.parseYearMonthDay()?.formatToMonthDayYear(),
            valueType = FormInlineViewHolder.ValueType.DATE,
        )
    }

    // DUE METER VALUE
    fun generateDueMeterValue(vehicle: Vehicle?, dueMeterValue: Double?): FormInlineViewHolder.Model {
        // Exactly one of title or formLabel is set: the generic odometer title when the vehicle
        // has no meter display name, otherwise the vehicle's own label.
        return FormInlineViewHolder.Model(
            key = FormKey.DUE_METER_VALUE.key,
            title = if (vehicle?.meterDisplayName() == null) R.string.fragment_issue_form_odometer else null,
            required = false,
            formLabel = vehicle?.meterDisplayName(),
            selectedValue = dueMeterValue?.formatNumber(),
            valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL,
            maxCharacterCount = 6,
            showDivider = false,
        )
    }

    /**
     * No vehicle is passed in, so this row always uses the fixed secondary meter title instead of
     * a vehicle-specific label.
     */
    fun generateDueSecondaryMeterValue(dueSecondaryMeterValue: Double?): FormInlineViewHolder.Model {
        return FormInlineViewHolder.Model(
            key = FormKey.DUE_SECONDARY_METER_VALUE.key,
            title = R.string.fragment_issue_form_secondary_meter,
            required = false,
            selectedValue = dueSecondaryMeterValue?.formatNumber(),
            valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL,
            maxCharacterCount = 6,
        )
    }

    // endregion
}
