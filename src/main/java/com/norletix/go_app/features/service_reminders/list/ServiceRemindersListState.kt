package com.norletix.go_app.features.service_reminders.list

import androidx.paging.PagingData
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go_app.models.service_reminder.ServiceReminder
import com.norletix.go_app.models.service_reminder.ServiceReminderCounts
import com.norletix.go_app.models.service_reminder.ServiceReminderFilter
import com.norletix.go_app.models.service_reminder.ServiceReminderGroup
import com.norletix.go_app.models.vehicle.Vehicle
import kotlinx.coroutines.flow.Flow

/**
 * serviceRemindersFlow has no default, so every state must be built with a paging flow.
 */
data class ServiceRemindersListState(
    val serviceRemindersFlow: Flow<PagingData<ServiceRemindersListState.UiModel>>,
    val mode: ScreenMode = ScreenMode.View,
    val displayMenu: Boolean = false,
    val selectedReminders: List<ServiceReminder> = emptyList(),
    val allSelected: Boolean = false,
    val remindersForAction: List<ServiceReminder> = emptyList(),
    val filter: ServiceReminderFilter = ServiceReminderFilter.All,
    val vehicle: Vehicle? = null,
    val isLoading: Boolean = false,
    val showSnoozeActions: Boolean = false,
    val counts: ServiceReminderCounts? = null,
    val canResolveByServiceEntry: Boolean = false,
    val canResolveByWorkOrder: Boolean = false,
    val preferences: List<Preference<String>> = emptyList()
) {

    /**
     * True only when the selection spans two or more vehicle ids. For example, ids [4, 4, 7] give
     * distinct [4, 7], size 2, so true. An empty or single-vehicle selection gives false.
     */
    val crossVehiclesSelected: Boolean
        get() = selectedReminders.map { it.vehicleId }.distinct().size > 1

    val selectedRemindersCount: Int
        get() = selectedReminders.size

    /**
     * Shown only while a vehicle is set and nothing is selected. Any selection hides it.
     */
    val showFab: Boolean
        get() = vehicle != null && selectedReminders.isEmpty()

    /**
     * True when every reminder of the section is already selected, matched by ServiceReminder
     * equality. An empty section counts as selected, because containsAll of an empty list is true.
     */
    fun sectionSelected(serviceReminders: List<ServiceReminder>): Boolean {
        return selectedReminders.containsAll(serviceReminders)
    }

    /**
     * Sealed class representing different UI models for the service reminders list.
     *
     * This class is used to represent different types of items that can be displayed in the service reminders list.
     * It includes two subclasses: `Header` and `Reminder`.
     *
     * The `Header` subclass represents a header item in the list, which includes a name, vehicle ID, and a list of service reminders.
     * The `Reminder` subclass represents a service reminder item in the list, which includes the actual service reminder and an optional group.
     */
    sealed class UiModel {
        data class Header(
            val name: String,
            val vehicleId: Int,
            val serviceReminders: List<ServiceReminder>
        ) : UiModel()

        data class Reminder(
            val reminder: ServiceReminder,
            val group: ServiceReminderGroup? = null
        ) : UiModel()
    }

    /**
     * Enum representing the different modes of the screen for the service reminders list.
     *
     * This enum is used to distinguish between different modes of the screen, such as the default view mode
     * and the select mode which allows for multiple items to be selected.
     */
    enum class ScreenMode {
        View,
        Select
    }
}
