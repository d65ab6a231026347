/*
 * Defines the closed set of events for the service reminders list: parameterless ones are
 * singleton objects, and the rest are data classes carrying the value they need, such as a filter,
 * vehicle id, snooze period or target entry. Because the class is sealed, any exhaustive `when`
 * over these events must cover every subtype, so adding one forces each such `when` to change.
 */
package com.norletix.go_app.features.service_reminders.list

import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.service_reminder.ServiceReminder
import com.norletix.go_app.models.service_reminder.ServiceReminderFilter
import com.norletix.go_app.models.work_order.WorkOrder
import org.threeten.bp.Period

sealed class ServiceRemindersListEvent {
    object Reload : ServiceRemindersListEvent()
    data class SetFilter(val filter: ServiceReminderFilter) : ServiceRemindersListEvent()
    object Close : ServiceRemindersListEvent()
    data class ServiceReminderSelected(val serviceReminder: ServiceReminder) : ServiceRemindersListEvent()
    data class SelectRemindersOfVehicles(val vehicleId: Int) : ServiceRemindersListEvent()
    data class DeselectRemindersOfVehicles(val vehicleId: Int) : ServiceRemindersListEvent()
    object SelectAll : ServiceRemindersListEvent()
    object DeselectAll : ServiceRemindersListEvent()
    object ToggleMenu : ServiceRemindersListEvent()
    object EnterSelectMode : ServiceRemindersListEvent()
    /**
     * A threeten Period is date-based (years, months, days), so a snooze length can't include
     * hours or minutes.
     */
    data class SnoozeReminder(val period: Period) : ServiceRemindersListEvent()
    object CreateServiceReminder : ServiceRemindersListEvent()
    /**
     * The null default lets this event be created without a chosen entry; the next three events
     * follow the same pattern.
     */
    data class AddToExistingServiceEntry(val serviceEntry: ServiceEntry? = null) : ServiceRemindersListEvent()
    data class AddToNewServiceEntry(val vehicleId: Int? = null) : ServiceRemindersListEvent()
    data class AddToExistingWorkOrder(val workOrder: WorkOrder? = null) : ServiceRemindersListEvent()
    data class AddToNewWorkOrder(val vehicleId: Int? = null) : ServiceRemindersListEvent()
    object ShowReminderSheet: ServiceRemindersListEvent()
    /**
     * Data-class equality compares this list element by element.
     */
    data class ShowActionMenu(val serviceReminders: List<ServiceReminder>): ServiceRemindersListEvent()
    object CloseActionMenu: ServiceRemindersListEvent()
    object StartWatchingReminder : ServiceRemindersListEvent()
    object StopWatchingReminder : ServiceRemindersListEvent()
}
