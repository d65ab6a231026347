/*
 * Builds the ordered rows of the issue create/edit form from an optional existing issue, its asset
 * and the custom field definitions. buildForm is the entry point and calls the generate methods in
 * display order: asset, reporting details, meter readings, people and labels, overdue settings,
 * custom fields, then attachments. Each row carries a key string so the caller can find it by key
 * later. A null issue produces defaults: the current time for reported-on and the signed-in user
 * for reported-by. Meter rows appear only for a Vehicle asset, and secondary-meter rows only when
 * that vehicle has a secondary meter.
 */
package com.norletix.go_app.features.issues_old.form

import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatToMonthDayYear
import com.norletix.go_app.extensions.formatToRelativeDate
import com.norletix.go_app.extensions.formatToSingleLineFullTimestamp
import com.norletix.go_app.extensions.parseYearMonthDay
import com.norletix.go_app.features.service_entries.form.ServiceEntryFormBuilder
import com.norletix.go_app.models.asset.Asset
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.label.Label
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.form.FormBuilder
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData
import java.util.Date

class IssueFormBuilder : FormBuilder<Issue>() {

    /**
     * Each key string tags one form row. The meter entry rows built below take their keys from
     * ServiceEntryFormBuilder.FormKey rather than from this enum.
     */
    enum class FormKey(val key: String) {
        ASSET(key = "asset"),
        REPORTED_ON(key = "reported_on"),
        SUMMARY(key = "summary"),
        DESCRIPTION(key = "description"),
        METER_ENTRY(key = "meter_entry"),
        SECONDARY_METER_ENTRY(key = "secondary_meter_entry"),
        REPORTED_BY(key = "reported_by"),
        ASSIGNED_TO(key = "assigned_to"),
        LABELS(key = "labels"),
        DUE_DATE(key = "due_date"),
        DUE_METER_VALUE(key = "due_meter_value"),
        DUE_SECONDARY_METER_VALUE(key = "due_secondary_meter_value");
    }

    /**
     * The order of adds is the on-screen order, so moving a call moves its row. A null issue
     * yields an empty form with defaults, and asset may be null when the issue's own asset details
     * are used instead.
     */
    fun buildForm(
        issue: Issue?,
        asset: Asset?,
        customFields: List<CustomField>,
        fromSideNav: Boolean,
    ): List<ListData> {
        val list = mutableListOf<ListData>()

        // The asset selector is shown only when the form is opened from the side navigation. Its
        // name prefers the issue's asset name and falls back to the passed asset's name.
        if (fromSideNav) {
            val assetType = issue?.assetType()
            val assetName = issue?.assetName() ?: asset?.name
            list.add(generateAssetModel(assetType, assetName))
        }
        // The check createdByWorkflow == true maps a null issue or null flag to false, so new
        // issues get editable reported-on and summary rows.
        list.addAll(listOf(
            generateReportedOnModel(issue?.reportedAt, issue?.createdByWorkflow == true),
            generateSummaryModel(issue?.summary, issue?.createdByWorkflow == true),
            generateDescriptionModel(issue?.description)
        ))

        // The smart cast to Vehicle gives access to the meter fields, and secondaryMeter == true
        // treats null as no secondary meter.
        if (asset is Vehicle) {
            list.add(generateMeterEntryModel(issue?.meterEntry, asset, false))
            if (asset.secondaryMeter == true) {
                list.add(generateMeterEntryModel(issue?.secondaryMeterEntry, asset, true))
            }
        }
        // A null display name here lets generateReportedByModel fall back to the current user.
        val reportedBy = issue?.reportedBy?.displayName()
        list.addAll(listOf(
            generateReportedByModel(reportedBy),
            generateAssignedToModel(issue?.assignedContacts),
            generateLabelsModel(issue?.labels),
            generateSectionHeaderModel(R.string.fragment_issue_form_overdue_settings),
            generateDueDateModel(issue?.dueDate)
        ))
        // Due meter rows follow the same Vehicle and secondary-meter rules as the meter entry rows
        // above, so the two sets always appear together.
        if (asset is Vehicle) {
            list.add(generateDueMeterValue(asset, issue?.dueMeterValue))
            if (asset.secondaryMeter == true) {
                list.add(generateDueSecondaryMeterValue(issue?.dueSecondaryMeterValue))
            }
        }

        if (customFields.isNotEmpty()) {
            list.addAll(generateCustomFieldsListItems(issue, customFields))
        }

        list.addAll(listOf(
            generateSectionHeaderModel(R.string.attachments_plain_text),
            generateAddPhotos(issue?.images),
            generateAddDocuments(issue?.documents),
            generateAddComments(issue?.comments)
        ))
        return list
    }

    /**
     * Only EQUIPMENT gets the equipment title. Any other type, including null, is labelled as a
     * vehicle.
     */
    fun generateAssetModel(
        assetType: Asset.AssetType?,
        assetName: String?,
    ): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.ASSET.key,
            title = if (assetType == Asset.AssetType.EQUIPMENT) {
                UiText.StringResource(R.string.equipment_plain_text)
            } else {
                UiText.StringResource(R.string.vehicle_plain_text)
            },
            required = true,
            value = assetName,
            valueType = FormViewHolder.ValueType.SELECTOR
        )
    }

    /**
     * Joins contact display names with ", ", so contacts A and B give "A, B". A null or empty list
     * gives an empty string rather than null.
     */
    fun generateAssignedToModel(assigned: List<Contact>?): FormViewHolder.Model {
        var assignedToValue = ""
        if (!assigned.isNullOrEmpty()) {
            assigned.forEach {
                assignedToValue = if (assignedToValue.isEmpty()) {
                    it.displayName()
                } else {
                    assignedToValue + ", " + it.displayName()
                }
            }
        }

        return FormViewHolder.Model(
            key = FormKey.ASSIGNED_TO.key,
            title = UiText.StringResource(R.string.assigned_to_plain_text),
            required = false,
            value = assignedToValue,
            hintResourceId = R.string.search_plain_text,
            valueType = FormViewHolder.ValueType.SELECTOR
        )
    }

    fun generateDescriptionModel(description: String?): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.DESCRIPTION.key,
            title = UiText.StringResource(R.string.description_plain_text),
            value = description,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT
        )
    }

    /**
     * The due date is parsed as a year-month-day string and reformatted as month-day-year. If the
     * date is null or fails to parse, no date is selected.
     */
    fun generateDueDateModel(dueDate: String?): FormInlineViewHolder.Model {
        return FormInlineViewHolder.Model(
            key = FormKey.DUE_DATE.key,
            title = UiText.StringResource(R.string.fragment_issue_form_due_date),
            selectedValue = dueDate?.parseYearMonthDay()?.formatToMonthDayYear(),
            required = false,
            valueType = FormInlineViewHolder.ValueType.DATE
        )
    }

    /**
     * The title falls back to the odometer label when the vehicle or its meter display name is
     * null.
     */
    fun generateDueMeterValue(
        vehicle: Vehicle?,
        dueMeterValue: Double?,
    ): FormInlineViewHolder.Model {
        return FormInlineViewHolder.Model(
            key = FormKey.DUE_METER_VALUE.key,
            title = vehicle?.meterDisplayName() ?: UiText.StringResource(R.string.odometer_plain_text),
            selectedValue = dueMeterValue?.formatNumber(),
            required = false,
            valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL
        )
    }

    fun generateDueSecondaryMeterValue(dueSecondaryMeterValue: Double?): FormInlineViewHolder.Model {
        return FormInlineViewHolder.Model(
            key = FormKey.DUE_SECONDARY_METER_VALUE.key,
            title = UiText.StringResource(R.string.fragment_issue_form_secondary_meter),
            selectedValue = dueSecondaryMeterValue?.formatNumber(),
            required = false,
            valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL
        )
    }

    /**
     * Labels with a null name are skipped without leaving a gap, so names A, null, B give "A, B".
     */
    fun generateLabelsModel(labels: List<Label>?): FormViewHolder.Model {
        var value = ""
        if (!labels.isNullOrEmpty()) {
            labels.forEach { label ->
                label.name?.let {
                    value = if (value.isEmpty()) {
                        it
                    } else {
                        "$value, $it"
                    }
                }
            }
        }

        return FormViewHolder.Model(
            key = FormKey.LABELS.key,
            title = UiText.StringResource(R.string.labels_plain_text),
            required = false,
            value = value,
            hintResourceId = R.string.fragment_issue_form_search_add_hint,
            valueType = FormViewHolder.ValueType.SELECTOR
        )
    }

    /**
     * One method serves both meters: isSecondary picks the secondary or primary date, value, unit,
     * title and key.
     */
    fun generateMeterEntryModel(
        meterEntry: MeterEntry?,
        vehicle: Vehicle?,
        isSecondary: Boolean,
    ): FormInlineViewHolder.Model {
        // The stored date is tried first as a timestamp and then as a plain year-month-day string.
        // It stays null if neither parses.
        val date = (if (isSecondary) vehicle?.secondaryMeterDate else vehicle?.currentMeterDate)
            ?.let { it.parseTimeStamp() ?: it.parseYearMonthDay() }
        val meterValue = if (isSecondary) vehicle?.secondaryMeterValue else vehicle?.currentMeterValue
        val meterUnit = if (isSecondary) vehicle?.secondaryMeterUnit else vehicle?.meterUnit
        // The subtitle shows the last reading only when both value and date exist. For example, a
        // value of 1200, a unit and a date two days ago are formatted into the last-reading text,
        // while a missing value or an unparsable date shows the no-reading text instead.
        val secondary = if (meterValue != null && date != null) {
            AlviVioApplication.applicationContext().getString(
                R.string.fragment_service_entry_form_last_reading,
                meterValue.formatNumber(),
                meterUnit,
                date.formatToRelativeDate()
            )
        } else {
            AlviVioApplication.applicationContext().getString(
                R.string.fragment_service_entry_form_no_current_meter_reading
            )
        }
        return FormInlineViewHolder.Model(
            key = if (isSecondary) ServiceEntryFormBuilder.FormKey.SECONDARY_METER_ENTRY.key else ServiceEntryFormBuilder.FormKey.METER_ENTRY.key,
            title = if (isSecondary) vehicle?.secondaryMeterDisplayName() else vehicle?.meterDisplayName(),
            subtitle = secondary,
            selectedValue = meterEntry?.value?.formatNumber(),
            required = false,
            valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL,
            voidCheckBoxChecked = meterEntry?.isVoid == true,
        )
    }

    /**
     * The default comes from the session user, read from the application context each time this
     * runs.
     */
    fun generateReportedByModel(reportedBy: String?): FormViewHolder.Model {
        val currentUser = SessionService(AlviVioApplication.applicationContext()).getUser()
        // The literal "None" clears the field with no fallback, while null falls back to the
        // current user's display text, which may itself be null.
        val reportedBy = if (reportedBy == "None") {
            null
        } else {
            reportedBy ?: currentUser?.displayText()
        }
        return FormViewHolder.Model(
            key = FormKey.REPORTED_BY.key,
            title = UiText.StringResource(R.string.issue_form_reported_by),
            required = false,
            value = reportedBy,
            hintResourceId = R.string.search_plain_text,
            valueType = FormViewHolder.ValueType.SELECTOR
        )
    }

    /**
     * Reported-on is required. It shows the parsed timestamp or, when the value is null or
     * unparsable, the current time. Workflow-created issues show it read-only.
     */
    fun generateReportedOnModel(reportedOn: String?, createdByWorkflow: Boolean): FormInlineViewHolder.Model =
        FormInlineViewHolder.Model(
            key = FormKey.REPORTED_ON.key,
            title = UiText.StringResource(R.string.issue_form_reported_on),
            selectedValue = reportedOn?.parseTimeStamp()?.formatToSingleLineFullTimestamp() ?: Date().formatToSingleLineFullTimestamp(),
            required = true,
            valueType = if (createdByWorkflow) FormInlineViewHolder.ValueType.UNEDITABLE else FormInlineViewHolder.ValueType.DATE_TIME,
        )

    /**
     * Summary is required and becomes read-only for workflow-created issues. Otherwise it is a
     * single-line text field.
     */
    fun generateSummaryModel(summary: String?, createdByWorkflow: Boolean): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.SUMMARY.key,
            title = UiText.StringResource(R.string.fragment_issue_form_summary),
            required = true,
            value = summary,
            valueType = if (createdByWorkflow) FormViewHolder.ValueType.UNEDITABLE else FormViewHolder.ValueType.SINGLE_LINE_TEXT
        )
    }
}
