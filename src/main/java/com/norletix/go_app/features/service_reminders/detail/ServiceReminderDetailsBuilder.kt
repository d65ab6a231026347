/*
 * Turns a service reminder and its vehicle into the ordered row models for the reminder detail
 * screen. The list always starts with the header row, then the interval section, then an optional
 * due section, and always ends with the attachments section. The vehicle's create permissions
 * decide which header buttons appear. The vehicle is also passed on to build the interval text.
 */
package com.norletix.go_app.features.service_reminders.detail

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatNumber
import com.norletix.go_app.extensions.formatToDescriptiveDateFormat
import com.norletix.go_app.extensions.parseNumber
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go_app.models.service_reminder.ServiceReminder
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.ListData

class ServiceReminderDetailsBuilder {

    fun buildDetails(obj: ServiceReminder, vehicle: Vehicle): List<ListData> {
        val details = mutableListOf<ListData>()

        val serviceTaskName = obj.serviceTaskName
        // The create permissions for these two record types become the header's button flags.
        val canCreateServiceEntry = vehicle.canCreate(PermissionTypes.SERVICE_ENTRIES)
        val canCreateWorkOrder = vehicle.canCreate(PermissionTypes.WORK_ORDERS)
        details.add(
            ServiceReminderDetailHeaderViewHolder.Model(
                serviceTaskName = serviceTaskName,
                canCreateServiceEntry = canCreateServiceEntry,
                canCreateWorkOrder = canCreateWorkOrder,
            ),
        )

        // The interval section is always added, whatever the reminder holds.
        val dueSection = listOf(
            SectionHeaderViewHolder.Model(
                titleRes = R.string.fragment_service_reminder_detail_interval,
            ),
            ListViewHolder.ListModel(
                icon = R.drawable.ic_line_calendar_time,
                description = obj.displayInterval(vehicle),
            ),
        )
        details.addAll(dueSection)

        // The due header is added when either raw string is non-empty, but each row below is added
        // only when its parsed value is non-null. So a value that does not parse leaves the header
        // with fewer rows, or with none.
        if (obj.nextDueAt.isNullOrEmpty().not() || obj.nextDueMeterValue.isNullOrEmpty().not()) {
            details.add(
                SectionHeaderViewHolder.Model(
                    titleRes = R.string.fragment_service_reminder_detail_due,
                ),
            )
            val nextDueAt = obj.nextDueAt?.parseTimeStamp()
            nextDueAt?.let {
                details.add(
                    ListViewHolder.ListModel(
                        icon = R.drawable.ic_line_calendar_date,
                        description = nextDueAt.formatToDescriptiveDateFormat(),
                    ),
                )
            }
            // The value is parsed and then reformatted, so the row shows the output of
            // formatNumber rather than the raw string.
            val nextDueMeterValue = obj.nextDueMeterValue?.parseNumber()
            nextDueMeterValue?.let {
                details.add(
                    ListViewHolder.ListModel(
                        icon = R.drawable.ic_line_meter,
                        description = nextDueMeterValue.formatNumber(),
                    ),
                )
            }
        }

        // The comments row shows the comment count as text, for example 0 for an empty list, and
        // an empty description when comments is null.
        val attachmentsSection = listOf(
            SectionHeaderViewHolder.Model(
                titleRes = R.string.fragment_service_reminder_detail_attachments,
            ),
            ListViewHolder.ListModel(
                icon = R.drawable.ic_line_comment,
                title = UiText.StringResource(R.string.fragment_service_reminder_detail_comments),
                description = obj.comments?.size?.toString() ?: "",
            ),
        )
        details.addAll(attachmentsSection)

        return details
    }
}
