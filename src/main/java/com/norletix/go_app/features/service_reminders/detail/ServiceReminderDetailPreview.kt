/*
 * Renders ServiceReminderDetailContent with a fixed, hand-built UiState, so the detail layout can
 * be drawn without loading data or creating a view model. The sample models are built first: a
 * program, its tasks and a line item linking them. The reminder, vehicle and open work order are
 * then nested into the state. The overall status and the three interval statuses each use a
 * different DisplayStatus, so one render covers four distinct status values.
 */
package com.norletix.go_app.features.service_reminders.detail

import androidx.compose.runtime.Composable
import com.norletix.go_app.features.service_reminders.DisplayStatus
import com.norletix.go_app.models.service_program.ServiceProgram
import com.norletix.go_app.models.service_program.ServiceProgramLineItem
import com.norletix.go_app.models.service_reminder.IncompleteWorkOrder
import com.norletix.go_app.models.service_reminder.ServiceReminder
import com.norletix.go_app.models.service_task.ServiceTask
import com.norletix.go_app.models.vehicle.Vehicle

@Composable
internal fun ServiceReminderDetailPreview() {
    val serviceProgram = ServiceProgram(name = "Test Program")
    // The third, much longer name checks how long task text wraps and indents.
    val tasks = listOf(
        ServiceTask(name = "Task 1"),
        ServiceTask(name = "Task 2"),
        ServiceTask(name = "A kinda long task name to check on paragraph indentation.")
    )
    // Links the tasks to the program; the reminder below reaches its task list only through this
    // line item.
    val serviceProgramLineItem = ServiceProgramLineItem(
        serviceTasks = tasks,
        serviceProgram = serviceProgram
    )
    // Every value is a literal string or number, so the preview output stays the same on every
    // run.
    ServiceReminderDetailContent(
        uiState = ServiceReminderDetailScreenViewModel.UiState(
            serviceReminder = ServiceReminder(
                nextDueMeterValue = "1000",
                meterInterval = "100",
                serviceProgramLineItem = serviceProgramLineItem,
                serviceTaskDescription = "ABC 123 Here are some things.",
                nextDueAt = "2021-12-07T19:52:59-05:00",
                timeInterval = 12.0,
                timeFrequency = "days",
                vehicleMeterUnit = "km",
                vehicleSecondaryMeterUnit = "hr"
            ),
            vehicle = Vehicle(
                make = "Tesla",
                model = "Model 3",
                licensePlate = "Test 123",
                year = 2018
            ),
            latestIncompleteWorkOrder = IncompleteWorkOrder(
                id = 1,
                number = "123",
                issuedDate = "2021-10-01T19:58:41.271-04:00"
               ),
            status = DisplayStatus.SNOOZED,
            lastCompleted = listOf("123", "1,240"),
            timeIntervalStatus = ServiceReminderDetailScreenViewModel.IntervalStatus(
                status = DisplayStatus.OK,
                remaining = "3 days",
            ),
            meterIntervalStatus = ServiceReminderDetailScreenViewModel.IntervalStatus(
                status = DisplayStatus.FORECASTED_DUE_SOON,
                remaining = "10 miles",
            ),
            secondaryMeterIntervalStatus = ServiceReminderDetailScreenViewModel.IntervalStatus(
                status = DisplayStatus.OVERDUE,
                remaining = "10 miles",
            ),
        )
    )
}
