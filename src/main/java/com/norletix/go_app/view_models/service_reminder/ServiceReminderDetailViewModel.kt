/*
 * Holds one service reminder for a detail screen and turns it into display rows. Setting
 * reloadTrigger makes the repository fetch the reminder, and details maps each NetworkState result
 * through ServiceReminderDetailsBuilder, storing a fetched reminder in the serviceReminder field.
 * refreshServiceReminder takes an updated reminder from elsewhere and emits rebuilt rows through
 * refreshDetails without a fetch. The two button handlers build a new ServiceEntry or WorkOrder
 * prefilled with the reminder's service task and publish it for the screen to open. Both paths
 * read and write the shared serviceReminder field, so the handlers use whichever copy was stored
 * last.
 */
package com.norletix.go_app.view_models.service_reminder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import com.norletix.go_app.features.service_reminders.detail.ServiceReminderDetailsBuilder
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.account.Account
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.service_entry_line_item.ServiceEntryLineItem
import com.norletix.go_app.models.service_reminder.ServiceReminder
import com.norletix.go_app.models.service_task.ServiceTask
import com.norletix.go_app.models.user.User
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.repositories.service_reminder.ServiceReminderRepository
import com.norletix.go_app.views.list.form.ListData

class ServiceReminderDetailViewModel(
    private var serviceReminder: ServiceReminder,
    private val account: Account?,
    private val vehicle: Vehicle,
    private val user: User?
) : ViewModel() {

    private val serviceReminderRepository = ServiceReminderRepository()

    private val addServiceEntrySelected = MutableLiveData<ServiceEntry>()
    val addServiceEntry: LiveData<ServiceEntry> = addServiceEntrySelected

    private val addWorkOrderSelected = MutableLiveData<WorkOrder>()
    val addWorkOrder: LiveData<WorkOrder> = addWorkOrderSelected

    // Perform the initial reminder fetch.
    private val reloadTrigger = MutableLiveData(serviceReminder)
    /**
     * The lambda ignores the emitted value and reads the serviceReminder field. Because the
     * trigger starts with a value, the first fetch runs once the chain is observed, and each later
     * set starts a new fetch whose LiveData replaces the previous one.
     */
    private val serviceReminderState = reloadTrigger.switchMap {
        serviceReminderRepository.getServiceReminder(serviceReminder)
    }

    val details = serviceReminderState.switchMap {
        // Every repository state is rewrapped as a state holding display rows; an error is passed
        // on as Error(null), so the screen gets no error details.
        when (it) {
            is NetworkState.Loading -> MutableLiveData<NetworkState<List<ListData>>>(
                NetworkState.Loading()
            )
            is NetworkState.Success -> {
                // Fetched the reminder successfully, now format the data to display.
                it.data?.let { reminder -> serviceReminder = reminder }
                // Built from the field, not from it.data, so a Success with null data still shows
                // the last known reminder.
                val details = ServiceReminderDetailsBuilder().buildDetails(serviceReminder, vehicle)
                MutableLiveData<NetworkState<List<ListData>>>(
                    NetworkState.Success(details)
                )
            }
            is NetworkState.Error -> MutableLiveData<NetworkState<List<ListData>>>(
                NetworkState.Error(null)
            )
        }
    }

    /**
     * Second path that skips the repository: it rebuilds rows from a reminder handed in by
     * refreshServiceReminder and emits a plain list with no loading or error state.
     */
    private val refreshTrigger = MutableLiveData<ServiceReminderDetails>()
    val refreshDetails = refreshTrigger.switchMap {
        // After the reminder has successfully been refreshed, reformat the data to display.
        val refreshDetails = ServiceReminderDetailsBuilder().buildDetails(
            it.serviceReminder,
            it.vehicle
        )
        MutableLiveData<List<ListData>>(refreshDetails)
    }

    /**
     * Bundles the reminder and vehicle so one trigger value carries everything the builder needs.
     */
    data class ServiceReminderDetails(
        val serviceReminder: ServiceReminder,
        val vehicle: Vehicle
    )

    /**
     * Returns the current copy, which may already differ from the constructor argument after a
     * fetch or refresh.
     */
    fun serviceReminder(): ServiceReminder {
        return serviceReminder
    }

    /**
     * Publishes a new entry with a single task and a single matching line item, both taken from
     * the reminder's service task id and name.
     */
    fun addServiceEntryButtonPressed() {
        val serviceTask = ServiceTask(
            serviceTaskId = serviceReminder.serviceTaskId,
            serviceTaskName = serviceReminder.serviceTaskName
        )
        // With a null account the tax settings passed are null.
        val serviceEntry = ServiceEntry.create(account?.taxSettings, vehicle)
        serviceEntry.serviceTasks = listOf(serviceTask)
        serviceEntry.serviceEntryLineItems = listOf(
            ServiceEntryLineItem.createFromServiceTask(serviceTask)
        )
        addServiceEntrySelected.value = serviceEntry
    }

    fun addWorkOrderButtonPressed() {
        val serviceTask = ServiceTask(
            serviceTaskId = serviceReminder.serviceTaskId,
            serviceTaskName = serviceReminder.serviceTaskName
        )
        // Like the service entry path, but the work order gets only line items and no service task
        // list.
        val workOrder = WorkOrder.create(user, account?.taxSettings)
        workOrder.workOrderLineItems = listOf(
            WorkOrderLineItem.createFromServiceTask(serviceTask)
        )
        addWorkOrderSelected.value = workOrder
    }

    fun refreshServiceReminder(serviceReminder: ServiceReminder) {
        // Check for correct service reminder.
        if (serviceReminder.id != this.serviceReminder.id) return
        this.serviceReminder = serviceReminder
        refreshTrigger.value = ServiceReminderDetails(serviceReminder, vehicle)
    }

    /**
     * Fetches a new copy of the current reminder from the repository.
     */
    fun reloadServiceReminder() {
        // Setting the same object again still triggers, since setValue dispatches even an
        // unchanged value.
        reloadTrigger.value = serviceReminder
    }
}
