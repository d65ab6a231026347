/*
 * Defines the closed set of events for the service reminders list, where each case carries the
 * data its handler needs. For example, a new service entry gets tasks, line items, tax settings
 * and an optional vehicle, while picking an existing record needs only an id or the record itself.
 */
package com.norletix.go_app.features.service_reminders.list

import android.widget.Toast
import com.norletix.go.common.model.TaxSettings
import com.norletix.go.common.model.User
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.service_entry_line_item.ServiceEntryLineItem
import com.norletix.go_app.models.service_reminder.ServiceReminder
import com.norletix.go_app.models.service_task.ServiceTask
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem

/**
 * Because the class is sealed, a when over these events can be exhaustive without an else branch,
 * and adding a case makes such whens fail to compile until they handle it.
 */
sealed class ServiceRemindersListViewEvent {
    data class ViewServiceReminder(val serviceReminder: ServiceReminder) : ServiceRemindersListViewEvent()
    /**
     * The vehicle is nullable here, unlike in GoToServiceReminderForm, so a new service entry can
     * be requested without one.
     */
    data class AddToNewServiceEntry(
        val serviceTasks: List<ServiceTask>,
        val serviceEntryLineItems: List<ServiceEntryLineItem>,
        val taxSettings: TaxSettings,
        val vehicle: Vehicle?
    ) : ServiceRemindersListViewEvent()
    data class SelectServiceEntry(val vehicleId: Int) : ServiceRemindersListViewEvent()
    data class AddToExistingServiceEntry(val serviceEntry: ServiceEntry) : ServiceRemindersListViewEvent()
    /**
     * This case carries no data, unlike SelectServiceEntry with its vehicle id, so a single object
     * instance serves every use.
     */
    object SelectWorkOrder : ServiceRemindersListViewEvent()
    data class AddToNewWorkOrder(
        val lineItems: List<WorkOrderLineItem>,
        val vehicleId: Int,
        val taxSettings: TaxSettings,
        val user: User?
    ) : ServiceRemindersListViewEvent()
    data class AddToExistingWorkOrder(val workOrder: WorkOrder) : ServiceRemindersListViewEvent()
    data class GoToServiceReminderForm(val vehicle: Vehicle) : ServiceRemindersListViewEvent()
    object Close : ServiceRemindersListViewEvent()
    /**
     * The length defaults to Toast.LENGTH_LONG, so pass Toast.LENGTH_SHORT explicitly for a brief
     * message.
     */
    data class ShowToast(val message: UiText, val length: Int = Toast.LENGTH_LONG) : ServiceRemindersListViewEvent()
}
