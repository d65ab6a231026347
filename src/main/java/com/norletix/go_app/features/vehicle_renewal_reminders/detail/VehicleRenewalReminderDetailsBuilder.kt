/*
 * Turns one VehicleRenewalReminder and its custom field definitions into the ordered list of rows
 * for the detail screen. buildDetails emits a renewal type header first and a due section with the
 * absolute and relative due date. An optional due soon threshold section and an optional custom
 * field section follow, then an attachments header and a comments row with the count. Texts are
 * wrapped in UiText, either as string resource ids or as already formatted strings. The list holds
 * only models, and binding them is left to the view holders.
 */
package com.norletix.go_app.features.vehicle_renewal_reminders.detail

import androidx.compose.runtime.internal.StabilityInferred

import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formattedCustomFieldValue
import com.norletix.go_app.extensions.formatToDescriptiveDateFormat
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.vehicle_renewal_reminder.VehicleRenewalReminder
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.ListData

import org.ocpsoft.prettytime.PrettyTime
import javax.inject.Inject

@StabilityInferred(parameters = 1)
public class VehicleRenewalReminderDetailsBuilder @Inject constructor() {

    public fun buildDetails(
        obj: VehicleRenewalReminder,
        customFields: List<CustomField>
    ): List<ListData> = buildList {

        add(VehicleRenewalTypeHeaderViewHolder.Model(vehicleRenewalTypeName = obj.vehicleRenewalTypeName))

        // Both date texts stay null when nextDueAt is null or cannot be parsed, but the due row is
        // still added, with null in those places.
        val dueDateText = obj.nextDueAt?.parseTimeStamp()?.formatToDescriptiveDateFormat()
            ?.let { UiText.DynamicString(it) }
        // Relative description of the next due date, e.g. "in 3 days"; null when there is no date.
        val relativeDueDate = obj.nextDueAt?.parseTimeStamp()?.let { PrettyTime().format(it) }
        addAll(
            listOf<ListData>(
                SectionHeaderViewHolder.Model(title = UiText.StringResource(R.string.fragment_vehicle_renewal_reminder_detail_due)),
                ListViewHolder.ListModel(
                    null,
                    R.drawable.ic_line_calendar_date,
                    null,
                    dueDateText,
                    null,
                    relativeDueDate,
                    null,
                    null,
                    null,
                    false
                )
            )
        )

        // The whole threshold section is skipped when no interval is set.
        if (obj.dueSoonTimeThresholdInterval != null) {
            // The word is read from the application context because it is joined into a single
            // dynamic string and cannot stay a resource UiText.
            val prior = AlviVioApplication.applicationContext()
                .getString(R.string.fragment_vehicle_renewal_reminder_detail_prior)
            // For an interval of 1500 the text is formatNumber's rendering of 1500, a space, the
            // frequency as stored, a space, and the localized prior word.
            val thresholdText = UiText.DynamicString(
                "${obj.dueSoonTimeThresholdInterval?.formatNumber()} ${obj.dueSoonTimeThresholdFrequency} $prior"
            )
            addAll(
                listOf<ListData>(
                    SectionHeaderViewHolder.Model(title = UiText.StringResource(R.string.fragment_vehicle_renewal_reminder_detail_due_soon_threshold)),
                    ListViewHolder.ListModel(
                        null,
                        R.drawable.ic_line_calendar_time,
                        null,
                        thresholdText,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false
                    )
                )
            )
        }

        if (customFields.isNotEmpty()) {
            add(SectionHeaderViewHolder.Model(title = UiText.StringResource(R.string.custom_fields_plain_text)))

            // Rows follow each field's position, not the order of the incoming list.
            val sortedCustomFields = customFields.sortedBy { it.position }
            repeat(sortedCustomFields.size) {
                val customField = sortedCustomFields[it]
                val label = sortedCustomFields[it].label?.let { text -> UiText.DynamicString(text) }
                val value = obj.formattedCustomFieldValue(customField)
                // Only the last custom field row gets false in the final argument; for three
                // fields, indexes 0 and 1 get true and index 2 gets false.
                val isNotLast = it != sortedCustomFields.size - 1
                add(
                    ListViewHolder.ListModel(
                        null,
                        null,
                        null,
                        label,
                        null,
                        value,
                        null,
                        null,
                        null,
                        isNotLast
                    )
                )
            }
        }
        // The attachments header and the comments row are added for every reminder, including one
        // with no comments.
        add(
            SectionHeaderViewHolder.Model(title = UiText.StringResource(R.string.attachments_plain_text))
        )

        // A null commentsCount is shown as 0.
        add(
            ListViewHolder.ListModel(
                null,
                R.drawable.ic_line_comment,
                null,
                UiText.StringResource(
                    resId = R.string.comments_plain_text
                ),
                null,
                obj.commentsCount?.toString() ?: "0",
                null,
                null,
                null,
                false
            )
        )
    }
}
