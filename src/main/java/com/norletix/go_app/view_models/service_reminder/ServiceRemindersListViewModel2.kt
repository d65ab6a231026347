/*
 * Drives a paged service reminder list, either for one vehicle or across all vehicles, and turns
 * screen events into state changes and one-shot view events. All screen state lives in one
 * MutableStateFlow, and onEvent maps each incoming event to a state update, a view event, or a
 * coroutine launched in viewModelScope. createServiceReminderFlow builds the paging flow at start,
 * on a filter change and on reload, and each build empties the shared backing list that selection
 * reads from. Batch actions act on remindersForAction, which ShowActionMenu sets. Each wraps its
 * work in batchActionStarted and batchActionCompleted, and the watch, unwatch and snooze actions
 * then send a Reload.
 */
package com.norletix.go_app.view_models.service_reminder

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.delegates.EventFlowEmitter
import com.norletix.go.common.ui.viewmodels.EventFlowViewModel
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.features.service_reminders.list.ServiceRemindersListEvent
import com.norletix.go_app.features.service_reminders.list.ServiceRemindersListState
import com.norletix.go_app.features.service_reminders.list.ServiceRemindersListViewEvent
import com.norletix.go_app.models.service_reminder.ServiceReminder
import com.norletix.go_app.models.service_reminder.ServiceReminderFilter
import com.norletix.go_app.models.service_task.ServiceTask
import com.norletix.go_app.repositories.service_reminder.ServiceReminderRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.usecase.CanResolveServiceReminderByServiceEntryUseCase
import com.norletix.go_app.usecase.CanResolveServiceReminderByWorkOrderUseCase
import com.norletix.go_app.usecase.ConvertServiceRemindersToServiceEntryLineItemUseCase
import com.norletix.go_app.usecase.ConvertServiceRemindersToWorkOrderLineItemUseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import timber.log.Timber
import javax.inject.Inject

/**
 * Works in two modes, chosen once from the saved "vehicle_id" argument: with a vehicle id it lists
 * that vehicle's reminders and loads the vehicle; without one it lists reminders for all vehicles
 * and loads reminder counts.
 */
class ServiceRemindersListViewModel2 @Inject constructor(
    internal val serviceReminderRepository: ServiceReminderRepository,
    private val vehicleRepository: VehicleRepository,
    private val sessionService: SessionService,
    private val convertServiceRemindersToWorkOrderLineItemUseCase: ConvertServiceRemindersToWorkOrderLineItemUseCase,
    private val convertServiceRemindersToServiceEntryLineItemUseCase: ConvertServiceRemindersToServiceEntryLineItemUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel(),
    EventFlowEmitter<ServiceRemindersListViewEvent> {

    /**
     * One-shot view events are passed to this helper, so this class and EventFlowViewModel share a
     * single events stream. This field is declared first so that it exists before any later
     * initializer could send an event.
     */
    private val eventFlowViewModel = EventFlowViewModel<ServiceRemindersListViewEvent>()
    override fun sendEvent(event: ServiceRemindersListViewEvent) {
        eventFlowViewModel.sendEvent(event)
    }
    override val events = eventFlowViewModel.events

    /**
     * Zero, negative or missing ids all become null, which selects the all-vehicles mode. For
     * example, a saved 0 behaves exactly like no argument.
     */
    private val vehicleId = savedStateHandle.get<Int>("vehicle_id")?.takeIf { it > 0 }

    /**
     * Reminders backing the current list, used for selection. Cleared whenever a new
     * reminder flow is created.
     */
    internal val backedServiceRemindersList = ArrayList<ServiceReminder>()
    /**
     * True when every reminder in the backing list is also in the selection; extra selected
     * reminders don't matter. With backing [A, B, C], selection [A, C] gives false and [A, B, C]
     * gives true. If the backing list is empty, this is true for any selection, including an empty
     * one.
     */
    private fun allSelected(selectedReminders: List<ServiceReminder>) =
        selectedReminders.containsAll(backedServiceRemindersList)

    /**
     * Declared after vehicleId and backedServiceRemindersList because createServiceReminderFlow
     * runs inside this initializer and clears that list. Moving it above them would run that code
     * on fields that are not yet initialized. Both "can resolve" flags are computed once from the
     * session account and never recomputed here.
     */
    internal val _state = MutableStateFlow(
        ServiceRemindersListState(
            serviceRemindersFlow = createServiceReminderFlow(vehicleId),
            canResolveByServiceEntry = CanResolveServiceReminderByServiceEntryUseCase(sessionService.account).invoke(),
            canResolveByWorkOrder = CanResolveServiceReminderByWorkOrderUseCase(sessionService.account).invoke()
        )
    )
    /**
     * Read-only view of _state for the UI; every change goes through _state.update in this class.
     */
    val state: StateFlow<ServiceRemindersListState> = _state

    /**
     * The vehicle is fetched only when a vehicle id is present. A failure is only logged, so
     * vehicle stays null and CreateServiceReminder then does nothing.
     */
    init {
        vehicleId?.let { existingVehicleId ->
            flow<Unit> {
                _state.update { it.copy(vehicle = vehicleRepository.getVehicle(existingVehicleId)) }
            }.catch { e -> Timber.e(e) }
                .launchIn(viewModelScope)
        }

        // Returns at once in vehicle mode, so counts are loaded only for the all-vehicles list.
        loadCounts()
    }

    /**
     * Leaves remindersForAction in place on purpose. onStart runs this before the flow body, and
     * the body then reads _state.value.remindersForAction. Clearing it here would hand the use
     * cases and repository calls an empty list.
     */
    private fun batchActionStarted() {
        _state.update {
            it.copy(
                mode = ServiceRemindersListState.ScreenMode.View,
                selectedReminders = emptyList(),
                allSelected = false,
                isLoading = true
            )
        }
    }

    /**
     * Runs from onCompletion, which fires after success and also after catch has handled an error.
     * Loading therefore always ends and the action list is always cleared. showSnoozeActions is
     * not reset here.
     */
    private fun batchActionCompleted() {
        _state.update {
            it.copy(
                mode = ServiceRemindersListState.ScreenMode.View,
                selectedReminders = emptyList(),
                allSelected = false,
                remindersForAction = emptyList(),
                isLoading = false
            )
        }
    }

    /**
     * Each call empties the backing list before building a new flow, so a selection made against
     * the old list is no longer counted as all selected. A null scope in the filter falls back to
     * the repository's DEFAULT_SCOPE. The flow is cached in viewModelScope so the UI can collect
     * it again after a configuration change without reloading pages.
     */
    private fun createServiceReminderFlow(
        vehicleId: Int? = null,
        filter: ServiceReminderFilter = ServiceReminderFilter.All
    ): Flow<PagingData<ServiceRemindersListState.UiModel>> =
        backedServiceRemindersList.clear().let {
            // A vehicle id chooses the vehicle-scoped paged query and its vehicle UI mapping.
            // Otherwise the fleet-wide query and mapping are used. Both get this view model as an
            // argument.
            if (vehicleId != null) serviceReminderRepository.getServiceRemindersPaged(vehicleId, scope = filter.scope?.value ?: ServiceReminderRepository.DEFAULT_SCOPE)
                .vehicleServiceRemindersUiFlow(this)
                .cachedIn(viewModelScope)
            else serviceReminderRepository.getServiceRemindersPaged(filter.scope?.value ?: ServiceReminderRepository.DEFAULT_SCOPE)
                .serviceRemindersUiFlow(this)
                .cachedIn(viewModelScope)
        }

    /**
     * Counts come from a call that takes no filter, so a filter change refreshes them without
     * narrowing them. Errors are only logged, and the previous counts stay in state.
     */
    private fun loadCounts() {
        if (vehicleId != null) return
        flow<Unit> {
            _state.update {
                it.copy(counts = serviceReminderRepository.getServiceReminderCounts())
            }
        }.catch { e -> Timber.e(e) }
            .launchIn(viewModelScope)
    }

    /**
     * A return inside a branch leaves onEvent entirely. A batch action that cannot find a vehicle
     * id therefore changes nothing, not even the loading flag.
     */
    fun onEvent(event: ServiceRemindersListEvent) {
        when (event) {
            is ServiceRemindersListEvent.ToggleMenu -> _state.update { it.copy(displayMenu = !it.displayMenu) }
            is ServiceRemindersListEvent.Close -> when (_state.value.mode) {
                // Only in View mode does Close leave the screen. In Select mode it just drops the
                // selection and goes back to View.
                ServiceRemindersListState.ScreenMode.View -> sendEvent(ServiceRemindersListViewEvent.Close)
                // Leaving Select mode clears the selection and any reminders picked for an action
                // together, so no stale batch can run later.
                ServiceRemindersListState.ScreenMode.Select -> _state.update {
                    it.copy(
                        mode = ServiceRemindersListState.ScreenMode.View,
                        selectedReminders = emptyList(),
                        allSelected = false,
                        remindersForAction = emptyList()
                    )
                }
            }
            is ServiceRemindersListEvent.EnterSelectMode -> _state.update {
                // Entering Select mode keeps any previous selection; it only switches the mode and
                // hides the overflow menu.
                it.copy(
                    mode = ServiceRemindersListState.ScreenMode.Select,
                    displayMenu = false
                )
            }
            is ServiceRemindersListEvent.ServiceReminderSelected -> when (_state.value.mode) {
                // In View mode a tap opens that reminder instead of changing the selection.
                ServiceRemindersListState.ScreenMode.View -> sendEvent(
                    ServiceRemindersListViewEvent.ViewServiceReminder(
                        event.serviceReminder
                    )
                )
                ServiceRemindersListState.ScreenMode.Select -> {
                    // A tap toggles membership, with equality deciding whether the reminder is
                    // already selected.
                    if (_state.value.selectedReminders.contains(event.serviceReminder)) {
                        // filterNot removes every entry equal to the tapped reminder, not only the
                        // first one. allSelected is then recomputed against the backing list.
                        _state.update { oldState ->
                            oldState.selectedReminders.filterNot { it == event.serviceReminder }
                                .let {
                                    oldState.copy(
                                        selectedReminders = it,
                                        allSelected = allSelected(it)
                                    )
                                }
                        }
                    } else {
                        // The tapped reminder is appended to the end. For example, [A] becomes [A,
                        // B], and with backing [A, B] that sets allSelected to true.
                        _state.update { oldState ->
                            (oldState.selectedReminders + listOf(event.serviceReminder))
                                .let {
                                    oldState.copy(
                                        selectedReminders = it,
                                        allSelected = allSelected(it)
                                    )
                                }
                        }
                    }
                }
            }
            is ServiceRemindersListEvent.SelectAll -> backedServiceRemindersList.toCollection(ArrayList()).let {
                // The selection is a fresh copy of the backing list. A later clear() of that list
                // on reload or filter change therefore does not empty the selection stored in
                // state.
                _state.update { oldState ->
                    oldState.copy(
                        displayMenu = false,
                        selectedReminders = it,
                        allSelected = allSelected(it)
                    )
                }
            }
            is ServiceRemindersListEvent.DeselectAll -> _state.update {
                // Clears the selection but stays in Select mode.
                it.copy(
                    displayMenu = false,
                    selectedReminders = emptyList(),
                    allSelected = false
                )
            }
            is ServiceRemindersListEvent.ShowActionMenu -> _state.update {
                // The reminders for a batch come from the event, not from selectedReminders, so
                // the UI decides whether that is the selection or a single row.
                it.copy(remindersForAction = event.serviceReminders)
            }
            is ServiceRemindersListEvent.CloseActionMenu -> _state.update {
                // Closing the menu also hides the snooze sheet. Otherwise showSnoozeActions would
                // stay set the next time the menu opens.
                it.copy(
                    remindersForAction = emptyList(),
                    showSnoozeActions = false
                )
            }
            is ServiceRemindersListEvent.AddToNewWorkOrder -> {
                // The target vehicle comes from the first reminder for the action, falling back to
                // the screen's vehicle; the other reminders' vehicle ids are not checked. For
                // example, on the fleet-wide screen with a first reminder on vehicle 12, the work
                // order is for vehicle 12. If both are null, the event is ignored.
                val vehicleId = (_state.value.remindersForAction.firstOrNull()?.vehicleId
                    ?: this.vehicleId) ?: return

                // The view event carries the converted line items, the account's tax settings and
                // the session user. This code only builds and sends it.
                flow<Unit> {
                    _state.value.remindersForAction.let { reminders ->
                        convertServiceRemindersToWorkOrderLineItemUseCase.convert(reminders)
                    }.also { lineItems ->
                        sendEvent(
                            ServiceRemindersListViewEvent.AddToNewWorkOrder(
                                lineItems = lineItems,
                                vehicleId = vehicleId,
                                taxSettings = sessionService.account.taxSettings,
                                user = sessionService.user
                            )
                        )
                    }
                }.catch { e ->
                    Timber.e(e)
                    // Any failure in conversion or sending is logged and shown as a generic batch
                    // failure toast. onCompletion still resets the loading and selection state.
                    sendEvent(
                        ServiceRemindersListViewEvent.ShowToast(
                            UiText.StringResource(R.string.fragment_service_reminder_list_batch_action_failed)
                        )
                    )
                }.onStart { batchActionStarted() }
                    .onCompletion { batchActionCompleted() }
                    .launchIn(viewModelScope)
            }
            is ServiceRemindersListEvent.AddToExistingWorkOrder ->
                if (event.workOrder == null) {
                    // Without a work order this only asks the view to pick one. remindersForAction
                    // is left as it is, so a later event that carries a work order can still read
                    // it.
                    sendEvent(ServiceRemindersListViewEvent.SelectWorkOrder)
                } else {
                    // The event's work order is read inside the flow body, after the null check
                    // above has already taken the other branch.
                    flow<Unit> {
                        _state.value.remindersForAction.let { reminders ->
                            convertServiceRemindersToWorkOrderLineItemUseCase.convert(reminders)
                        }.also { lineItems ->
                            val workOrder = event.workOrder!!
                            // New line items go after the existing ones, and a null existing list
                            // counts as none. For example, 2 existing plus 3 converted gives 5,
                            // with the new ones last. The updated copy is only sent to the view;
                            // nothing here saves it.
                            val workOrderLineItems = workOrder.workOrderLineItems
                                ?.plus(lineItems) ?: lineItems
                            // Sends the work order copy with the merged line items to the view.
                            sendEvent(
                                ServiceRemindersListViewEvent.AddToExistingWorkOrder(
                                    workOrder = workOrder.copy(
                                        workOrderLineItems = workOrderLineItems
                                    )
                                )
                            )
                        }
                    }.catch { e ->
                        Timber.e(e)
                        sendEvent(
                            ServiceRemindersListViewEvent.ShowToast(
                                UiText.StringResource(R.string.fragment_service_reminder_list_batch_action_failed)
                            )
                        )
                    }.onStart { batchActionStarted() }
                        .onCompletion { batchActionCompleted() }
                        .launchIn(viewModelScope)
                }
            is ServiceRemindersListEvent.AddToNewServiceEntry -> {
                // The vehicle id is chosen the same way as for a new work order: first reminder
                // first, then the screen's vehicle, otherwise the event is ignored.
                val vehicleId = (_state.value.remindersForAction.firstOrNull()?.vehicleId
                    ?: this.vehicleId) ?: return

                // The vehicle is fetched inside the flow. A failed fetch therefore ends in the
                // same failure toast as a failed conversion, and no service entry event is sent.
                flow<Unit> {
                    val reminders = _state.value.remindersForAction
                    convertServiceRemindersToServiceEntryLineItemUseCase.convert(reminders)
                        .also { lineItems ->
                            val vehicle = vehicleRepository.getVehicle(vehicleId)
                            // One service task per reminder, built from the reminder's task id and
                            // name. Two reminders for the same task give two equal entries;
                            // nothing here merges them.
                            val serviceTasks = reminders.map { serviceReminder ->
                                ServiceTask(
                                    id = serviceReminder.serviceTaskId,
                                    name = serviceReminder.serviceTaskName
                                )
                            }

                            // Sends tasks, line items, tax settings and the freshly loaded vehicle
                            // together, so the view gets everything a new entry needs in one
                            // event.
                            sendEvent(
                                ServiceRemindersListViewEvent.AddToNewServiceEntry(
                                    serviceTasks = serviceTasks,
                                    serviceEntryLineItems = lineItems,
                                    taxSettings = sessionService.account.taxSettings,
                                    vehicle = vehicle
                                )
                            )
                        }
                }.catch { e ->
                    Timber.e(e)
                    sendEvent(
                        ServiceRemindersListViewEvent.ShowToast(
                            UiText.StringResource(R.string.fragment_service_reminder_list_batch_action_failed)
                        )
                    )
                }.onStart { batchActionStarted() }
                    .onCompletion { batchActionCompleted() }
                    .launchIn(viewModelScope)
            }
            is ServiceRemindersListEvent.AddToExistingServiceEntry -> {
                // The vehicle id is resolved before the null check below. If none can be found,
                // even the request to pick a service entry is skipped.
                val vehicleId = (_state.value.remindersForAction.firstOrNull()?.vehicleId
                    ?: this.vehicleId) ?: return

                // Works in two steps, like the existing work order action: first ask the view to
                // choose, then a later event carries the chosen entry.
                if (event.serviceEntry == null) {
                    // The chosen vehicle id is passed along, so the choice can be limited to that
                    // vehicle's entries.
                    sendEvent(ServiceRemindersListViewEvent.SelectServiceEntry(vehicleId))
                } else {
                    // The service entry is read inside the flow body, after the null check above
                    // has already taken the other branch.
                    flow<Unit> {
                        _state.value.remindersForAction.let { reminders ->
                            convertServiceRemindersToServiceEntryLineItemUseCase.convert(reminders)
                        }.also { lineItems ->
                            val serviceEntry = event.serviceEntry!!
                            // Converted items are appended after the entry's existing items, and a
                            // null existing list counts as empty. The result is only sent to the
                            // view as a copy.
                            val serviceEntryLineItems = serviceEntry.serviceEntryLineItems
                                ?.plus(lineItems) ?: lineItems
                            sendEvent(
                                ServiceRemindersListViewEvent.AddToExistingServiceEntry(
                                    serviceEntry = serviceEntry.copy(
                                        serviceEntryLineItems = serviceEntryLineItems
                                    )
                                )
                            )
                        }
                    }.catch { e ->
                        Timber.e(e)
                        sendEvent(
                            ServiceRemindersListViewEvent.ShowToast(
                                UiText.StringResource(R.string.fragment_service_reminder_list_batch_action_failed)
                            )
                        )
                    }.onStart { batchActionStarted() }
                        .onCompletion { batchActionCompleted() }
                        .launchIn(viewModelScope)
                }
            }
            is ServiceRemindersListEvent.StartWatchingReminder -> {
                // The requests run as async jobs in viewModelScope, which uses a supervisor job,
                // so one failing request does not cancel the others. awaitAll throws the first
                // failure, which sends the failure toast. If no reminder has an id, the list is
                // empty, awaitAll returns at once and the success toast is still shown.
                flow<Unit> {
                    // One concurrent request per reminder with an id; wait for all of them.
                    _state.value.remindersForAction.mapNotNull { serviceReminder ->
                        serviceReminder.id?.let { serviceReminderId ->
                            viewModelScope.async {
                                // collect() drains the repository flow so that the request has
                                // finished before the job completes.
                                serviceReminderRepository.startWatchingServiceReminder(serviceReminderId)
                                    .collect()
                            }
                        }
                    }.awaitAll()

                    // Reached only after every request has finished without an exception.
                    sendEvent(
                        ServiceRemindersListViewEvent.ShowToast(
                            UiText.StringResource(R.string.fragment_service_reminder_list_batch_watch_succeeded)
                        )
                    )
                }.catch { e ->
                    Timber.e(e)
                    sendEvent(
                        ServiceRemindersListViewEvent.ShowToast(
                            UiText.StringResource(R.string.fragment_service_reminder_list_batch_watch_failed)
                        )
                    )
                }.onStart { batchActionStarted() }
                    .onCompletion {
                        // The batch state is reset before the reload, so the rebuilt list starts
                        // with no selection and no action list.
                        batchActionCompleted()
                        // Reload rebuilds the paging flow with the current filter and refreshes
                        // counts, so the list shows the new watch state whether the batch
                        // succeeded or failed.
                        onEvent(ServiceRemindersListEvent.Reload)
                    }.launchIn(viewModelScope)
            }

            is ServiceRemindersListEvent.StopWatchingReminder -> {
                // Works the same way as watching: skips reminders without ids, waits for all
                // requests, and shows a failure toast on the first exception.
                flow<Unit> {
                    // One concurrent request per reminder with an id; wait for all of them.
                    _state.value.remindersForAction.mapNotNull { serviceReminder ->
                        serviceReminder.id?.let { serviceReminderId ->
                            viewModelScope.async {
                                // Each request's flow is drained before its job counts as done.
                                serviceReminderRepository.stopWatchingServiceReminder(serviceReminderId)
                                    .collect()
                            }
                        }
                    }.awaitAll()
                    // Reached only after every stop-watching request has finished without an
                    // exception.
                    sendEvent(
                        ServiceRemindersListViewEvent.ShowToast(
                            UiText.StringResource(R.string.fragment_service_reminder_list_batch_unwatch_succeeded)
                        )
                    )
                }.catch { e ->
                    Timber.e(e)
                    sendEvent(
                        ServiceRemindersListViewEvent.ShowToast(
                            UiText.StringResource(R.string.fragment_service_reminder_list_batch_unwatch_failed)
                        )
                    )
                }.onStart { batchActionStarted() }
                    .onCompletion {
                        // The batch state is reset before the reload rebuilds the list and counts.
                        batchActionCompleted()
                        onEvent(ServiceRemindersListEvent.Reload)
                    }
                    .launchIn(viewModelScope)
            }

            is ServiceRemindersListEvent.ShowReminderSheet -> _state.update { it.copy(showSnoozeActions = true) }
            is ServiceRemindersListEvent.SnoozeReminder -> {
                // Unlike the watch actions, each job calls the repository's snooze directly
                // without collecting a flow. Failures still surface through awaitAll.
                flow<Unit> {
                    // One concurrent request per reminder with an id; wait for all of them.
                    _state.value.remindersForAction.mapNotNull { serviceReminder ->
                        serviceReminder.id?.let { serviceReminderId ->
                            viewModelScope.async {
                                // Every reminder is snoozed by the same period from the event.
                                serviceReminderRepository.snoozeServiceReminder(
                                    id = serviceReminderId,
                                    period = event.period,
                                )

                            }
                        }
                    }.awaitAll()
                    // Reached only after every snooze call has returned without an exception.
                    sendEvent(
                        ServiceRemindersListViewEvent.ShowToast(
                            UiText.StringResource(R.string.fragment_service_reminder_list_batch_snooze_succeeded)
                        )
                    )
                }.catch { e ->
                    Timber.e(e)
                    sendEvent(
                        ServiceRemindersListViewEvent.ShowToast(
                            UiText.StringResource(R.string.fragment_service_reminder_list_batch_snooze_failed)
                        )
                    )
                }.onStart { batchActionStarted() }
                    .onCompletion {
                        // The batch state is reset and the list is reloaded, so snoozed reminders
                        // show their new state under the current filter.
                        batchActionCompleted()
                        onEvent(ServiceRemindersListEvent.Reload)
                    }
                    .launchIn(viewModelScope)
            }

            is ServiceRemindersListEvent.SelectRemindersOfVehicles -> {
                // Adds every reminder of that vehicle from the backing list to the current
                // selection. Reminders of that vehicle that are not yet loaded are not added.
                _state.update { oldState ->
                    val newReminders = backedServiceRemindersList.filter { reminder ->
                        reminder.vehicleId == event.vehicleId
                    }
                    // distinct() keeps reminders that were already selected from being counted
                    // twice. For example, selected [A] with backing A and B on vehicle 1 and C on
                    // vehicle 2: selecting vehicle 1 gives [A, B], not [A, A, B].
                    val selected = (oldState.selectedReminders + newReminders).distinct()
                    oldState.copy(
                        displayMenu = false,
                        selectedReminders = selected,
                        allSelected = allSelected(selected)
                    )
                }
            }

            is ServiceRemindersListEvent.DeselectRemindersOfVehicles -> {
                // Removes every selected reminder of that vehicle, including any that are no
                // longer in the backing list.
                _state.update { oldState ->
                    val selected = oldState.selectedReminders
                        .filterNot { reminder ->
                            reminder.vehicleId == event.vehicleId
                        }
                    oldState.copy(
                        displayMenu = false,
                        selectedReminders = selected,
                        allSelected = allSelected(selected)
                    )
                }
            }

            is ServiceRemindersListEvent.SetFilter -> _state.update {
                // A new filter means a new list and a cleared backing list, so the selection and
                // the action list are cleared with it to avoid pointing at reminders that may no
                // longer be shown. The update returns Unit; let only runs loadCounts afterwards.
                it.copy(
                    serviceRemindersFlow = createServiceReminderFlow(vehicleId, event.filter),
                    displayMenu = false,
                    selectedReminders = emptyList(),
                    allSelected = false,
                    remindersForAction = emptyList(),
                    filter = event.filter
                )
            }.let { loadCounts() }

            is ServiceRemindersListEvent.CreateServiceReminder -> {
                // Does nothing until the vehicle has loaded, which happens only in vehicle mode
                // and only if the fetch in init succeeded.
                _state.value.vehicle?.let { vehicle ->
                    sendEvent(
                        ServiceRemindersListViewEvent.GoToServiceReminderForm(vehicle = vehicle)
                    )
                }
            }

            is ServiceRemindersListEvent.Reload -> _state.update {
                // Rebuilds the flow with the filter already in state. The selection is kept while
                // the backing list is cleared, so allSelected is not recomputed until the
                // selection next changes.
                it.copy(serviceRemindersFlow = createServiceReminderFlow(vehicleId, it.filter))
            }.let { loadCounts() }
        }
    }
}
