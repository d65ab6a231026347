/*
 * Builds the rows of a vehicle assignment detail screen as one flat list of section headers and
 * label/value rows. The operator row is always present. The four start/end time and meter rows,
 * and the attachments section with its comment count, appear only when the account has the
 * Scheduling feature of the vehicle assignments module. Custom fields form their own section
 * between those, and only when at least one is defined. A null assignment or vehicle still yields
 * every row, with null or empty values.
 */
package com.norletix.go_app.features.vehicle_assignments.detail

import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.model.Account
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatToMonthDayYearTime
import com.norletix.go_app.extensions.formattedCustomFieldValue
import com.norletix.go_app.extensions.parseNumber
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.module.VehicleAssignmentsModule
import com.norletix.go_app.models.module.hasModuleFeature
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vehicle_assignment.VehicleAssignment
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.ListData
import javax.inject.Inject

class VehicleAssignmentDetailBuilder @Inject constructor() {

    fun buildDetails(
        account: Account,
        vehicleAssignment: VehicleAssignment?,
        vehicle: Vehicle?,
        customFields: List<CustomField>,
    ): ArrayList<ListData> {
        // Section order is fixed here: details, schedule rows, custom fields, attachments. The
        // screen shows rows in this insertion order.
        val details = arrayListOf<ListData>()

        // Set up attributes section
        details += SectionHeaderViewHolder.Model(title = UiText.StringResource(R.string.details_plain_text))
        details += listOf(
            ListViewHolder.ListModel(title = UiText.StringResource(R.string.operator_plain_text), description = vehicleAssignment?.contactFullName),
        )

        // Hide dates and meters for non-schedules
        if (account.hasModuleFeature(VehicleAssignmentsModule(), VehicleAssignmentsModule.Features.Scheduling)) {
            // The meter row titles take the vehicle's meter display name as a format argument,
            // resolved with the application context; with no vehicle the argument is an empty
            // string. Timestamps are parsed and then formatted, and meter values are parsed as
            // numbers and re-formatted, so a missing value at any step leaves the description
            // null.
            details += listOf(
                ListViewHolder.ListModel(
                    title = UiText.StringResource(R.string.fragment_vehicle_assignment_detail_start_date_time),
                    description = vehicleAssignment?.startedAt?.parseTimeStamp()?.formatToMonthDayYearTime()
                ),
                ListViewHolder.ListModel(
                    title = UiText.StringResource(
                            R.string.fragment_vehicle_assignment_detail_starting_meter,
                            vehicle?.meterDisplayName()?.asString(AlviVioApplication.applicationContext()).orEmpty()
                        ),
                    description = vehicleAssignment?.startingMeterEntryValue?.parseNumber()?.formatNumber()
                ),
                ListViewHolder.ListModel(
                    title = UiText.StringResource(R.string.fragment_vehicle_assignment_detail_end_date_time),
                    description = vehicleAssignment?.endedAt?.parseTimeStamp()?.formatToMonthDayYearTime()
                ),
                ListViewHolder.ListModel(
                    title = UiText.StringResource(
                            R.string.fragment_vehicle_assignment_detail_ending_meter,
                            vehicle?.meterDisplayName()?.asString(AlviVioApplication.applicationContext()).orEmpty()
                        ),
                    description = vehicleAssignment?.endingMeterEntryValue?.parseNumber()?.formatNumber()
                ),
            )
        }

        // Add custom fields
        if (customFields.isNotEmpty()) {
            // The header is only added when there are fields, so an account without custom fields
            // shows no empty section.
            details += SectionHeaderViewHolder.Model(title = UiText.StringResource(R.string.custom_fields_plain_text))

            // Rows follow `position`, not list order. The divider is dropped only on the last row;
            // with 3 fields, indices 0 and 1 get dividers and index 2 does not.
            customFields.sortedBy { it.position }.forEachIndexed { index, customField ->
                details += ListViewHolder.ListModel(
                    icon = null,
                    title = customField.label?.let { UiText.DynamicString(it) },
                    description = vehicleAssignment?.formattedCustomFieldValue(customField),
                    showDivider = index != customFields.size - 1
                )
            }
        }

        // The same feature check as the schedule rows, so attachments appear only for scheduling
        // accounts.
        if (account.hasModuleFeature(VehicleAssignmentsModule(), VehicleAssignmentsModule.Features.Scheduling)) {
            // Add attachments section
            details += SectionHeaderViewHolder.Model(title = UiText.StringResource(R.string.attachments_plain_text))
            // The description is the comment count as text: "0" for an empty list, and an empty
            // string when the assignment or its comments are null.
            details += listOf(
                ListViewHolder.ListModel(
                    icon = R.drawable.ic_line_comment,
                    title = UiText.StringResource(R.string.comments_plain_text),
                    description = vehicleAssignment?.comments?.size?.toString() ?: "",
                    showDivider = false,
                ),
            )
        }

        return details
    }
}
