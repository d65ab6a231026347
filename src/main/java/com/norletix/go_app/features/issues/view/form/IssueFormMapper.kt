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
    enum class SectionKey {
        Main,
        Delegation,
        Labels,
        Overdue
    }

    /**
     * Copies edited values back into obj in place. Keys that match no IssueKey for their field
     * type are ignored, and fields absent from formData leave their properties untouched.
     */
    override fun formDataToObject(obj: Issue, formData: FormData) {
        formData.map.forEach { (key, field) ->
            when (field) {
                is TextFieldModel -> {
                    val value = field.value as String?
                    if (key == IssueKey.SUMMARY.key) {
                        // A null text value is stored as an empty string, so summary and
                        // description are never set to null here.
                        obj.summary = value ?: ""
                    }
                    if (key == IssueKey.DESCRIPTION.key) {
                        obj.description = value ?: ""
                    }
                }
                is DateFieldModel -> {
                    val value = field.value as String?
                    val date: Date? = value?.let {
                        // Falls back to the single-line parser because REPORTED_ON is written with
                        // formatToSingleLineFullTimestamp while DUE_DATE uses
                        // formatToYearMonthDay. If neither parser accepts the text, the date
                        // becomes null and the stored date is cleared.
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
                        IssueKey.METER_ENTRY.key -> obj.primaryMeterValue = value
                        IssueKey.SECONDARY_METER_ENTRY.key -> obj.secondaryMeterValue = value
                        // Due meter properties keep only the inner value, while the primary and
                        // secondary entries keep the whole MeterEntryValue.
                        IssueKey.DUE_METER_VALUE.key -> obj.dueMeterValue = value?.value
                        IssueKey.DUE_SECONDARY_METER_VALUE.key -> obj.dueSecondaryMeterValue = value?.value
                    }
                }
                is ContactFieldModel -> {
                    // Elements that are not Contact are dropped. If the value is not a List at
                    // all, nothing is assigned and the previous contacts remain.
                    val values = (field.value as? List<*>)?.mapNotNull { it as? Contact }
                    values?.let {
                        when (key) {
                            IssueKey.ASSIGNED_TO.key -> obj.assignedTo = it
                            // Only the first contact is kept. An empty list sets reportedBy to
                            // null.
                            IssueKey.REPORTED_BY.key -> obj.reportedBy = it.firstOrNull()
                        }
                    }
                }
                is LabelFieldModel -> {
                    val values = (field.value as? List<*>)?.mapNotNull { it as? Label }
                    values?.let {
                        if (key == IssueKey.LABELS.key) {
                            // An empty list clears the labels. A non-list value leaves them
                            // unchanged.
                            obj.labels = it
                        }
                    }
                }
                is PriorityFieldModel -> {
                    // A null or non-IssuePriority value skips the assignment, so this path never
                    // clears the priority.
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

    /**
     * Builds the form's fields in display order. A LinkedHashMap keeps insertion order, so the
     * order of the addToMap calls below is the order on screen. Meter fields appear only when the
     * matching meter config is non-null.
     */
    override fun objectToFormMap(obj: Issue): Map<String, FieldModel> {
        val fieldsMap = LinkedHashMap<String, FieldModel>()

        fun addToMap(field: FieldModel) {
            // A repeated key replaces the earlier field but keeps the earlier position. Section
            // header keys share this map with field keys, so "Labels" and "labels" stay distinct
            // only because their case differs.
            fieldsMap[field.key] = field
        }
        // These section keys must equal the sectionName strings used by the fields below and match
        // the SectionKey names.
        val mainSection = "Main"

        addToMap(
            SectionHeaderModel(
                key = mainSection,
                label = "".toUiText(),
            )
        )

        addToMap(
            TextFieldModel(
                key = IssueKey.SUMMARY.key,
                labelResource = R.string.issue_form_summary,
                isRequired = true,
                fieldValue = obj.summary,
                sectionName = mainSection,
                hint = UiText.StringResource(R.string.issue_form_summary_hint)
            )
        )

        addToMap(
            TextFieldModel(
                key = IssueKey.DESCRIPTION.key,
                labelResource = R.string.description_plain_text,
                isRequired = false,
                fieldValue = obj.description,
                sectionName = mainSection,
                hint = UiText.StringResource(R.string.issue_form_description_hint)
            )
        )

        addToMap(
            ContactFieldModel(
                key = IssueKey.REPORTED_BY.key,
                defaultContactOptionTitle = if (obj.number > 0) UiText.StringResource(
                    resId = R.string.issue_detail_title,
                    args = arrayOf(obj.number.toString())
                ) else null,
                fieldValue = listOfNotNull(obj.reportedBy),
                hint = UiText.StringResource(R.string.issue_form_contact_hint),
                title = R.string.issue_form_reported_by,
                sectionName = mainSection,
                canDelete = false
            )
        )

        addToMap(
            DateFieldModel(
                isRequired = true,
                key = IssueKey.REPORTED_ON.key,
                label = R.string.issue_form_reported_on,
                fieldValue = obj.reportedOn?.formatToSingleLineFullTimestamp(),
                sectionName = mainSection,
                showTimePicker = true,
                hint = UiText.StringResource(R.string.custom_field_date_hint)
            )
        )

        // Absent when primaryMeterConfig is null, so METER_ENTRY never reaches formDataToObject
        // for such an issue.
        obj.primaryMeterConfig?.let { config ->
            addToMap(
                MeterEntryFieldModel(
                    key = IssueKey.METER_ENTRY.key,
                    defaultTitle = config.name?.toUiText(),
                    unit = config.unit.orEmpty(),
                    fieldValue = obj.primaryMeterValue,
                    upperRange = "".toUiText(),
                    sectionName = mainSection,
                    uiText = obj.assetLatestMeterValue?.value?.let { value ->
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

        obj.secondaryMeterConfig?.let { config ->
            addToMap(
                MeterEntryFieldModel(
                    key = IssueKey.SECONDARY_METER_ENTRY.key,
                    defaultTitle = config.name?.toUiText(),
                    unit = config.unit.orEmpty(),
                    fieldValue = obj.secondaryMeterValue,
                    upperRange = "".toUiText(),
                    sectionName = mainSection,
                    uiText = obj.assetLatestSecondaryMeterValue?.value?.let { value ->
                        UiText.StringResource(
                            R.string.issue_form_last_updated,
                            args = arrayOf(value.toDouble().toString(), config.unit.orEmpty())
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

        addToMap(
            SectionHeaderModel(
                key = "Delegation",
                subTitle = R.string.issue_form_delegation,
                sectionName = mainSection,
            )
        )

        addToMap(
            ContactFieldModel(
                key = IssueKey.ASSIGNED_TO.key,
                sectionName = "Delegation",
                canDelete = true,
                fieldValue = obj.assignedTo,
                defaultContactOptionTitle = if (obj.number > 0) UiText.DynamicString("Issue #${obj.number}") else null,
                hint = UiText.StringResource(R.string.issue_form_contact_hint),
                title = R.string.assigned_to_plain_text
            )
        )

        addToMap(
            PriorityFieldModel(
                key = IssueKey.PRIORITY.key,
                defaultOptionTitle = if (obj.number > 0) UiText.DynamicString("Issue #${obj.number}") else null,
                fieldValue = obj.priority,
                sectionName = "Delegation",
                title = R.string.priority_plain_text
            )
        )

        addToMap(
            SectionHeaderModel(
                key = "Labels",
                subTitle = R.string.labels_plain_text,
            )
        )

        addToMap(
            LabelFieldModel(
                key = IssueKey.LABELS.key,
                defaultOptionTitle = if (obj.number > 0) UiText.DynamicString("Issue #${obj.number}") else null,
                sectionName = "Labels",
                title = R.string.labels_plain_text,
                canDelete = true,
                fieldValue = obj.labels,
                hint = UiText.StringResource(R.string.issue_form_labels_hint)
            )
        )

        addToMap(
            SectionHeaderModel(
                key = "Overdue",
                subTitle = R.string.issue_form_overdue_settings,
            )
        )

        addToMap(
            DateFieldModel(
                isRequired = false,
                key = IssueKey.DUE_DATE.key,
                label = R.string.issue_form_due_date,
                fieldValue = obj.dueDate?.formatToYearMonthDay(),
                sectionName = "Overdue",
                hint = UiText.StringResource(R.string.issue_form_due_date_hint)
            )
        )

        obj.primaryMeterConfig?.let { config ->
            addToMap(
                MeterEntryFieldModel(
                    key = IssueKey.DUE_METER_VALUE.key,
                    defaultTitle = UiText.StringResource(
                        R.string.issue_due,
                        arrayOf(config.name.orEmpty())
                    ),
                    unit = config.unit.orEmpty(),
                    fieldValue = MeterEntryValue(value = obj.dueMeterValue),
                    upperRange = "".toUiText(),
                    sectionName = "Overdue",
                    hint = UiText.StringResource(
                        if (config.unit == "hr")
                            R.string.issue_form_meter_hr_hint
                        else
                            R.string.issue_form_meter_hint
                    )
                )
            )
        }

        obj.secondaryMeterConfig?.let { config ->
            addToMap(
                MeterEntryFieldModel(
                    key = IssueKey.DUE_SECONDARY_METER_VALUE.key,
                    defaultTitle = UiText.StringResource(
                        R.string.issue_due,
                        arrayOf(config.name.orEmpty())
                    ),
                    unit = config.unit.orEmpty(),
                    fieldValue = MeterEntryValue(value = obj.dueSecondaryMeterValue),
                    upperRange = "".toUiText(),
                    sectionName = "Overdue",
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
     * These strings are the form map keys. formDataToObject matches incoming entries against them,
     * so renaming one breaks the round trip for that field.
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
