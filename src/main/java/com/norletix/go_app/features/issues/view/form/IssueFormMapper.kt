/*
 * Converts an Issue into an ordered map of form field models, and copies edited form values back
 * onto an Issue. objectToFormMap inserts section headers, each followed by its fields, into a
 * LinkedHashMap, so the map's iteration order is the form's layout order. formDataToObject walks a
 * FormData map and writes each value onto the given Issue, choosing the target by field type and
 * by IssueKey string. The IssueKey strings tie the two directions together. Meter fields are built
 * only when the issue has the matching meter config, so without one those keys never come back.
 */
package com.norletix.go_app.features.issues.view.form

import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.core.arch.forms.FormMapper
import com.norletix.go_app.extensions.formatToSingleLineFullTimestamp
import com.norletix.go_app.extensions.formatToYearMonthDay
import com.norletix.go_app.extensions.parseSingleLineTimeStamp
import com.norletix.go_app.extensions.toUiText
import com.norletix.go_app.features.issues.domain.Issue
import com.norletix.go_app.features.issues.domain.IssuePriority
import com.norletix.go_app.features.meter_entries.utils.MeterEntryValue
import com.norletix.go_app.features.selectors.contacts.Contact
import com.norletix.go_app.features.selectors.labels.Label
import com.norletix.go_app.views.compose.form.ContactFieldModel
import com.norletix.go_app.views.compose.form.DateFieldModel
import com.norletix.go_app.views.compose.form.FieldModel
import com.norletix.go_app.views.compose.form.FormData
import com.norletix.go_app.views.compose.form.LabelFieldModel
import com.norletix.go_app.views.compose.form.MeterEntryFieldModel
import com.norletix.go_app.views.compose.form.PriorityFieldModel
import com.norletix.go_app.views.compose.form.SectionHeaderModel
import com.norletix.go_app.views.compose.form.TextFieldModel
import java.util.Date

class IssueFormMapper: FormMapper<Issue> {
    /**
     * The constant names match the literal section key strings ("Main", "Delegation", "Labels",
     * "Overdue") that objectToFormMap passes as keys and sectionKey values.
     */
    enum class SectionKey {
        Main,
        Delegation,
        Labels,
        Overdue
    }

    /**
     * Mutates obj in place. A key that matches no IssueKey of its field type is skipped, and field
     * types with no branch, such as section headers, fall into the empty else.
     */
    override fun formDataToObject(obj: Issue, formData: FormData) {
        formData.map.forEach { (key, field) ->
            when (field) {
                is TextFieldModel -> {
                    // The hard cast throws if the value is not a String. A null value clears
                    // summary or description to an empty string rather than leaving the old text.
                    val value = field.value as String?
                    if (key == IssueKey.SUMMARY.key) {
                        obj.summary = value ?: ""
                    }
                    if (key == IssueKey.DESCRIPTION.key) {
                        obj.description = value ?: ""
                    }
                }
                is DateFieldModel -> {
                    val value = field.value as String?
                    val date: Date? = value?.let {
                        // Tries parseTimeStamp first and falls back to the single-line format.
                        // Reported-on is emitted as a single-line full timestamp and the due date
                        // as year-month-day. If the value is null or both parsers return null, the
                        // date field is set to null.
                        it.parseTimeStamp() ?: it.parseSingleLineTimeStamp()
                    }
                    when (key) {
                        IssueKey.REPORTED_ON.key -> obj.reportedOn = date
                        IssueKey.DUE_DATE.key -> obj.dueDate = date
                    }
                }
                is MeterEntryFieldModel -> {
                    val value = field.value as MeterEntryValue?
                    when (key) {
                        // Primary and secondary readings keep the whole MeterEntryValue.
                        IssueKey.METER_ENTRY.key -> obj.primaryMeterValue = value
                        IssueKey.SECONDARY_METER_ENTRY.key -> obj.secondaryMeterValue = value
                        // Due thresholds keep only the inner value. objectToFormMap wraps them
                        // back into a fresh MeterEntryValue when building the form.
                        IssueKey.DUE_METER_VALUE.key -> obj.dueMeterValue = value?.value
                        IssueKey.DUE_SECONDARY_METER_VALUE.key -> obj.dueSecondaryMeterValue = value?.value
                    }
                }
                is ContactFieldModel -> {
                    // The safe cast and mapNotNull drop any element that is not a Contact. If the
                    // value is not a list at all, nothing is written and the issue keeps its
                    // previous contacts.
                    val values = (field.value as? List<*>)?.mapNotNull { it as? Contact }
                    values?.let {
                        when (key) {
                            IssueKey.ASSIGNED_TO.key -> obj.assignedTo = it
                            // Reported-by holds one contact: the first selected one, or null when
                            // the list is empty.
                            IssueKey.REPORTED_BY.key -> obj.reportedBy = it.firstOrNull()
                        }
                    }
                }
                is LabelFieldModel -> {
                    // Same filtering as contacts: non-Label elements are dropped, and a non-list
                    // value leaves the labels untouched.
                    val values = (field.value as? List<*>)?.mapNotNull { it as? Label }
                    values?.let {
                        if (key == IssueKey.LABELS.key) {
                            obj.labels = it
                        }
                    }
                }
                is PriorityFieldModel -> {
                    // Unlike text fields, a null or non-IssuePriority value leaves the existing
                    // priority unchanged instead of clearing it.
                    val value = field.value as? IssuePriority
                    value?.let {
                        if (key == IssueKey.PRIORITY.key) {
                            obj.priority = it
                        }
                    }
                }
                else -> {}
            }
        }

    }

    override fun objectToFormMap(obj: Issue): MutableMap<String, FieldModel> {
        // LinkedHashMap preserves insertion order, and the form relies on that order. Re-adding an
        // existing key replaces the field but keeps its original position.
        val fieldsMap = LinkedHashMap<String, FieldModel>()

        // Keys each field by its own key, so every field must carry a distinct key or a later one
        // overwrites an earlier one.
        fun addToMap(field: FieldModel) {
            fieldsMap[field.key] = field
        }
        val mainSection = "Main"

        // The main section header has an empty title, unlike the later headers, which take string
        // resources.
        addToMap(
            SectionHeaderModel(
                key = mainSection,
                title = "".toUiText(),
            )
        )

        addToMap(
            TextFieldModel(
                key = IssueKey.SUMMARY.key,
                titleResourceId = R.string.issue_form_summary,
                required = true,
                value = obj.summary,
                sectionKey = mainSection,
                hint = UiText.StringResource(R.string.issue_form_summary_hint)
            )
        )

        addToMap(
            TextFieldModel(
                key = IssueKey.DESCRIPTION.key,
                titleResourceId = R.string.description_plain_text,
                required = false,
                value = obj.description,
                sectionKey = mainSection,
                hint = UiText.StringResource(R.string.issue_form_description_hint)
            )
        )

        // The subtitle appears only for an issue that already has a number. For example, number 42
        // gives the issue_detail_title resource with "42", while a number of 0 or less gives none.
        // A null reportedBy becomes an empty list, and multiselect is off to match the single
        // contact that formDataToObject reads back.
        addToMap(
            ContactFieldModel(
                key = IssueKey.REPORTED_BY.key,
                subTitle = if (obj.number > 0) UiText.StringResource(
                    resId = R.string.issue_detail_title,
                    args = arrayOf(obj.number.toString())
                ) else null,
                value = listOfNotNull(obj.reportedBy),
                hint = UiText.StringResource(R.string.issue_form_contact_hint),
                titleResourceId = R.string.issue_form_reported_by,
                sectionKey = mainSection,
                multiselect = false
            )
        )

        // Formatted as a single-line full timestamp, which parseSingleLineTimeStamp accepts on the
        // way back. promptForTime asks for a time as well as a date.
        addToMap(
            DateFieldModel(
                required = true,
                key = IssueKey.REPORTED_ON.key,
                titleResourceId = R.string.issue_form_reported_on,
                value = obj.reportedOn?.formatToSingleLineFullTimestamp(),
                sectionKey = mainSection,
                promptForTime = true,
                hint = UiText.StringResource(R.string.custom_field_date_hint)
            )
        )

        // Built only when the issue has a primary meter config. The latest line shows the asset's
        // latest reading converted to Double, formatted, and followed by the unit. The hint
        // switches to the hr variant only when the unit is exactly "hr".
        obj.primaryMeterConfig?.let { config ->
            addToMap(
                MeterEntryFieldModel(
                    key = IssueKey.METER_ENTRY.key,
                    title = config.name?.toUiText(),
                    units = config.unit.orEmpty(),
                    value = obj.primaryMeterValue,
                    sectionKey = mainSection,
                    latest = obj.assetLatestMeterValue?.value?.let { value ->
                        UiText.StringResource(
                            R.string.issue_form_last_updated,
                            args = arrayOf(value.toDouble().formatNumber(), config.unit.orEmpty())
                        )
                    },
                    hint = UiText.StringResource(
                        if (config.unit == "hr")
                            R.string.issue_form_meter_hr_hint
                        else
                            R.string.issue_form_meter_hint
                    )
                )
            )
        }

        // Mirrors the primary meter field, using the secondary config, value and latest asset
        // reading under its own key.
        obj.secondaryMeterConfig?.let { config ->
            addToMap(
                MeterEntryFieldModel(
                    key = IssueKey.SECONDARY_METER_ENTRY.key,
                    title = config.name?.toUiText(),
                    units = config.unit.orEmpty(),
                    value = obj.secondaryMeterValue,
                    sectionKey = mainSection,
                    latest = obj.assetLatestSecondaryMeterValue?.value?.let { value ->
                        UiText.StringResource(
                            R.string.issue_form_last_updated,
                            args = arrayOf(value.toDouble().formatNumber(), config.unit.orEmpty())
                        )
                    },
                    hint = UiText.StringResource(
                        if (config.unit == "hr")
                            R.string.issue_form_meter_hr_hint
                        else
                            R.string.issue_form_meter_hint
                    )
                )
            )
        }

        // This header is given sectionKey mainSection, while the Labels and Overdue headers are
        // given no sectionKey.
        addToMap(
            SectionHeaderModel(
                key = "Delegation",
                titleResourceId = R.string.issue_form_delegation,
                sectionKey = mainSection,
            )
        )

        // Unlike reported-by, this subtitle is a plain dynamic string; for example, number 7 gives
        // "Issue #7". Multiselect is on because assignedTo is stored as the whole contact list.
        addToMap(
            ContactFieldModel(
                key = IssueKey.ASSIGNED_TO.key,
                sectionKey = "Delegation",
                multiselect = true,
                value = obj.assignedTo,
                subTitle = if (obj.number > 0) UiText.DynamicString("Issue #${obj.number}") else null,
                hint = UiText.StringResource(R.string.issue_form_contact_hint),
                titleResourceId = R.string.assigned_to_plain_text
            )
        )

        // A null priority passes straight through as the field value.
        addToMap(
            PriorityFieldModel(
                key = IssueKey.PRIORITY.key,
                subTitle = if (obj.number > 0) UiText.DynamicString("Issue #${obj.number}") else null,
                value = obj.priority,
                sectionKey = "Delegation",
                titleResourceId = R.string.priority_plain_text
            )
        )

        addToMap(
            SectionHeaderModel(
                key = "Labels",
                titleResourceId = R.string.labels_plain_text,
            )
        )

        // Multiselect is on, and formDataToObject stores the whole filtered list as the issue's
        // labels.
        addToMap(
            LabelFieldModel(
                key = IssueKey.LABELS.key,
                subTitle = if (obj.number > 0) UiText.DynamicString("Issue #${obj.number}") else null,
                sectionKey = "Labels",
                titleResourceId = R.string.labels_plain_text,
                multiselect = true,
                value = obj.labels,
                hint = UiText.StringResource(R.string.issue_form_labels_hint)
            )
        )

        addToMap(
            SectionHeaderModel(
                key = "Overdue",
                titleResourceId = R.string.issue_form_overdue_settings,
            )
        )

        // The due date is formatted as year-month-day without a time prompt. formDataToObject
        // parses it back through the same timestamp fallback chain as reported-on.
        addToMap(
            DateFieldModel(
                required = false,
                key = IssueKey.DUE_DATE.key,
                titleResourceId = R.string.issue_form_due_date,
                value = obj.dueDate?.formatToYearMonthDay(),
                sectionKey = "Overdue",
                hint = UiText.StringResource(R.string.issue_form_due_date_hint)
            )
        )

        // Added only with a primary meter config. The title fills issue_due with the config name,
        // or an empty string when the name is null. The stored number is wrapped in a new
        // MeterEntryValue, and no latest reading is shown.
        obj.primaryMeterConfig?.let { config ->
            addToMap(
                MeterEntryFieldModel(
                    key = IssueKey.DUE_METER_VALUE.key,
                    title = UiText.StringResource(
                        R.string.issue_due,
                        *arrayOf(config.name.orEmpty())
                    ),
                    units = config.unit.orEmpty(),
                    value = MeterEntryValue(value = obj.dueMeterValue),
                    sectionKey = "Overdue",
                    hint = UiText.StringResource(
                        if (config.unit == "hr")
                            R.string.issue_form_meter_hr_hint
                        else
                            R.string.issue_form_meter_hint
                    )
                )
            )
        }

        // Same as the primary due field, using the secondary config and dueSecondaryMeterValue.
        obj.secondaryMeterConfig?.let { config ->
            addToMap(
                MeterEntryFieldModel(
                    key = IssueKey.DUE_SECONDARY_METER_VALUE.key,
                    title = UiText.StringResource(
                        R.string.issue_due,
                        *arrayOf(config.name.orEmpty())
                    ),
                    units = config.unit.orEmpty(),
                    value = MeterEntryValue(value = obj.dueSecondaryMeterValue),
                    sectionKey = "Overdue",
                    hint = UiText.StringResource(
                        if (config.unit == "hr")
                            R.string.issue_form_meter_hr_hint
                        else
                            R.string.issue_form_meter_hint
                    )
                )
            )
        }

        return fieldsMap
    }

    /**
     * These strings are the map keys used by both directions. A field created under one key is
     * read back only under the same key, so each value must stay distinct and unchanged on both
     * sides.
     */
    enum class IssueKey(val key: String) {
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
        DUE_SECONDARY_METER_VALUE("due_secondary_meter_value"),
        PRIORITY("priority")
    }
}
