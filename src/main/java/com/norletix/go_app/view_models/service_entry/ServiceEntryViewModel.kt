/*
 * Shared view model through which the service-entry screens ask the hosting activity to act. Each
 * public function writes its argument into a private MutableLiveData, and observers read it
 * through the matching read-only LiveData. The saved, selected and attachments-updated streams
 * wrap the entry in Event, while the rest hold the raw value, which LiveData hands again to any
 * observer that subscribes later. setVehicle has to be called before vehicle(), and the account is
 * read from the session service once, when the model is built.
 */
package com.norletix.go_app.view_models.service_entry

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.service_entry_line_item.ServiceEntryLineItem
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order.WorkOrder
import javax.inject.Inject

/**
 * Hilt supplies the SessionService; here its only use is reading the account below.
 */
class ServiceEntryViewModel @Inject constructor(sessionService: SessionService) : ViewModel() {

    // For screens that build this model by hand (BaseViewModelFactory) rather than through Hilt.
    constructor() : this(SessionService(AlviVioApplication.applicationContext()))

    /**
     * Written only by serviceEntrySaved; the public property of the same name exposes it
     * read-only.
     */
    private val savedServiceEntry = MutableLiveData<Event<ServiceEntry>>()
    val serviceEntrySaved: LiveData<Event<ServiceEntry>> = savedServiceEntry

    private val selectedServiceEntry = MutableLiveData<Event<ServiceEntry>>()
    val serviceEntrySelected: LiveData<Event<ServiceEntry>> = selectedServiceEntry

    private val updatedServiceEntryAttachments = MutableLiveData<Event<ServiceEntry>>()
    val serviceEntryAttachmentsUpdated: LiveData<Event<ServiceEntry>> = updatedServiceEntryAttachments

    /**
     * Holds the bare entry, not an Event, so a fragment that starts observing again is handed the
     * last requested entry at once.
     */
    private val viewDocumentsSelected = MutableLiveData<ServiceEntry>()
    val viewDocuments: LiveData<ServiceEntry> = viewDocumentsSelected

    /**
     * Evaluated once in the initializer, so the property keeps that account object for the model's
     * lifetime.
     */
    val account = sessionService.account

    /**
     * Assigning value is a LiveData setValue, so this setter and all the others below must be
     * called on the main thread.
     */
    fun serviceEntrySaved(serviceEntry: ServiceEntry) {
        savedServiceEntry.value = Event(serviceEntry)
    }

    fun serviceEntrySelected(serviceEntry: ServiceEntry) {
        selectedServiceEntry.value = Event(serviceEntry)
    }

    fun serviceEntryAttachmentsUpdated(serviceEntry: ServiceEntry) {
        updatedServiceEntryAttachments.value = Event(serviceEntry)
    }

    fun viewDocuments(serviceEntry: ServiceEntry) {
        viewDocumentsSelected.value = serviceEntry
    }

    /**
     * The vehicle whose service entries the screens show; set by the activity before any screen
     * asks for it.
     */
    private lateinit var vehicle: Vehicle

    /**
     * Must run before vehicle(); reading the lateinit field earlier throws
     * UninitializedPropertyAccessException.
     */
    fun setVehicle(vehicle: Vehicle) {
        this.vehicle = vehicle
    }

    fun vehicle(): Vehicle = vehicle

    /**
     * A line item the user opened, and whether its entry has open issues.
     */
    data class LineItemSelection(val lineItem: ServiceEntryLineItem, val hasOpenIssues: Boolean)

    // Each screen request below is posted by one screen and acted on by the activity; a null entry
    // opens an empty form.
    private val _showServiceEntryForm = MutableLiveData<ServiceEntry?>()
    /**
     * Nullable so that posting null can ask for the form with no entry in it.
     */
    val showServiceEntryForm: LiveData<ServiceEntry?> = _showServiceEntryForm
    fun showServiceEntryForm(serviceEntry: ServiceEntry?) {
        _showServiceEntryForm.value = serviceEntry
    }

    private val _viewPhotos = MutableLiveData<ServiceEntry>()
    val viewPhotos: LiveData<ServiceEntry> = _viewPhotos
    fun viewPhotos(serviceEntry: ServiceEntry) {
        _viewPhotos.value = serviceEntry
    }

    private val _addComments = MutableLiveData<ServiceEntry>()
    val addComments: LiveData<ServiceEntry> = _addComments
    fun addComments(serviceEntry: ServiceEntry) {
        _addComments.value = serviceEntry
    }

    private val _viewComments = MutableLiveData<ServiceEntry>()
    val viewComments: LiveData<ServiceEntry> = _viewComments
    fun viewComments(serviceEntry: ServiceEntry) {
        _viewComments.value = serviceEntry
    }

    private val _addDocuments = MutableLiveData<ServiceEntry>()
    val addDocuments: LiveData<ServiceEntry> = _addDocuments
    fun addDocuments(serviceEntry: ServiceEntry) {
        _addDocuments.value = serviceEntry
    }

    private val _addPhotos = MutableLiveData<ServiceEntry>()
    val addPhotos: LiveData<ServiceEntry> = _addPhotos
    fun addPhotos(serviceEntry: ServiceEntry) {
        _addPhotos.value = serviceEntry
    }

    /**
     * Stores both arguments together, so one observer sees the line item and the open-issue flag
     * in the same update.
     */
    private val _serviceEntryLineItemSelected = MutableLiveData<LineItemSelection>()
    val serviceEntryLineItemSelected: LiveData<LineItemSelection> = _serviceEntryLineItemSelected
    fun serviceEntryLineItemSelected(lineItem: ServiceEntryLineItem, hasOpenIssues: Boolean) {
        _serviceEntryLineItemSelected.value = LineItemSelection(lineItem, hasOpenIssues)
    }

    private val _lineItemSaved = MutableLiveData<ServiceEntryLineItem>()
    val lineItemSaved: LiveData<ServiceEntryLineItem> = _lineItemSaved
    fun lineItemSaved(lineItem: ServiceEntryLineItem) {
        _lineItemSaved.value = lineItem
    }

    /**
     * Only carries the request; the removal itself is left to whoever observes this stream.
     */
    private val _deleteLineItem = MutableLiveData<ServiceEntryLineItem>()
    val deleteLineItem: LiveData<ServiceEntryLineItem> = _deleteLineItem
    fun deleteLineItem(lineItem: ServiceEntryLineItem) {
        _deleteLineItem.value = lineItem
    }

    /**
     * Like the line-item streams, these hold plain values, so the last selection is replayed to
     * any new observer.
     */
    private val _workOrderSelected = MutableLiveData<WorkOrder>()
    val workOrderSelected: LiveData<WorkOrder> = _workOrderSelected
    fun workOrderSelected(workOrder: WorkOrder) {
        _workOrderSelected.value = workOrder
    }

    private val _issueSelected = MutableLiveData<Issue>()
    val issueSelected: LiveData<Issue> = _issueSelected
    fun issueSelected(issue: Issue) {
        _issueSelected.value = issue
    }
}
