/*
 * Relays work order screen actions and results between the parts of the app that share this view
 * model; each signal is a private mutable holder exposed read-only. Two channels are used.
 * SharedFlows are emitted from viewModelScope so callers never suspend, and they reach only
 * subscribers collecting at that moment. LiveData is set synchronously on the main thread, and new
 * observers receive its latest value. The selected vehicle is the one piece of state kept beside
 * the signals, and TaskItem.getTask compares a work order with an edited sub line item to pick
 * which service-task link message applies.
 */
package com.norletix.go_app.view_models.work_order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.User
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.models.Counts
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.Filter
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.service_task.ServiceTask
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.models.work_order_status.WorkOrderStatus
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Keeps no copy of session data: account and user are fetched from sessionService on every read,
 * so a change in the session is seen at once.
 */
class WorkOrderViewModel @Inject constructor(private val sessionService: SessionService) : ViewModel() {
    /**
     * Every MutableSharedFlow here is built with no replay and no extra buffer. Emit suspends
     * until each current collector has taken the value, and a value emitted while nobody collects
     * is dropped, so collectors must already be active when the matching method is called.
     */
    private val _reloadWorkOrder = MutableSharedFlow<Unit>()
    val reloadWorkOrder: SharedFlow<Unit> = _reloadWorkOrder
    private val createdServiceTask = MutableSharedFlow<ServiceTask>()
    val serviceTaskCreated: SharedFlow<ServiceTask> = createdServiceTask
    private val _workOrderCountsUpdated = MutableSharedFlow<Counts>()
    val workOrderCountsUpdate: SharedFlow<Counts> = _workOrderCountsUpdated
    private val _workOrderFilterUpdated = MutableSharedFlow<Filter>()
    val workOrderFilterUpdated: SharedFlow<Filter> = _workOrderFilterUpdated
    private val savedWorkOrder = MutableSharedFlow<WorkOrder>()
    val workOrderSaved: SharedFlow<WorkOrder> = savedWorkOrder
    private val selectedWorkOrder = MutableSharedFlow<WorkOrder>()
    val workOrderSelected: SharedFlow<WorkOrder> = selectedWorkOrder
    private val updatedWorkOrder = MutableSharedFlow<WorkOrder>()
    val workOrderUpdated: SharedFlow<WorkOrder> = updatedWorkOrder
    private val savedWorkOrderLineItem = MutableSharedFlow<WorkOrderLineItem>()
    val workOrderLineItemSaved: SharedFlow<WorkOrderLineItem> = savedWorkOrderLineItem
    private val changedWorkOrderLineItem = MutableSharedFlow<TaskItem.ServiceTaskChanged>()
    val workOrderLineItemChanged: SharedFlow<TaskItem.ServiceTaskChanged> = changedWorkOrderLineItem
    val account: Account
        get() = sessionService.account
    /**
     * Nullable, unlike account, so readers must handle a session without a user.
     */
    val user: User?
        get() = sessionService.user
    /**
     * A plain field with no signal behind it: setting it notifies no one, and readers must fetch
     * it themselves.
     */
    var formWorkOrder: WorkOrder? = null

    fun reloadWorkOrder() {
        // Launching lets this be called from non-suspending UI code; the job belongs to
        // viewModelScope, so after the view model is cleared the launch is cancelled and nothing
        // is emitted. The same holds for every launched emit below.
        viewModelScope.launch {
            _reloadWorkOrder.emit(Unit)
        }
    }

    fun saveWorkOrderLineItem(workOrderLineItem: WorkOrderLineItem) {
        viewModelScope.launch {
            savedWorkOrderLineItem.emit(workOrderLineItem)
        }
    }

    /**
     * Carries the WorkOrder reference itself rather than an id, so collectors get the same
     * instance the caller passed.
     */
    fun selectWorkOrder(workOrder: WorkOrder) {
        viewModelScope.launch {
            selectedWorkOrder.emit(workOrder)
        }
    }

    fun workOrderCountsUpdated(workOrderCounts: Counts) {
        viewModelScope.launch {
            _workOrderCountsUpdated.emit(workOrderCounts)
        }
    }

    fun workOrderFilterUpdated(filter: Filter) {
        viewModelScope.launch {
            _workOrderFilterUpdated.emit(filter)
        }
    }

    fun workOrderSaved(workOrder: WorkOrder) {
        viewModelScope.launch {
            savedWorkOrder.emit(workOrder)
        }
    }

    fun workOrderUpdated(workOrder: WorkOrder) {
        viewModelScope.launch {
            updatedWorkOrder.emit(workOrder)
        }
    }

    // The activity-scoped hub that WorkOrdersActivity and the screens it hosts share: each signal
    // is a LiveData posted by a screen through its same-named setter and acted on by the activity.
    // Event-wrapped signals are consumed once per observer class; the others keep their last value.

    /**
     * Whether the screens may change the vehicle; the activity sets it (only a root screen may).
     */
    var canSelectVehicle: Boolean = true

    /**
     * The vehicle whose work orders the screens show; null until one is selected, or when cleared.
     */
    private var vehicle: Vehicle? = null

    /**
     * Read-only access to the stored vehicle; within this class only vehicleSelected changes it.
     */
    fun vehicle(): Vehicle? = vehicle

    /**
     * The payload is nullable, so clearing the vehicle is delivered as an event too.
     */
    private val selectedVehicle = MutableLiveData<Event<Vehicle?>>()
    val vehicleSelected: LiveData<Event<Vehicle?>> = selectedVehicle

    fun vehicleSelected(vehicle: Vehicle?) {
        // Stored before posting, so an observer that calls vehicle() while handling the event
        // already sees the new value; passing null clears both.
        this.vehicle = vehicle
        selectedVehicle.value = Event(vehicle)
    }

    private val _addComments = MutableLiveData<Event<Attachable>>()
    val addComments: LiveData<Event<Attachable>> = _addComments
    /**
     * Comments, documents and photos each get a separate add signal and view signal, each carrying
     * the Attachable the action targets, so one observer per signal needs no extra flag to tell
     * the actions apart.
     */
    fun addComments(attachable: Attachable) {
        _addComments.value = Event(attachable)
    }

    private val _addDocuments = MutableLiveData<Event<Attachable>>()
    val addDocuments: LiveData<Event<Attachable>> = _addDocuments
    fun addDocuments(attachable: Attachable) {
        _addDocuments.value = Event(attachable)
    }

    private val _addPhotos = MutableLiveData<Event<Attachable>>()
    val addPhotos: LiveData<Event<Attachable>> = _addPhotos
    fun addPhotos(attachable: Attachable) {
        _addPhotos.value = Event(attachable)
    }

    private val _viewComments = MutableLiveData<Event<Attachable>>()
    val viewComments: LiveData<Event<Attachable>> = _viewComments
    fun viewComments(attachable: Attachable) {
        _viewComments.value = Event(attachable)
    }

    private val _viewDocuments = MutableLiveData<Event<Attachable>>()
    val viewDocuments: LiveData<Event<Attachable>> = _viewDocuments
    fun viewDocuments(attachable: Attachable) {
        _viewDocuments.value = Event(attachable)
    }

    private val _viewPhotos = MutableLiveData<Event<Attachable>>()
    val viewPhotos: LiveData<Event<Attachable>> = _viewPhotos
    fun viewPhotos(attachable: Attachable) {
        _viewPhotos.value = Event(attachable)
    }

    private val _addWorkOrder = MutableLiveData<Event<Unit>>()
    val addWorkOrder: LiveData<Event<Unit>> = _addWorkOrder
    /**
     * The payload is Unit: the event only says a new work order is wanted and carries no data.
     */
    fun addWorkOrder() {
        _addWorkOrder.value = Event(Unit)
    }

    private val _editWorkOrder = MutableLiveData<Event<WorkOrder>>()
    val editWorkOrder: LiveData<Event<WorkOrder>> = _editWorkOrder
    fun editWorkOrder(workOrder: WorkOrder) {
        _editWorkOrder.value = Event(workOrder)
    }

    private val _issueSelected = MutableLiveData<Event<Issue>>()
    val issueSelected: LiveData<Event<Issue>> = _issueSelected
    fun issueSelected(issue: Issue) {
        _issueSelected.value = Event(issue)
    }

    private val _viewContact = MutableLiveData<Event<Contact>>()
    val viewContact: LiveData<Event<Contact>> = _viewContact
    fun viewContact(contact: Contact) {
        _viewContact.value = Event(contact)
    }

    private val _viewWatchers = MutableLiveData<Event<WorkOrder>>()
    val viewWatchers: LiveData<Event<WorkOrder>> = _viewWatchers
    fun viewWatchers(workOrder: WorkOrder) {
        _viewWatchers.value = Event(workOrder)
    }

    /**
     * Not Event-wrapped, so the last item stays held: an observer attached later, or re-attached
     * after a configuration change, receives it again and must tolerate repeats.
     */
    private val _showWorkOrderLineItemForm = MutableLiveData<WorkOrderLineItem>()
    val showWorkOrderLineItemForm: LiveData<WorkOrderLineItem> = _showWorkOrderLineItemForm
    fun showWorkOrderLineItemForm(workOrderLineItem: WorkOrderLineItem) {
        _showWorkOrderLineItemForm.value = workOrderLineItem
    }

    private val _showWorkOrderSubLineItemForm = MutableLiveData<WorkOrderSubLineItem>()
    val showWorkOrderSubLineItemForm: LiveData<WorkOrderSubLineItem> = _showWorkOrderSubLineItemForm
    fun showWorkOrderSubLineItemForm(workOrderSubLineItem: WorkOrderSubLineItem) {
        _showWorkOrderSubLineItemForm.value = workOrderSubLineItem
    }

    /**
     * Holds the last work order posted; the activity hands it back through workOrderUpdated when
     * the number form closes.
     */
    private val _showWorkOrderNumberForm = MutableLiveData<WorkOrder>()
    val showWorkOrderNumberForm: LiveData<WorkOrder> = _showWorkOrderNumberForm
    fun showWorkOrderNumberForm(workOrder: WorkOrder) {
        _showWorkOrderNumberForm.value = workOrder
    }

    /**
     * What the status form opens with: the work order, the status chosen (null keeps the current
     * one) and the vehicle.
     */
    data class WorkOrderStatusForm(val workOrder: WorkOrder, val workOrderStatus: WorkOrderStatus?, val vehicle: Vehicle?)

    private val _showWorkOrderStatusForm = MutableLiveData<WorkOrderStatusForm>()
    val showWorkOrderStatusForm: LiveData<WorkOrderStatusForm> = _showWorkOrderStatusForm
    /**
     * The vehicle default is evaluated at each call from the stored field, so callers that omit it
     * get the vehicle selected at that moment, possibly null. An explicit argument overrides it
     * without changing vehicle().
     */
    fun showWorkOrderStatusForm(workOrder: WorkOrder, workOrderStatus: WorkOrderStatus?, vehicle: Vehicle? = this.vehicle) {
        _showWorkOrderStatusForm.value = WorkOrderStatusForm(workOrder, workOrderStatus, vehicle)
    }

    private val _deleteWorkOrderLineItem = MutableLiveData<WorkOrderLineItem>()
    val deleteWorkOrderLineItem: LiveData<WorkOrderLineItem> = _deleteWorkOrderLineItem
    /**
     * Keeps its last value like the form signals, so re-observing re-delivers an item that may
     * already have been removed.
     */
    fun deleteWorkOrderLineItem(workOrderLineItem: WorkOrderLineItem) {
        _deleteWorkOrderLineItem.value = workOrderLineItem
    }

    private val _deleteWorkOrderSubLineItem = MutableLiveData<WorkOrderSubLineItem>()
    val deleteWorkOrderSubLineItem: LiveData<WorkOrderSubLineItem> = _deleteWorkOrderSubLineItem
    fun deleteWorkOrderSubLineItem(workOrderSubLineItem: WorkOrderSubLineItem) {
        _deleteWorkOrderSubLineItem.value = workOrderSubLineItem
    }

    private val _workOrderSubLineItemSaved = MutableLiveData<WorkOrderSubLineItem>()
    val workOrderSubLineItemSaved: LiveData<WorkOrderSubLineItem> = _workOrderSubLineItemSaved
    /**
     * Unlike workOrderSaved and saveWorkOrderLineItem, which emit on flows, this is set
     * synchronously on LiveData and so must be called on the main thread.
     */
    fun workOrderSubLineItemSaved(workOrderSubLineItem: WorkOrderSubLineItem) {
        _workOrderSubLineItemSaved.value = workOrderSubLineItem
    }

    // A sub line item's details form reports its edits here: the item itself and the change to its
    // linked service task. Each is emitted in viewModelScope, like the flows above.
    private val changedWorkOrderSubLineItem = MutableSharedFlow<WorkOrderSubLineItem>()
    val subLineItemChanged: SharedFlow<WorkOrderSubLineItem> = changedWorkOrderSubLineItem
    fun workOrderSubLineItemChanged(workOrderSubLineItem: WorkOrderSubLineItem) {
        viewModelScope.launch {
            changedWorkOrderSubLineItem.emit(workOrderSubLineItem)
        }
    }

    private val linkedServiceTask = MutableSharedFlow<TaskItem.LinkServiceTask>()
    val serviceTaskLinked: SharedFlow<TaskItem.LinkServiceTask> = linkedServiceTask
    /**
     * serviceTaskLinked, serviceTaskLinkChanged and serviceTaskUnlinked each carry one of the
     * three TaskItem kinds that getTask can return.
     */
    fun linkServiceTask(linkServiceTask: TaskItem.LinkServiceTask) {
        viewModelScope.launch {
            linkedServiceTask.emit(linkServiceTask)
        }
    }

    private val changedServiceTaskLink = MutableSharedFlow<TaskItem.LinkedServiceTaskChanged>()
    val serviceTaskLinkChanged: SharedFlow<TaskItem.LinkedServiceTaskChanged> = changedServiceTaskLink
    fun linkedServiceTaskChanged(linkedServiceTaskChanged: TaskItem.LinkedServiceTaskChanged) {
        viewModelScope.launch {
            changedServiceTaskLink.emit(linkedServiceTaskChanged)
        }
    }

    private val unlinkedServiceTask = MutableSharedFlow<TaskItem.ServiceTaskUnlinked>()
    val serviceTaskUnlinked: SharedFlow<TaskItem.ServiceTaskUnlinked> = unlinkedServiceTask
    fun unlinkedServiceTask(serviceTaskUnlinked: TaskItem.ServiceTaskUnlinked) {
        viewModelScope.launch {
            unlinkedServiceTask.emit(serviceTaskUnlinked)
        }
    }

    /**
     * Messages describing how a sub line item's link to a line item has moved; being sealed, a
     * when over TaskItem can be exhaustive. ServiceTaskChanged pairs two line items, while the
     * other three also carry the sub line item.
     */
    sealed class TaskItem {
        data class LinkServiceTask(val linkedLineItem: WorkOrderLineItem, val subLineItem: WorkOrderSubLineItem) : TaskItem()
        data class LinkedServiceTaskChanged(
            val previousLinkedLineItem: WorkOrderLineItem,
            val linkedLineItem: WorkOrderLineItem,
            val subLineItem: WorkOrderSubLineItem
        ) : TaskItem()
        data class ServiceTaskChanged(val previousLineItem: WorkOrderLineItem, val newLineItem: WorkOrderLineItem) : TaskItem()
        data class ServiceTaskUnlinked(val previousLinkedLineItem: WorkOrderLineItem, val subLineItem: WorkOrderSubLineItem) : TaskItem()

        companion object {
            /**
             * Looks the sub line item up two ways. Its new link comes from its workOrderLineItemId
             * matched against lineItems(). Its stored copy comes from linkedSubLineItems() matched
             * by id, and that copy's workOrderLineItemId gives the previous line item. If
             * lineItems() is null, both line item lookups yield null.
             */
            fun getTask(workOrder: WorkOrder, updatedSubLineItem: WorkOrderSubLineItem): TaskItem? {
                val updatedLineItem = workOrder.lineItems()?.find { lineItem -> lineItem.id == updatedSubLineItem.workOrderLineItemId }
                val previousSubLineItem = workOrder.linkedSubLineItems().find { subLineItem -> subLineItem.id == updatedSubLineItem.id }
                val previousLineItem = workOrder.lineItems()?.find { lineItem -> lineItem.id == previousSubLineItem?.workOrderLineItemId }
                // Compared with equals, so two line item objects that are equal count as the same
                // link even when they are distinct instances.
                val isLinkedLineItemTheSame = previousLineItem == updatedLineItem

                // Branch order matters: a sub line item absent from linkedSubLineItems() counts as
                // a new link whatever it names, so this test runs before the change check.
                // Example: sub line item 7 naming line item 2, with no linked sub line item 7
                // stored, gives LinkServiceTask(line item 2, sub 7).
                if (updatedLineItem != null && previousSubLineItem == null) {
                    return LinkServiceTask(updatedLineItem, updatedSubLineItem)
                } else if (updatedLineItem != null && previousLineItem != null && !isLinkedLineItemTheSame) {
                    // Example: sub line item 7 stored against line item 1 but now naming line item
                    // 2, with both in lineItems(), gives LinkedServiceTaskChanged(line item 1,
                    // line item 2, sub 7).
                    return LinkedServiceTaskChanged(previousLineItem, updatedLineItem, updatedSubLineItem)
                } else if (previousSubLineItem != null && previousLineItem != null && updatedLineItem == null) {
                    // Reached when the stored link resolves but the new one does not. Example: sub
                    // 7 stored against line item 1, now naming an id missing from lineItems(),
                    // gives ServiceTaskUnlinked(line item 1, sub 7).
                    return ServiceTaskUnlinked(previousLineItem, updatedSubLineItem)
                }

                // Returned when the link is unchanged (sub 7 still naming line item 1), when
                // neither the old nor the new link resolves, or when lineItems() is null. getTask
                // never produces ServiceTaskChanged.
                return null
            }
        }
    }
}
