/*
 * Drives the edit form for one labor sub line item of a work order. At construction it reads the
 * sub line item, the vehicle, the work order and some flags from SavedStateHandle, and builds a
 * single MutableStateFlow of screen state, which the UI reads through state. UI input arrives
 * through onEvent. Each event either replaces parts of that state with fresh copies of the
 * editable sub line item and time entry, or emits one-shot view events such as Dismiss, Save,
 * Delete or ShowToast through the delegated emitter. Changing the linked service runs
 * repository-backed link use cases, then recomputes expected labor hours: the service task's
 * expected hours minus the hours already logged on that line item.
 */
package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.labor

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.global.utils.coroutines.run
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.delegates.EventFlowEmitter
import com.norletix.go.common.ui.viewmodels.EventFlowViewModel
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatToServerTimestamp
import com.norletix.go_app.extensions.parseNumber
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.labor.LaborWorkOrderSubLineItemFormScreenEvent
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.labor.LaborWorkOrderSubLineItemFormScreenState
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.labor.LaborWorkOrderSubLineItemFormScreenViewEvent
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.shared.state.WorkOrderSubLineItemFormScreenDialog
import com.norletix.go_app.features.work_orders.util.LaborHoursTracker
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_labor_time_entry.WorkOrderLaborTimeEntry
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.repositories.service_task.ServiceTaskRepository
import com.norletix.go_app.repositories.work_order.WorkOrderRepository
import com.norletix.go_app.usecase.ChangeLinkedSubLineItemUseCase
import com.norletix.go_app.usecase.LinkSubLineItemUseCase
import com.norletix.go_app.usecase.UnLinkSubLineItemUseCase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import timber.log.Timber
import javax.inject.Inject

/**
 * Navigation arguments come from SavedStateHandle and account, user and permission data from
 * SessionService. sendEvent comes from the EventFlowViewModel delegate, so view events such as
 * Dismiss are never stored in state.
 */
class LaborWorkOrderSubLineItemFormViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    sessionService: SessionService,
    private val workOrderRepository: WorkOrderRepository,
    private val serviceTaskRepository: ServiceTaskRepository,
    private val laborHoursTracker: LaborHoursTracker,
) : ViewModel(), EventFlowEmitter<LaborWorkOrderSubLineItemFormScreenViewEvent> by EventFlowViewModel() {
    /**
     * A missing argument throws through error(), so the view model cannot be built without it.
     * This unmodified item is also sent as originalSubLineItem on a confirmed delete.
     */
    val originalWorkOrderSubLineItem: WorkOrderSubLineItem =
        savedStateHandle.get<WorkOrderSubLineItem>("com.norletix.go_app.work_order_sub_line_item")
            ?: error("Work order subLine item is null")
    /**
     * Used here only to decide canViewCosts from the vehicle's read permission on cost
     * information.
     */
    val vehicle: Vehicle = savedStateHandle.get<Vehicle>("vehicle")
        ?: error("Vehicle is null")
    /**
     * Unlike the other arguments, a missing value is not an error and falls back to false.
     */
    private val isClockingOut: Boolean = savedStateHandle.get<Boolean>("is_clocking_out") ?: false

    /**
     * This is the time log stored under the sub line item's own itemId. When it is null,
     * showSetLaborTimeEntry starts false, editableWorkOrderLaborTimeEntry starts null and no hours
     * are derived at init.
     */
    private val originalWorkOrderLaborTimeEntry: WorkOrderLaborTimeEntry? =
        originalWorkOrderSubLineItem.timeLog(originalWorkOrderSubLineItem.itemId)

    /**
     * Both canChangeContact and canManageLabor come from the same WORK_ORDERS_LABOR_TIME_ENTRIES
     * update permission. A missing work order, can_edit_linked_service flag or session user throws
     * while the state is built.
     */
    private val _state: MutableStateFlow<LaborWorkOrderSubLineItemFormScreenState> =
        MutableStateFlow(
            LaborWorkOrderSubLineItemFormScreenState(
                account = sessionService.account,
                workOrder = savedStateHandle.get<WorkOrder>("com.norletix.go_app.work_order")
                    ?: error("Work order is null"),
                originalWorkOrderLaborTimeEntry = originalWorkOrderLaborTimeEntry,
                editableSubLineItem = originalWorkOrderSubLineItem.copy().apply {
                    // The unit cost falls back to the part's unit cost only when it is null, so an
                    // existing value, including 0.0, is kept.
                    if (unitCost == null) {
                        unitCost = part?.unitCost
                    }
                },
                editableWorkOrderLaborTimeEntry = originalWorkOrderLaborTimeEntry?.copy(),
                canEditLinkedService = savedStateHandle.get<Boolean>("can_edit_linked_service") ?: error("canEditLinkedService is null"),
                canChangeContact = sessionService.account.canUpdate(PermissionTypes.WORK_ORDERS_LABOR_TIME_ENTRIES),
                currencySymbol = sessionService.account.currencySymbol,
                showExpectedLaborHours = sessionService.account.shouldShowExpectedLaborHours,
                canManageLabor = sessionService.account.canUpdate(PermissionTypes.WORK_ORDERS_LABOR_TIME_ENTRIES),
                canViewCosts = vehicle.canRead(PermissionTypes.WORK_ORDERS_COST_INFORMATION),
                user = sessionService.user ?: error("User is null"),
                isClockingOut = isClockingOut,
                showSetLaborTimeEntry = originalWorkOrderLaborTimeEntry != null,
            )
        )
    /**
     * Read-only view of _state. All writes go through _state.update inside this class.
     */
    val state: StateFlow<LaborWorkOrderSubLineItemFormScreenState> = _state.asStateFlow()

    /**
     * Expected hours are requested through the run helper first. Hours are then derived at once
     * from any existing time entry.
     */
    init {
        populateExpectedLaborHours()
        calculateHoursIfHasTimeLog()
    }

    /**
     * Does nothing when there is no editable time entry. Otherwise it derives quantity from the
     * entry on a fresh copy of the sub line item and shows it as formatted hours text, or null
     * text when quantity stays null.
     */
    private fun calculateHoursIfHasTimeLog() {
        state.value.editableWorkOrderLaborTimeEntry?.let { editableWorkOrderLaborTimeEntry ->
            // Derive the hours from the current time entry.
            _state.update { currentState ->
                val newEditableSubLineItem = currentState.editableSubLineItem.copy()

                // calculateQuantity changes the copy in place, so it has to run before that copy
                // is placed into the new state.
                newEditableSubLineItem.calculateQuantity(editableWorkOrderLaborTimeEntry)

                currentState.copy(
                    editableSubLineItem = newEditableSubLineItem,
                    hours = newEditableSubLineItem.quantity?.formatNumber(),
                )
            }
        }
    }

    private fun populateExpectedLaborHours() {
        // The run helper handles loading on start and completion, and logs errors without telling
        // the user.
        viewModelScope.run {
            onStart {
                _state.update { it.copy(isLoading = true) }
            }
            work {
                // This finds the work order line item whose id matches the original sub line
                // item's workOrderLineItemId. It is null when the work order has no line items or
                // none match.
                val lineItem = state.value.workOrder.lineItems()
                    ?.find { it.id == originalWorkOrderSubLineItem.workOrderLineItemId }

                // Only a linked line item of SERVICE_TASK type with an itemId triggers the
                // repository lookup. Any other link, or no link, leaves expectedHours as it was.
                state.value.linkedLineItem?.let { linkedLineItem ->
                    if (linkedLineItem.itemType == WorkOrderLineItem.ItemType.SERVICE_TASK.itemType) {
                        linkedLineItem.itemId?.let { itemId ->
                            val serviceTask = serviceTaskRepository.get(itemId)

                            // The remaining expected hours are the service task's expected hours
                            // minus hours already logged on the line item, leaving this sub line
                            // item out, and never go below zero. For example, 5.0 expected with
                            // 3.5 logged gives 1.5, while 6.0 logged gives 0.0. A task without
                            // expected hours sets expectedHours to null.
                            _state.update { currentState ->
                                currentState.copy(
                                    expectedHours = serviceTask.expectedLaborHours?.let { expectedLaborHours ->
                                        val hours = laborHoursTracker.currentHoursForLineItem(
                                            lineItem = lineItem,
                                            subLineItemToIgnore = state.value.editableSubLineItem,
                                        )
                                        (expectedLaborHours - hours).coerceAtLeast(0.0)
                                    },
                                )
                            }
                        }
                    }
                }
            }
            onComplete {
                _state.update { it.copy(isLoading = false) }
            }
            // Failures here are only logged. No toast or dialog is shown.
            onError { throwable ->
                Timber.w(throwable, "Error occurred on populateExpectedLaborHours()")
            }
        }
    }

    /**
     * The start and end times are taken from the original entry when one existed, so turning the
     * time entry off and on again brings back the original times. Without an original entry, both
     * are null.
     */
    private fun addTimeEntry() {
        val timeEntry = WorkOrderLaborTimeEntry(
            contactId = originalWorkOrderSubLineItem.contact?.id,
            startedAt = originalWorkOrderLaborTimeEntry?.startedAt,
            endedAt = originalWorkOrderLaborTimeEntry?.endedAt,
        )

        _state.update { currentState ->
            currentState.copy(
                editableWorkOrderLaborTimeEntry = timeEntry,
                editableSubLineItem = currentState.editableSubLineItem.copy().also {
                    // Attaching the entry to the copied sub line item means the saved item carries
                    // the new time log.
                    it.updateTimeLog(timeEntry)
                },
            )
        }
    }

    /**
     * update is inline, so the return inside it exits removeTimeEntry itself. When the editable
     * entry has no id, state stays exactly as it was, apart from the flag the caller has already
     * set.
     */
    private fun removeTimeEntry() {
        _state.update { currentState ->
            val logId = currentState.editableWorkOrderLaborTimeEntry?.id ?: return
            currentState.copy(
                editableWorkOrderLaborTimeEntry = null,
                editableSubLineItem = currentState.editableSubLineItem.copy().also {
                    // The log is removed by the editable entry's id, and hours text is cleared
                    // alongside it.
                    it.removeTimeLog(logId)
                },
                hours = null,
            )
        }
    }

    /**
     * Single entry point for screen events. Each branch either updates _state or calls sendEvent;
     * only ChangeLinkedServiceTask goes through the run helper.
     */
    fun onEvent(event: LaborWorkOrderSubLineItemFormScreenEvent) {
        when (event) {
            is LaborWorkOrderSubLineItemFormScreenEvent.BackClicked -> {
                // Dismisses at once when nothing was edited or the user confirmed. Otherwise it
                // shows CancelDialog, and the dialog's confirmation comes back as BackClicked with
                // confirmed set.
                if (!state.value.didEditForm || event.confirmed) {
                    sendEvent(LaborWorkOrderSubLineItemFormScreenViewEvent.Dismiss)
                } else {
                    _state.update { currentState ->
                        currentState.copy(dialogState = WorkOrderSubLineItemFormScreenDialog.CancelDialog)
                    }
                }
            }

            is LaborWorkOrderSubLineItemFormScreenEvent.UpdateHours -> {
                // Blank input counts as a quantity of 0.0. The raw text is kept in hours so the
                // field shows exactly what was typed, while the parsed value, which may be null,
                // goes into quantity.
                val hours: Double? =
                    if (event.hours.isNullOrBlank()) 0.0 else event.hours.parseNumber()

                _state.update { currentState ->
                    val newState = state.value
                    currentState.copy(
                        hours = event.hours,
                        didEditForm = true,
                        editableSubLineItem = newState.editableSubLineItem.copy(
                            quantity = hours
                        ),
                    )
                }
            }

            is LaborWorkOrderSubLineItemFormScreenEvent.UpdateUnitCost -> {
                // Same as hours: blank text becomes a unit cost of 0.0, and the typed text stays
                // in unitCost for display.
                val unitCost: Double? =
                    if (event.unitCost.isNullOrBlank()) 0.0 else event.unitCost.parseNumber()

                _state.update { currentState ->
                    val newState = state.value
                    currentState.copy(
                        unitCost = event.unitCost,
                        didEditForm = true,
                        editableSubLineItem = newState.editableSubLineItem.copy(
                            unitCost = unitCost
                        )
                    )
                }
            }

            is LaborWorkOrderSubLineItemFormScreenEvent.UpdateNote -> {
                // The note is stored as the sub line item's description.
                _state.update { currentState ->
                    currentState.copy(
                        didEditForm = true,
                        editableSubLineItem = state.value.editableSubLineItem.copy(
                            description = event.note,
                        )
                    )
                }
            }

            is LaborWorkOrderSubLineItemFormScreenEvent.SelectContact -> {
                // Only asks the screen to open a contact picker. The chosen contact comes back as
                // ChangeContact.
                sendEvent(LaborWorkOrderSubLineItemFormScreenViewEvent.SelectContact)
            }

            is LaborWorkOrderSubLineItemFormScreenEvent.ChangeContact -> {
                // changeFromLabor builds the sub line item for the new contact from the current
                // item and its linked line item. The current description is copied back onto it.
                // The shown unit cost becomes the contact's hourly rate, or null text when the
                // contact has no rate.
                _state.update { currentState ->
                    currentState.copy(
                        editableSubLineItem = WorkOrderSubLineItem.changeFromLabor(
                            newContact = event.contact,
                            oldSubLineItem = state.value.editableSubLineItem,
                            parentLineItem = state.value.linkedLineItem,
                        ).copy(
                            description = state.value.editableSubLineItem.description,
                        ),
                        unitCost = event.contact.hourlyLaborRate?.formatNumber(),
                        didEditForm = true,
                    )
                }
            }

            is LaborWorkOrderSubLineItemFormScreenEvent.SelectLinkedService -> {
                // Sends all work order line items, or an empty list when there are none, along
                // with the current link so the picker can preselect it.
                sendEvent(
                    LaborWorkOrderSubLineItemFormScreenViewEvent.SelectLinkedService(
                        lineItems = state.value.workOrder.lineItems() ?: emptyList(),
                        selectedServiceTask = state.value.linkedLineItem,
                    )
                )
            }

            is LaborWorkOrderSubLineItemFormScreenEvent.DismissDialog -> {
                _state.update { currentState ->
                    currentState.copy(dialogState = null)
                }
            }

            is LaborWorkOrderSubLineItemFormScreenEvent.ChangeLinkedServiceTask -> {
                // The server-side link change runs first, then the local link and expected hours
                // are updated in the same work block.
                viewModelScope.run {

                    onStart {
                        _state.update {
                            it.copy(isLoading = true)
                        }
                    }

                    work {
                        val workOrderId = state.value.workOrder.id
                        val subLineItem = state.value.editableSubLineItem
                        // When either the work order id or the sub line item id is null, no use
                        // case runs, but the local link below is still applied.
                        val subLineItemId = subLineItem.id.intValue()

                        if (subLineItemId != null && workOrderId != null) {
                            // Only one branch runs, checked in this order: unlink when the link is
                            // cleared and one exists, link when there was none, otherwise change
                            // when the linked line item id differs from the picked line item's.
                            val shouldUnlinkSubLineItem =
                                event.lineItem == null && subLineItem.workOrderLineItemId != null
                            val shouldLinkSubLineItem =
                                event.lineItem != null && subLineItem.workOrderLineItemId == null
                            val shouldChangeLinkedSubLineItem =
                                event.lineItem != null && subLineItem.workOrderLineItemId != event.lineItem?.id

                            if (shouldUnlinkSubLineItem) {
                                UnLinkSubLineItemUseCase(
                                    workOrderId = workOrderId,
                                    subLineItemId = subLineItemId,
                                    workOrderRepository = workOrderRepository
                                )()
                            } else if (shouldLinkSubLineItem) {
                                // return@work ends the whole work block, so when the picked line
                                // item's id yields no int, neither the local link nor
                                // expectedHours is updated.
                                val lineItemId = event.lineItem?.id?.intValue() ?: return@work
                                LinkSubLineItemUseCase(
                                    workOrderId = workOrderId,
                                    subLineItemId = subLineItemId,
                                    linkedLineItemId = lineItemId,
                                    workOrderRepository = workOrderRepository,
                                )()
                            } else if (shouldChangeLinkedSubLineItem) {
                                // For example, a sub line item linked to line item 4 with line
                                // item 7 picked runs the change use case.
                                val lineItemId = event.lineItem?.id?.intValue() ?: return@work
                                ChangeLinkedSubLineItemUseCase(
                                    workOrderId = workOrderId,
                                    subLineItemId = subLineItemId,
                                    linkedLineItemId = lineItemId,
                                    workOrderRepository = workOrderRepository,
                                )()
                            }
                        }

                        // The picked line item is linked on the sub line item held in state. The
                        // service task is then looked up from state.value.linkedLineItem, and a
                        // null link or itemId leaves it null.
                        state.value.editableSubLineItem.linkLineItem(event.lineItem)
                        val serviceTask = state.value.linkedLineItem?.itemId?.let { itemId ->
                            serviceTaskRepository.get(itemId.toInt())
                        }
                        _state.update { currentState ->
                            currentState.copy(
                                didEditForm = true,
                                editableSubLineItem = state.value.editableSubLineItem,
                                expectedHours = serviceTask?.expectedLaborHours?.let {
                                    // Uses the same formula as populateExpectedLaborHours, floored
                                    // at zero, but passes the linked line item from state rather
                                    // than one looked up by the original id.
                                    val hours =
                                        laborHoursTracker.currentHoursForLineItem(
                                            lineItem = state.value.linkedLineItem,
                                            subLineItemToIgnore = state.value.editableSubLineItem,
                                        )
                                    (it - hours).coerceAtLeast(0.0)
                                },
                            )
                        }
                    }
                    onComplete {
                        _state.update {
                            it.copy(isLoading = false)
                        }
                    }
                    // Any exception from the use cases or the repository lookup shows the
                    // failed-to-link toast.
                    onError {
                        sendEvent(
                            LaborWorkOrderSubLineItemFormScreenViewEvent.ShowToast(
                                UiText.StringResource(R.string.fragment_work_order_sub_line_item_details_form_failed_to_link_to_service),
                            )
                        )
                    }
                }
            }

            is LaborWorkOrderSubLineItemFormScreenEvent.Save -> {
                // The edited item is sent for saving before the dismiss event, with no validation
                // here.
                sendEvent(LaborWorkOrderSubLineItemFormScreenViewEvent.Save(state.value.editableSubLineItem))
                sendEvent(LaborWorkOrderSubLineItemFormScreenViewEvent.Dismiss)
            }

            is LaborWorkOrderSubLineItemFormScreenEvent.TappedDisabledHours ->
                _state.update { currentState ->
                    currentState.copy(
                        dialogState = WorkOrderSubLineItemFormScreenDialog.HoursDisabled,
                    )
                }

            is LaborWorkOrderSubLineItemFormScreenEvent.UpdateLaborStartTime -> {
                // Ignored when there is no editable time entry. A null date clears startedAt.
                state.value.editableWorkOrderLaborTimeEntry?.let { editableWorkOrderLaborTimeEntry ->
                    _state.update { currentState ->
                        val newEditableTimeEntry = editableWorkOrderLaborTimeEntry.copy(
                            startedAt = event.date?.formatToServerTimestamp(),
                        )
                        // updateTimeLog runs before calculateQuantity, so both the stored log and
                        // the quantity reflect the new start time, and hours text is refreshed
                        // from that quantity.
                        val newEditableSubLineItem = currentState.editableSubLineItem.copy()
                        newEditableSubLineItem.updateTimeLog(newEditableTimeEntry)
                        newEditableSubLineItem.calculateQuantity(newEditableTimeEntry)

                        currentState.copy(
                            editableSubLineItem = newEditableSubLineItem,
                            editableWorkOrderLaborTimeEntry = newEditableTimeEntry,
                            hours = newEditableSubLineItem.quantity?.formatNumber(),
                            didEditForm = true,
                        )
                    }
                }
            }

            is LaborWorkOrderSubLineItemFormScreenEvent.UpdateLaborEndTime -> {
                // Mirrors the start time branch for endedAt. A null date clears the end time.
                state.value.editableWorkOrderLaborTimeEntry?.let { editableWorkOrderLaborTimeEntry ->
                    _state.update { currentState ->
                        val newEditableTimeEntry = editableWorkOrderLaborTimeEntry.copy(
                            endedAt = event.date?.formatToServerTimestamp(),
                        )
                        // Same order as the start time branch: store the log, then recompute
                        // quantity and hours.
                        val newEditableSubLineItem = currentState.editableSubLineItem.copy()
                        newEditableSubLineItem.updateTimeLog(newEditableTimeEntry)
                        newEditableSubLineItem.calculateQuantity(newEditableTimeEntry)

                        currentState.copy(
                            editableSubLineItem = newEditableSubLineItem,
                            editableWorkOrderLaborTimeEntry = newEditableTimeEntry,
                            hours = newEditableSubLineItem.quantity?.formatNumber(),
                            didEditForm = true,
                        )
                    }
                }
            }

            is LaborWorkOrderSubLineItemFormScreenEvent.UpdateSetLaborTimeEntry -> {
                // The toggle is saved before the entry is added or removed, so it changes even
                // when removeTimeEntry leaves the rest of the state untouched.
                _state.update { currentState ->
                    currentState.copy(
                        showSetLaborTimeEntry = event.value,
                    )
                }
                when (event.value) {
                    true -> {
                        // addTimeEntry must come first, because calculateHoursIfHasTimeLog only
                        // acts once an editable entry exists.
                        addTimeEntry()
                        calculateHoursIfHasTimeLog()
                    }

                    false -> removeTimeEntry()
                }
            }

            is LaborWorkOrderSubLineItemFormScreenEvent.Delete -> {
                // The permission check comes before the confirmation, so without canChangeTimeLog
                // only DeleteDisabled is shown, even for a confirmed delete.
                if (!state.value.canChangeTimeLog) {
                    _state.update { currentState ->
                        currentState.copy(dialogState = WorkOrderSubLineItemFormScreenDialog.DeleteDisabled)
                    }
                } else if (event.confirmed) {
                    // Sends both the edited and the original sub line item, then dismisses.
                    sendEvent(
                        LaborWorkOrderSubLineItemFormScreenViewEvent.Delete(
                            subLineItem = state.value.editableSubLineItem,
                            originalSubLineItem = originalWorkOrderSubLineItem,
                        )
                    )
                    sendEvent(LaborWorkOrderSubLineItemFormScreenViewEvent.Dismiss)
                } else {
                    // An unconfirmed delete opens ConfirmDelete, and the dialog's answer returns
                    // as Delete with confirmed set.
                    _state.update { currentState ->
                        currentState.copy(dialogState = WorkOrderSubLineItemFormScreenDialog.ConfirmDelete)
                    }
                }
            }
        }
    }
}
