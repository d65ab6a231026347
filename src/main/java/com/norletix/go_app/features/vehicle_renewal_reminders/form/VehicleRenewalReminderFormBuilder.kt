/*
 * Turns one vehicle renewal reminder, or none, into the ordered row models of its edit form.
 * buildForm calls the generate functions in a fixed order, puts section headers from FormBuilder
 * between the groups, and appends any custom field rows last. Each row gets a FormKey string so
 * that the row can be matched back to its field. Every generator takes nullable input, so a null
 * reminder yields the same rows with empty or default values.
 */
package com.norletix.go_app.features.vehicle_renewal_reminders.form

import android.view.inputmethod.EditorInfo
import androidx.compose.runtime.internal.StabilityInferred
import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatToMonthDayYear
import com.norletix.go_app.features.vehicle_renewal_reminders.detail.VehicleRenewalTypeHeaderViewHolder
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.vehicle_renewal_reminder.VehicleRenewalReminder
import com.norletix.go_app.views.form.FormBuilder
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.FormSwitchViewHolder
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData
import com.norletix.go_app.models.service_reminder.TimeFrequency

@StabilityInferred(parameters = 1)
class VehicleRenewalReminderFormBuilder : FormBuilder<VehicleRenewalReminder>() {
    /**
     * Keys that tag the rows. The models carry the lower-case key strings rather than the enum
     * names, so changing a string changes how its row is identified wherever that string is
     * matched.
     */
    enum class FormKey(val key: String) {
        ACTIVE("active"),
        DUE_SOON_TIME_THRESHOLD_FREQUENCY("due_soon_time_threshold_frequency"),
        DUE_SOON_TIME_THRESHOLD_INTERVAL("due_soon_time_threshold_interval"),
        NEXT_DUE_AT("next_due_at"),
        USERS("users")
    }

    /**
     * Row order here is display order: the type header, an untitled header, the due date, then the
     * due soon header with the interval and then the frequency, and last the email notifications
     * header with the switch and the subscribed users. A null reminder still yields all nine fixed
     * rows, each with a null or default value.
     */
    fun buildForm(vehicleRenewalReminder: VehicleRenewalReminder?, customFields: List<CustomField>): List<ListData> {
        val mutableVehicleRenewalReminderForm = mutableListOf(
            generateVehicleRenewalTypeModel(vehicleRenewalTypeName = vehicleRenewalReminder?.vehicleRenewalTypeName),
            generateSectionHeaderModel(header = null),
            generateNextDueAtModel(nextDueAtUnformatted = vehicleRenewalReminder?.nextDueAt),
            generateSectionHeaderModel(header = R.string.fragment_vehicle_renewal_reminder_form_due_soon_threshold),
            generateDueSoonTimeThresholdIntervalModel(dueSoonTimeThresholdInterval = vehicleRenewalReminder?.dueSoonTimeThresholdInterval),
            generateDueSoonTimeThresholdFrequencyModel(dueSoonTimeThresholdFrequency = vehicleRenewalReminder?.dueSoonTimeThresholdFrequency),
            generateSectionHeaderModel(header = R.string.fragment_vehicle_renewal_reminder_form_email_notifications),
            generateActiveModel(active = vehicleRenewalReminder?.active),
            generateSubscribedUsersModel(users = vehicleRenewalReminder?.users)
        )

        // Custom field rows are appended only when there are fields, so they always come after the
        // fixed rows.
        if (customFields.isNotEmpty()) {
            mutableVehicleRenewalReminderForm.addAll(generateCustomFieldsListItems(vehicleRenewalReminder, customFields))
        }

        return mutableVehicleRenewalReminderForm
    }

    fun generateVehicleRenewalTypeModel(vehicleRenewalTypeName: String?): VehicleRenewalTypeHeaderViewHolder.Model {
        return VehicleRenewalTypeHeaderViewHolder.Model(vehicleRenewalTypeName = vehicleRenewalTypeName)
    }

    /**
     * A null flag is shown as an unchecked switch, which stays enabled so the user can still turn
     * it on.
     */
    fun generateActiveModel(active: Boolean?): FormSwitchViewHolder.Model {
        return FormSwitchViewHolder.Model(
            key = FormKey.ACTIVE.key,
            title = UiText.StringResource(R.string.fragment_vehicle_renewal_reminder_form_email_notifications),
            isChecked = active ?: false,
            isEnabled = true
        )
    }

    /**
     * A null frequency leaves the selector with no text. A non-null frequency is shown as its
     * TimeFrequency display text (capitalised) rather than as it is stored.
     */
    fun generateDueSoonTimeThresholdFrequencyModel(dueSoonTimeThresholdFrequency: String?): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.DUE_SOON_TIME_THRESHOLD_FREQUENCY.key,
            title = UiText.StringResource(R.string.fragment_vehicle_renewal_reminder_form_frequency),
            required = false,
            value = dueSoonTimeThresholdFrequency?.let { TimeFrequency(it).displayText() },
            valueType = FormViewHolder.ValueType.SELECTOR,
        )
    }

    /**
     * The stored Double is shown through formatNumber, and the decimal keyboard with a Done action
     * is requested for edits. A null interval leaves the field blank, and the field is not
     * required.
     */
    fun generateDueSoonTimeThresholdIntervalModel(dueSoonTimeThresholdInterval: Double?): FormInlineViewHolder.Model {
        return FormInlineViewHolder.Model(
            key = FormKey.DUE_SOON_TIME_THRESHOLD_INTERVAL.key,
            title = UiText.StringResource(R.string.fragment_vehicle_renewal_reminder_form_interval),
            selectedValue = dueSoonTimeThresholdInterval?.formatNumber(),
            required = false,
            valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL,
            keyboardAction = EditorInfo.IME_ACTION_DONE,
        )
    }

    fun generateNextDueAtModel(nextDueAtUnformatted: String?): FormInlineViewHolder.Model {
        // The raw timestamp is parsed and then reformatted as month, day and year for display.
        // Each step is a safe call, so a null input leaves this required field with no value.
        val nextDueAtDate = nextDueAtUnformatted?.parseTimeStamp()
        val nextDueAt = nextDueAtDate?.formatToMonthDayYear()

        return FormInlineViewHolder.Model(
            key = FormKey.NEXT_DUE_AT.key,
            title = UiText.StringResource(R.string.fragment_vehicle_renewal_reminder_form_due_date),
            selectedValue = nextDueAt,
            required = true,
            valueType = FormInlineViewHolder.ValueType.DATE,
            keyboardAction = EditorInfo.IME_ACTION_DONE,
        )
    }

    /**
     * Subscribers are shown as their names joined by a comma and a space, so names X and Y become
     * "X, Y". A null list gives no value at all.
     */
    fun generateSubscribedUsersModel(users: List<Contact>?): FormViewHolder.Model {
        val subscribedUsers = users?.map { it.name }
        val subscribedUsersText = subscribedUsers?.joinToString(", ")

        return FormViewHolder.Model(
            key = FormKey.USERS.key,
            title = UiText.StringResource(R.string.fragment_vehicle_renewal_reminder_form_subscribed_users),
            value = subscribedUsersText,
            valueType = FormViewHolder.ValueType.SELECTOR,
        )
    }
}
