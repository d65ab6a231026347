/*
 * Builds the ordered list of form row models for a work order status screen from a work order, its
 * status, the vehicle, the account and the custom fields. buildForm is the entry point. It always
 * adds the status, primary meter, start date and completion date rows. It adds the repair priority
 * class row, the secondary meter row and the custom field rows only when the account feature, the
 * vehicle flag or a non-empty field list allow them. Each generate method turns one piece of
 * domain data into a view holder model keyed by a FormKey string, or by a composite key for custom
 * fields. The class keeps no state, and the meter hint text is resolved through the application
 * context at build time.
 */
package com.norletix.go_app.features.work_orders.detail.work_order_status.form

import android.graphics.Color
import android.view.inputmethod.EditorInfo

import androidx.annotation.StringRes

import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.model.Account
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formattedCustomFieldValue
import com.norletix.go_app.extensions.formatToRelativeDate
import com.norletix.go_app.extensions.formatToSingleLineFullTimestamp
import com.norletix.go_app.extensions.parseYearMonthDay
import com.norletix.go_app.models.CustomFieldable
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_status.WorkOrderStatus
import com.norletix.go_app.views.form.FormBuilder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.BaseFormModel
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.FormSwitchViewHolder
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData

import java.util.Date
import javax.inject.Inject

class WorkOrderStatusFormBuilder @Inject constructor() {

    /**
     * Each key string identifies one fixed row in the built list; custom field rows use the
     * composite key built in generateCustomFieldModel instead.
     */
    enum class FormKey(val key: String) {
        Status("status"),
        RepairPriorityClass("repair_priority_class"),
        MeterEntry("meter_entry"),
        SecondaryMeterEntry("secondary_meter"),
        StartDate("started_at"),
        CompletionDate("completion_date"),
    }

    /**
     * Rows come out in this order: status, primary meter, repair priority class, secondary meter,
     * start date, completion date, then the custom field header and rows.
     */
    fun buildForm(
        workOrder: WorkOrder?,
        workOrderStatus: WorkOrderStatus,
        vehicle: Vehicle?,
        account: Account?,
        customFields: List<CustomField>
    ): List<ListData> {

        val formList = mutableListOf<ListData>()

        formList.add(generateStatusModel(workOrderStatus))
        // The primary meter row is added even when the vehicle is null; its title is then null and
        // its hint falls back to the no-reading text.
        formList.add(generateMeterEntryModel(workOrder?.meterEntry, vehicle, false))

        // Comparing with true treats a null account or a null flag as off, so the row is skipped
        // and the required flag stays false.
        if (account?.hasFeature(Account.AccountFeatures.REPAIR_PRIORITY_CLASS_BETA) == true) {
            formList.add(
                generateRepairPriorityClass(
                    workOrder?.repairPriorityClass?.name,
                    workOrder?.repairPriorityClass?.color,
                    account.repairPriorityClassRequired == true
                )
            )
        }

        // The secondary meter row appears only when a vehicle exists and its secondaryMeter flag
        // is exactly true.
        if (vehicle?.secondaryMeter == true) {
            formList.add(generateMeterEntryModel(workOrder?.secondaryMeterEntry, vehicle, true))
        }

        formList.add(generateStartDateModel(workOrder))
        formList.add(generateCompletionDateModel(workOrder))

        if (customFields.isNotEmpty()) {
            formList.addAll(generateCustomFieldsListItems(workOrder, customFields))
        }

        return formList
    }

    fun generateStatusModel(workOrderStatus: WorkOrderStatus)
        : FormInlineViewHolder.Model {
        return FormInlineViewHolder.Model(
            key = FormKey.Status.key,
            title = UiText.StringResource(R.string.status_plain_text),
            selectedValue = workOrderStatus.name,
            required = false,
            valueType = FormInlineViewHolder.ValueType.UNEDITABLE
        )
    }

    /**
     * The icon is set only when a color string is present, and it is tinted with that parsed
     * color.
     */
    fun generateRepairPriorityClass(
        rpcName: String?,
        rpcColor: String?,
        required: Boolean
    ): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.RepairPriorityClass.key,
            title = UiText.StringResource(R.string.repair_priority_class_text),
            value = rpcName,
            iconResourceId = if (rpcColor != null) R.drawable.circle_shape else null,
            iconColorFilterId = rpcColor?.let { Color.parseColor(it) },
            hintResourceId = R.string.placeholder_uncategorized,
            valueType = FormViewHolder.ValueType.SELECTOR,
            keyboardAction = EditorInfo.IME_ACTION_DONE,
            required = required,
        )
    }

    /**
     * isSecondary switches every vehicle lookup, the row key and the title to the secondary meter.
     */
    fun generateMeterEntryModel(meterEntry: MeterEntry?, vehicle: Vehicle?, isSecondary: Boolean)
        : FormInlineViewHolder.Model {
        val context = AlviVioApplication.applicationContext()

        // The vehicle's date string is tried as a full timestamp first, then as a year-month-day
        // date, and becomes null if neither parses.
        val currentMeterDate = if (isSecondary) {
            vehicle?.secondaryMeterDate
        } else {
            vehicle?.currentMeterDate
        }?.let {
            it.parseTimeStamp() ?: it.parseYearMonthDay()
        }

        val currentMeterValue = if (isSecondary) {
            vehicle?.secondaryMeterValue
        } else {
            vehicle?.currentMeterValue
        }

        val currentMeterUnit = if (isSecondary) {
            vehicle?.secondaryMeterUnit
        } else {
            vehicle?.meterUnit
        }

        // The hint has three sources in priority order: the work order's own entry when its
        // last-updated date parses, else the vehicle's current value and date when both exist,
        // else a no-reading message. For example, if the entry exists but its date is unparsable
        // and the vehicle shows 12500 with a valid date, the second branch builds the hint from
        // 12500.
        val lastReadingText = meterEntry?.lastUpdated(vehicle)?.let {
            it.parseTimeStamp() ?: it.parseYearMonthDay()
        }.let {

            if (meterEntry != null && it != null) {
                context.getString(
                    R.string.fragment_work_order_status_form_last_reading,
                    meterEntry.meterValue(vehicle)?.formatNumber()
                        ?: context.getString(
                            R.string.fragment_issue_details_not_available),
                    meterEntry.meterUnit(vehicle),
                    it.formatToRelativeDate()
                )
            } else if (currentMeterValue != null && currentMeterDate != null) {
                context.getString(
                    R.string.fragment_work_order_status_form_last_reading,
                    currentMeterValue.formatNumber(),
                    currentMeterUnit,
                    currentMeterDate.formatToRelativeDate()
                )
            } else {
                context.getString(
                    R.string.fragment_work_order_status_form_no_current_meter_reading
                )
            }
        }
        return FormInlineViewHolder.Model(
            key = if (isSecondary) {
                FormKey.SecondaryMeterEntry.key
            } else {
                FormKey.MeterEntry.key
            },
            title = if (isSecondary) {
                vehicle?.secondaryMeterDisplayName()
            } else {
                vehicle?.meterDisplayName()
            },
            selectedValue = meterEntry?.value?.formatNumber(),
            hint = lastReadingText,
            required = true,
            valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL,
            keyboardAction = EditorInfo.IME_ACTION_DONE,
            voidCheckBoxChecked = meterEntry?.isVoid == true
        )
    }

    /**
     * Only parseTimeStamp is tried here, with no year-month-day fallback, so a missing or
     * unparsable start date leaves the row empty.
     */
    fun generateStartDateModel(workOrder: WorkOrder?): FormInlineViewHolder.Model {
        val date = workOrder?.startedAt?.parseTimeStamp()
        return FormInlineViewHolder.Model(
            key = FormKey.StartDate.key,
            title = UiText.StringResource(R.string.start_date_plain_text),
            selectedValue = date?.formatToSingleLineFullTimestamp(),
            required = true,
            valueType = FormInlineViewHolder.ValueType.DATE_TIME
        )
    }

    fun generateCompletionDateModel(workOrder: WorkOrder?): FormInlineViewHolder.Model {
        val completedAtDate = workOrder?.completedAt?.parseTimeStamp()
        // The current time is computed on every call and used when completedAt is missing or
        // unparsable, so this row never starts empty.
        val now = Date().formatToSingleLineFullTimestamp()
        return FormInlineViewHolder.Model(
            key = FormKey.CompletionDate.key,
            title = UiText.StringResource(R.string.fragment_work_order_status_form_completion_date),
            selectedValue = completedAtDate?.formatToSingleLineFullTimestamp() ?: now,
            required = true,
            valueType = FormInlineViewHolder.ValueType.DATE_TIME
        )
    }

    fun generateCustomFieldsListItems(
        model: CustomFieldable?,
        customFields: List<CustomField>
    ): ArrayList<ListData> {
        val list = ArrayList<ListData>()

        if (customFields.isNotEmpty()) {
            // Add section header for custom fields only if there are custom fields
            list.add(generateSectionHeaderModel(R.string.custom_fields_plain_text))
        }

        // Each field becomes one row, in input order, after the header.
        customFields.forEach {
            list.add(generateCustomFieldModel(model, it))
        }

        return list
    }

    fun generateCustomFieldModel(
        model: CustomFieldable?,
        customField: CustomField
    ): BaseFormModel {
        val amount = model?.formattedCustomFieldValue(customField)

        // The prefix, the field key and the data type are joined with underscores, so two fields
        // that share a key but differ in data type still get distinct row keys.
        val key = "${FormBuilder.FormKey.CUSTOM_FIELD.key}_${customField.key}" +
                "_${customField.dataType}"

        // A field counts as required only if it is both required and updatable, so a required
        // read-only field is not flagged.
        val required = (customField.required == true && customField.canUpdate == true)

        return when (customField.dataType) {
            // The switch is on only when the formatted value is "yes" in any letter case; null or
            // any other text leaves it off.
            CustomField.DataType.CHECKBOX.type -> {
                FormSwitchViewHolder.Model(
                    key = key,
                    title = customField.label?.let { UiText.DynamicString(it) },
                    subtitle = customField.description,
                    isChecked = amount?.lowercase() == "yes",
                    editable = customField.canUpdate == true,
                    required = required
                )
            }
            // Date fields open a date picker only when updatable, and are otherwise shown as
            // uneditable.
            CustomField.DataType.DATE.type -> {
                FormInlineViewHolder.Model(
                    key = key,
                    title = UiText.DynamicString(customField.label ?: "--"),
                    hint = customField.description,
                    selectedValue = amount,
                    required = required,
                    valueType = if (customField.canUpdate == true) {
                        FormInlineViewHolder.ValueType.DATE
                    } else {
                        FormInlineViewHolder.ValueType.UNEDITABLE
                    },
                    hintResourceId = R.string.fragment_fuel_entry_form_enter_date_hint
                )
            }
            // Dropdown fields open a popover selector only when updatable.
            CustomField.DataType.DROPDOWN.type -> {
                FormViewHolder.Model(
                    key = key,
                    title = UiText.DynamicString(customField.label ?: "--"),
                    required = required,
                    value = amount,
                    hintResourceId = R.string.fragment_fuel_entry_form_select_hint,
                    valueType = if (customField.canUpdate == true) {
                        FormViewHolder.ValueType.POPOVER
                    } else {
                        FormViewHolder.ValueType.UNEDITABLE
                    }
                )
            }
            else -> {
                FormViewHolder.Model(
                    key = key,
                    title = UiText.DynamicString(customField.label ?: "--"),
                    required = required,
                    value = amount,
                    valueType = if (customField.canUpdate == true) {
                        FormViewHolder.ValueType.SINGLE_LINE_TEXT
                    } else {
                        FormViewHolder.ValueType.UNEDITABLE
                    },
                    keyboardAction = EditorInfo.IME_ACTION_DONE
                )
            }
        }
    }

    /**
     * The header holds only a string resource id, which is resolved later by the view holder.
     */
    private fun generateSectionHeaderModel(@StringRes sectionTitle: Int?):
            SectionHeaderViewHolder.Model {
        return SectionHeaderViewHolder.Model(
            title = sectionTitle
        )
    }

}
