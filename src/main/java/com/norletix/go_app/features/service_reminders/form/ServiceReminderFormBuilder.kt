/*
 * Builds the ordered list of row models for the service reminder create/edit form from an optional
 * reminder and an optional vehicle. buildForm calls the generate functions in display order, and
 * each one turns one reminder field into a view-holder model tagged with a FormKey string. A null
 * reminder or vehicle is allowed everywhere: fields come through as null and their rows show empty
 * values with hints. The secondary-meter sections are added only when the vehicle has a secondary
 * meter. placeholderForMeter works out the hint for the next-due meter rows from the vehicle's
 * current reading plus the reminder's interval.
 */
package com.norletix.go_app.features.service_reminders.form

import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.model.Comment
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatToSingleLineMonthDayYear
import com.norletix.go_app.extensions.parseNumber
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.service_reminder.ServiceReminder
import com.norletix.go_app.models.service_reminder.TimeFrequency
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.form.FormBuilder
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.FormSwitchViewHolder
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData

import java.util.Date

class ServiceReminderFormBuilder {

    /**
     * Each row model carries one of these strings as its key, so any lookup of a row by key must
     * use these exact strings, including the camelCase one for the secondary meter interval.
     */
    enum class FormKey(val key: String) {
        ACTIVE("active"),
        DUE_SOON_METER_THRESHOLD("due_soon_meter_threshold"),
        DUE_SOON_TIME_THRESHOLD_INTERVAL("due_soon_time_threshold_interval"),
        DUE_SOON_TIME_THRESHOLD_FREQUENCY("due_soon_time_threshold_frequency"),
        METER_INTERVAL("meter_interval"),
        SECONDARY_METER_INTERVAL("secondaryMeterInterval"),
        SECONDARY_DUE_SOON_METER_THRESHOLD("due_soon_secondary_meter_threshold"),
        SERVICE_TASK("service_task"),
        TIME_FREQUENCY("time_frequency"),
        TIME_INTERVAL("time_interval"),
        NEXT_DUE("next_due_at"),
        NEXT_DUE_METER_VALUE("next_due_meter_value"),
        SECONDARY_NEXT_DUE_METER_VALUE("next_due_secondary_meter_value"),
        USERS("users")
    }

    /**
     * Row order is fixed: service task, interval, due-soon settings, next due, the optional
     * secondary-meter sections, email notifications, then attachments with comments. Nothing is
     * cached, so each call builds a fresh list.
     */
    fun buildForm(serviceReminder: ServiceReminder?, vehicle: Vehicle?): List<ListData> {
        val form = mutableListOf<ListData>()

        form.add(generateServiceTaskModel(serviceReminder?.serviceTaskName))
        form.add(generateSectionHeaderModel(R.string.fragment_service_reminder_form_interval))
        // The vehicle's meter name is resolved to a String through the application context; a null
        // vehicle gives null, which the row title turns into an empty string.
        form.add(generateMeterIntervalModel(serviceReminder?.meterInterval, vehicle?.meterDisplayName()?.asString(AlviVioApplication.applicationContext())))
        form.add(generateTimeIntervalModel(serviceReminder?.timeInterval))
        form.add(generateTimeFrequencyModel(serviceReminder?.timeFrequency))

        form.add(generateSectionHeaderModel(R.string.fragment_service_reminder_form_due_soon_settings))
        form.add(generateDueSoonMeterThresholdModel(serviceReminder?.dueSoonMeterThreshold, vehicle?.meterDisplayName()?.asString(AlviVioApplication.applicationContext())))
        form.add(generateDueSoonTimeThresholdIntervalModel(serviceReminder?.dueSoonTimeThresholdInterval))
        form.add(generateDueSoonTimeFrequencyModel(serviceReminder?.dueSoonTimeThresholdFrequency))

        form.add(generateSectionHeaderModel(R.string.fragment_service_reminder_form_set_next_due))
        form.add(generateNextDueModel(serviceReminder?.nextDueAt))
        // The hint here is computed, not a resource: the vehicle's current primary meter plus the
        // reminder's meter interval (see placeholderForMeter).
        form.add(generateNextDueMeterModel(serviceReminder?.nextDueMeterValue, placeholderForMeter(serviceReminder, vehicle, true)))

        // Secondary meter fields are only shown for vehicles that track a secondary meter
        val secondaryMeters = mutableListOf<ListData>()
        // Comparing with true makes a null vehicle count as having no secondary meter, and inside
        // the block vehicle is smart-cast to non-null.
        if (vehicle?.secondaryMeter == true) {

            secondaryMeters.add(generateSectionHeaderModel(R.string.fragment_service_reminder_form_secondary_interval))
            secondaryMeters.add(generateSecondaryMeterIntervalModel(serviceReminder?.secondaryMeterInterval, vehicle.secondaryMeterDisplayName().asString(AlviVioApplication.applicationContext())))
            secondaryMeters.add(generateSectionHeaderModel(R.string.fragment_service_reminder_form_secondary_due_soon_settings))
            secondaryMeters.add(generateSecondaryDueSoonMeterThresholdModel(serviceReminder?.dueSoonSecondaryMeterThreshold, vehicle.secondaryMeterDisplayName().asString(AlviVioApplication.applicationContext())))
            secondaryMeters.add(generateSectionHeaderModel(R.string.fragment_service_reminder_form_secondary_set_next_due))
            secondaryMeters.add(generateNextDueSecondaryMeterModel(serviceReminder?.nextDueSecondaryMeterValue, placeholderForMeter(serviceReminder, vehicle, false)))
        }
        // When there is no secondary meter the list is empty and nothing is added, so the
        // notification section follows the next-due section directly.
        form.addAll(secondaryMeters)

        form.add(generateSectionHeaderModel(R.string.fragment_service_reminder_form_email_notifications))
        form.add(generateActiveModel(serviceReminder?.active))
        form.add(generateUsersModel(serviceReminder?.users))
        form.add(generateSectionHeaderModel(R.string.attachments_plain_text))
        form.add(generateAddComments(serviceReminder?.comments))

        return form
    }

    /**
     * A null active value gives an unchecked switch that can still be toggled.
     */
    fun generateActiveModel(active: Boolean?): FormSwitchViewHolder.Model {
        return FormSwitchViewHolder.Model(
            key = FormKey.ACTIVE.key,
            title = UiText.StringResource(R.string.fragment_service_reminder_form_email_notifications),
            isChecked = active ?: false,
            isEnabled = true
        )
    }

    /**
     * Only comments not marked destroy are counted. For example, three comments with one marked
     * destroy show "2", and a null list shows "0".
     */
    fun generateAddComments(comments: List<Comment>?): ListViewHolder.Model {
        return ListViewHolder.FormModel(
            key = FormBuilder.FormKey.ADD_COMMENTS.key,
            icon = R.drawable.ic_line_comment,
            title = UiText.StringResource(R.string.comments_plain_text),
            description = comments?.filter { !it.destroy }?.size?.toString() ?: "0"
        )
    }

    /**
     * The threshold is formatted with formatNumber for display; when it is null the row stays
     * empty and shows the threshold placeholder resource.
     */
    fun generateDueSoonMeterThresholdModel(dueSoonMeterThreshold: Double?, meterDisplayName: String?): FormInlineViewHolder.Model {
        return FormInlineViewHolder.Model(
            key = FormKey.DUE_SOON_METER_THRESHOLD.key,
            title = UiText.StringResource(R.string.fragment_service_reminder_form_meter_threshold, meterDisplayName.orEmpty()),
            selectedValue = dueSoonMeterThreshold?.formatNumber(),
            required = false,
            valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL,
            hintResourceId = R.string.service_reminder_form_meter_threshold_placeholder,
            keyboardAction = 6
        )
    }

    /**
     * The raw frequency value is shown through TimeFrequency's display text; null leaves the
     * selector empty.
     */
    fun generateDueSoonTimeFrequencyModel(dueSoonTimeFrequency: String?): FormViewHolder.Model {
        // This row uses the same title resource as the time frequency row, so only the key tells
        // the two apart.
        return FormViewHolder.Model(
            key = FormKey.DUE_SOON_TIME_THRESHOLD_FREQUENCY.key,
            title = UiText.StringResource(R.string.fragment_service_reminder_form_time_frequency),
            required = false,
            value = dueSoonTimeFrequency?.let { TimeFrequency(it).displayText() },
            valueType = FormViewHolder.ValueType.SELECTOR,
            keyboardAction = 6
        )
    }

    /**
     * Unlike the meter threshold row, no hint is set, so an empty value shows no placeholder.
     */
    fun generateDueSoonTimeThresholdIntervalModel(dueSoonTimeThresholdInterval: Double?): FormInlineViewHolder.Model {
        return FormInlineViewHolder.Model(
            key = FormKey.DUE_SOON_TIME_THRESHOLD_INTERVAL.key,
            title = UiText.StringResource(R.string.fragment_service_reminder_form_time_threshold),
            selectedValue = dueSoonTimeThresholdInterval?.formatNumber(),
            required = false,
            valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL,
            keyboardAction = 6
        )
    }

    /**
     * The interval arrives as a String and is shown unchanged, unlike the Double fields, which go
     * through formatNumber.
     */
    fun generateMeterIntervalModel(meterInterval: String?, meterDisplayName: String?): FormInlineViewHolder.Model {
        return FormInlineViewHolder.Model(
            key = FormKey.METER_INTERVAL.key,
            title = UiText.StringResource(R.string.fragment_service_reminder_form_meter_interval, meterDisplayName.orEmpty()),
            selectedValue = meterInterval,
            required = false,
            valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL,
            hintResourceId = R.string.service_reminder_form_meter_interval_placeholder,
            keyboardAction = 6
        )
    }

    /**
     * The hint is the literal string passed in by the caller rather than a resource id.
     */
    fun generateNextDueMeterModel(value: String?, placeholder: String): FormInlineViewHolder.Model {
        return FormInlineViewHolder.Model(
            key = FormKey.NEXT_DUE_METER_VALUE.key,
            title = UiText.StringResource(R.string.fragment_service_reminder_form_next_due_meter),
            selectedValue = value,
            required = false,
            hint = placeholder,
            valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL,
            keyboardAction = 6
        )
    }

    /**
     * The stored timestamp string is parsed and shown in single-line month-day-year form. The hint
     * is today's date in the same form, taken when the form is built.
     */
    fun generateNextDueModel(date: String?): FormInlineViewHolder.Model {
        return FormInlineViewHolder.Model(
            key = FormKey.NEXT_DUE.key,
            title = UiText.StringResource(R.string.fragment_service_reminder_form_next_due_date),
            selectedValue = date?.parseTimeStamp()?.formatToSingleLineMonthDayYear(),
            required = false,
            valueType = FormInlineViewHolder.ValueType.DATE,
            hint = Date().formatToSingleLineMonthDayYear(),
            keyboardAction = 6
        )
    }

    /**
     * This row shares its title with the primary next-due meter row, so only the key tells them
     * apart.
     */
    fun generateNextDueSecondaryMeterModel(value: String?, placeholder: String): FormInlineViewHolder.Model {
        return FormInlineViewHolder.Model(
            key = FormKey.SECONDARY_NEXT_DUE_METER_VALUE.key,
            title = UiText.StringResource(R.string.fragment_service_reminder_form_next_due_meter),
            selectedValue = value,
            required = false,
            hint = placeholder,
            valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL,
            keyboardAction = 6
        )
    }

    /**
     * This row uses the same resources as the primary threshold row. The secondary meter's display
     * name in the title is what sets it apart on screen.
     */
    fun generateSecondaryDueSoonMeterThresholdModel(dueSoonMeterThreshold: Double?, meterDisplayName: String?): FormInlineViewHolder.Model {
        return FormInlineViewHolder.Model(
            key = FormKey.SECONDARY_DUE_SOON_METER_THRESHOLD.key,
            title = UiText.StringResource(R.string.fragment_service_reminder_form_meter_threshold, meterDisplayName.orEmpty()),
            selectedValue = dueSoonMeterThreshold?.formatNumber(),
            required = false,
            valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL,
            hintResourceId = R.string.service_reminder_form_meter_threshold_placeholder,
            keyboardAction = 6
        )
    }

    /**
     * This row uses the same title and placeholder resources as the primary interval row, with the
     * secondary meter's display name filled into the title.
     */
    fun generateSecondaryMeterIntervalModel(meterInterval: String?, meterDisplayName: String?): FormInlineViewHolder.Model {
        return FormInlineViewHolder.Model(
            key = FormKey.SECONDARY_METER_INTERVAL.key,
            title = UiText.StringResource(R.string.fragment_service_reminder_form_meter_interval, meterDisplayName.orEmpty()),
            selectedValue = meterInterval,
            required = false,
            valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL,
            hintResourceId = R.string.service_reminder_form_meter_interval_placeholder,
            keyboardAction = 6
        )
    }

    /**
     * The resource id is nullable and passed straight to the header model.
     */
    fun generateSectionHeaderModel(header: Int?): SectionHeaderViewHolder.Model {
        return SectionHeaderViewHolder.Model(titleResourceId = header)
    }

    /**
     * This is the only row here built with required = true, and it shows the task name directly.
     */
    fun generateServiceTaskModel(serviceTaskName: String?): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.SERVICE_TASK.key,
            title = UiText.StringResource(R.string.fragment_service_reminder_form_service_task),
            required = true,
            value = serviceTaskName,
            hintResourceId = R.string.search_plain_text,
            valueType = FormViewHolder.ValueType.SELECTOR,
            keyboardAction = 6
        )
    }

    /**
     * The raw frequency value is shown through TimeFrequency's display text; null leaves the
     * selector empty.
     */
    fun generateTimeFrequencyModel(timeFrequency: String?): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.TIME_FREQUENCY.key,
            title = UiText.StringResource(R.string.fragment_service_reminder_form_time_frequency),
            required = false,
            value = timeFrequency?.let { TimeFrequency(it).displayText() },
            valueType = FormViewHolder.ValueType.SELECTOR,
            keyboardAction = 6
        )
    }

    /**
     * The interval is formatted with formatNumber; null leaves the field empty with no hint.
     */
    fun generateTimeIntervalModel(timeInterval: Double?): FormInlineViewHolder.Model {
        return FormInlineViewHolder.Model(
            key = FormKey.TIME_INTERVAL.key,
            title = UiText.StringResource(R.string.fragment_service_reminder_form_time_interval),
            selectedValue = timeInterval?.formatNumber(),
            required = false,
            valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL,
            keyboardAction = 6
        )
    }

    /**
     * Contact names are joined with ", ", and a null name becomes an empty string. For example,
     * "Ann" followed by a contact with no name shows "Ann, ". No keyboardAction is passed, so the
     * model's default applies.
     */
    fun generateUsersModel(users: List<Contact>?): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.USERS.key,
            title = UiText.StringResource(R.string.fragment_service_reminder_form_subscribed_users),
            value = users?.joinToString(", ") { it.name.orEmpty() },
            hintResourceId = R.string.search_plain_text,
            valueType = FormViewHolder.ValueType.SELECTOR
        )
    }

    /**
     * The primary flag chooses between the vehicle's current or secondary meter reading and the
     * reminder's meter or secondary meter interval. A missing vehicle, reading or interval counts
     * as 0.0.
     */
    fun placeholderForMeter(serviceReminder: ServiceReminder?, vehicle: Vehicle?, primary: Boolean): String {
        val currentValue = (if (primary) vehicle?.currentMeterValue else vehicle?.secondaryMeterValue) ?: 0.0

        val meterInterval = (if (primary) {
            serviceReminder?.meterInterval
        } else {
            serviceReminder?.secondaryMeterInterval
        })?.let { it.parseNumber() } ?: 0.0

        // For example, a current reading of 12000.0 and an interval of "5000" give 17000.0.
        val nextDueValue = currentValue + meterInterval

        // Only a sum of exactly 0.0 returns the fixed string "500.00". Any other sum, negative
        // ones included, is formatted with formatNumber.
        return if (nextDueValue == 0.0) "500.00" else nextDueValue.formatNumber()
    }
}
