/*
 * Shared view model through which the service reminder screens signal their host; each method
 * writes its argument into a LiveData that observers read. Update, refresh and discard signals are
 * wrapped in Event, while selection, form and comment signals carry the bare value, and the three
 * form signals accept null. Only the secondary constructor sets the vehicle.
 */
package com.norletix.go_app.view_models.service_reminder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.service_reminder.ServiceReminder
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order.WorkOrder
import javax.inject.Inject

class ServiceReminderViewModel @Inject constructor() : ViewModel() {
    private val updatedServiceReminder = MutableLiveData<Event<ServiceReminder>>()
    val serviceReminderUpdated: LiveData<Event<ServiceReminder>>
        get() = updatedServiceReminder

    /**
     * As with every setter here, this sets value directly, so it must be called on the main
     * thread.
     */
    fun serviceReminderUpdated(serviceReminder: ServiceReminder) {
        updatedServiceReminder.value = Event(serviceReminder)
    }

    // The service reminders screen builds this view model for one vehicle.
    constructor(vehicle: Vehicle) : this() {
        this.vehicle = vehicle
    }

    private lateinit var vehicle: Vehicle

    /**
     * Throws UninitializedPropertyAccessException if the instance came from the injected
     * constructor, because that constructor never sets vehicle.
     */
    fun vehicle(): Vehicle = vehicle

    // The screens below trigger these; the activity observes them and opens the screen asked for.
    private val _refreshServiceReminders = MutableLiveData<Event<Unit>>()
    val serviceRemindersRefreshed: LiveData<Event<Unit>> = _refreshServiceReminders
    fun refreshServiceReminders() {
        _refreshServiceReminders.value = Event(Unit)
    }

    private val _changesDiscarded = MutableLiveData<Event<Unit>>()
    val changesDiscarded: LiveData<Event<Unit>> = _changesDiscarded
    fun discardChanges() {
        _changesDiscarded.value = Event(Unit)
    }

    /**
     * This value is not wrapped in Event, so LiveData replays the last selected reminder to any
     * observer that subscribes later.
     */
    private val _serviceReminderSelected = MutableLiveData<ServiceReminder>()
    val serviceReminderSelected: LiveData<ServiceReminder> = _serviceReminderSelected
    fun selectServiceReminder(serviceReminder: ServiceReminder) {
        _serviceReminderSelected.value = serviceReminder
    }

    private val _showForm = MutableLiveData<ServiceReminder?>()
    val showForm: LiveData<ServiceReminder?> = _showForm
    /**
     * Null is emitted like any other value, so observers of showForm must handle it. The same
     * applies to the service entry and work order forms below.
     */
    fun showForm(serviceReminder: ServiceReminder?) {
        _showForm.value = serviceReminder
    }

    private val _showServiceEntryForm = MutableLiveData<ServiceEntry?>()
    val showServiceEntryForm: LiveData<ServiceEntry?> = _showServiceEntryForm
    fun showServiceEntryForm(serviceEntry: ServiceEntry?) {
        _showServiceEntryForm.value = serviceEntry
    }

    private val _showWorkOrderForm = MutableLiveData<WorkOrder?>()
    val showWorkOrderForm: LiveData<WorkOrder?> = _showWorkOrderForm
    fun showWorkOrderForm(workOrder: WorkOrder?) {
        _showWorkOrderForm.value = workOrder
    }

    private val _addCommentsSelected = MutableLiveData<ServiceReminder>()
    val addCommentsSelected: LiveData<ServiceReminder> = _addCommentsSelected
    /**
     * Like selection, this value is replayed to observers that subscribe later.
     */
    fun addComments(serviceReminder: ServiceReminder) {
        _addCommentsSelected.value = serviceReminder
    }

    private val _viewCommentsSelected = MutableLiveData<ServiceReminder>()
    val viewCommentsSelected: LiveData<ServiceReminder> = _viewCommentsSelected
    fun viewComments(serviceReminder: ServiceReminder) {
        _viewCommentsSelected.value = serviceReminder
    }
}
