/*
 * Drives the service reminder detail screen. loadServiceReminder fetches the reminder and then its
 * vehicle on the IO dispatcher, works out button, status and interval data, publishes it as a
 * UiState through LiveData, and then emits a Loaded event. Tap handlers read the reminder and
 * vehicle stored by that load and return early while either is missing. They answer by posting
 * one-shot Events for navigation and messages, or by placing a BottomSheet in the UiState. Watch,
 * unwatch and snooze call the repository and then reload the reminder by its stored id. Two
 * ServiceReminder extension functions at the end turn due dates and meter readings into the status
 * and remaining text shown for each interval.
 */
package com.norletix.go_app.features.service_reminders.detail


import org.threeten.bp.OffsetDateTime
import org.threeten.bp.Period

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norletix.go.common.extensions.toOffsetDateTimeOrNull
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.model.TaxSettings
import com.norletix.go.common.model.User
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.R
import com.norletix.go_app.extensions.canCreateComment
import com.norletix.go_app.extensions.formatTo
import com.norletix.go_app.features.service_reminders.DisplayStatus
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.service_entry_line_item.ServiceEntryLineItem
import com.norletix.go_app.models.service_reminder.IncompleteWorkOrder
import com.norletix.go_app.models.service_reminder.ServiceReminder
import com.norletix.go_app.models.service_task.ServiceTask
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.repositories.service_reminder.ServiceReminderRepository
import com.norletix.go_app.repositories.service_task.ServiceTaskRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.usecase.CanResolveServiceReminderByServiceEntryUseCase
import com.norletix.go_app.usecase.CanResolveServiceReminderByWorkOrderUseCase
import com.norletix.go_app.usecase.CanResolveServiceReminderUseCase
import com.norletix.go_app.usecase.CanUpdateServiceReminderUseCase
import com.norletix.go_app.usecase.ConvertServiceRemindersToServiceEntryLineItemUseCase
import com.norletix.go_app.usecase.ConvertServiceRemindersToWorkOrderLineItemUseCase
import com.norletix.go_app.usecase.DisplayServiceReminderStatusUseCase
import com.norletix.go_app.util.singularevent.LiveSingularEvent
import com.norletix.go_app.util.singularevent.MutableLiveSingularEvent

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber
import com.norletix.go_app.extensions.formatNumber
import com.norletix.go_app.extensions.toPrettyDuration
import kotlin.math.abs
import com.norletix.go_app.features.service_reminders.detail.ServiceReminderDetailScreenViewModel.IntervalStatus
import javax.inject.Inject

/**
 * Holds no reminder data until loadServiceReminder runs. Every later action depends on the state
 * that call fills in.
 */
class ServiceReminderDetailScreenViewModel @Inject constructor(
    private val serviceReminderRepository: ServiceReminderRepository,
    val vehicleRepository: VehicleRepository,
    private val serviceTaskRepository: ServiceTaskRepository,
    val sessionService: SessionService,
    private val convertServiceRemindersToWorkOrderLineItemUseCase: ConvertServiceRemindersToWorkOrderLineItemUseCase,
    private val convertServiceRemindersToServiceEntryLineItemUseCase: ConvertServiceRemindersToServiceEntryLineItemUseCase,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Set only after the repository returns a reminder. Tap handlers treat null as "not loaded
     * yet" and do nothing.
     */
    var serviceReminder: ServiceReminder? = null
        private set
    /**
     * Recorded before the fetch starts, so watch, unwatch and snooze can still reload by id even
     * when the first load failed.
     */
    private var serviceReminderId: Int? = null
    /**
     * Set only after the vehicle lookup succeeds. Handlers that need a vehicle id return early
     * while it is null.
     */
    var vehicle: Vehicle? = null
        private set

    /**
     * Repository calls run on this dispatcher, so state written from those coroutines must use
     * postValue rather than value.
     */
    private val dispatcher = Dispatchers.IO

    /**
     * First holds the service task name and second holds the vehicle name. Either can be null.
     */
    private val _title = MutableLiveData<Pair<String?, String?>>()
    val title: LiveData<Pair<String?, String?>> = _title

    /**
     * Starts in the loading state. A failed load returns before replacing it, so the loading flag
     * stays set.
     */
    private val _uiState = MutableLiveData(UiState(isLoading = true))
    val uiState: LiveData<UiState> = _uiState

    /**
     * One-shot events for navigation and messages, kept apart from the screen state.
     */
    private val _events = MutableLiveSingularEvent<Event>()
    val events: LiveSingularEvent<Event> = _events

    private val _canEdit = MutableLiveData(false)
    val canEdit: LiveData<Boolean> = _canEdit

    /**
     * Resolved from the session on first access and reused after that.
     */
    val account by lazy { sessionService.getAccount() }
    val user by lazy { sessionService.getUser() }

    /**
     * Durations offered in the snooze sheet. The one the user picks comes back through
     * onSnoozeDurationTapped and is added to the current time.
     */
    private val snoozeOptions = listOf(
        Period.ofDays(3),
        Period.ofWeeks(1),
        Period.ofMonths(1),
    )


    /**
     * Loads the reminder, then its vehicle, then builds the full screen state. Each later step
     * needs the result of the step before it.
     */
    fun loadServiceReminder(
        id: Int,
    ) {
        serviceReminderId = id

        // Runs off the main thread, which is why every state update in this block goes through
        // postValue.
        viewModelScope.launch(dispatcher) {
            val reminder = runCatching {
                serviceReminderRepository.getServiceReminder(id)
            }.onSuccess { serviceReminder ->
                this@ServiceReminderDetailScreenViewModel.serviceReminder = serviceReminder
            }.onFailure {
                // On failure a message event is sent and getOrElse ends the coroutine, so no
                // vehicle lookup or state update happens.
                showMessage(Message.UnableToLoadServiceReminder(it))
            }.getOrElse {
                return@launch
            }

            // A missing vehicleId and a missing vehicle are both turned into exceptions here, so
            // they take the same UnableToLoadVehicle path as a repository error.
            val vehicle = runCatching {
                vehicleRepository.getVehicle(
                    vehicleId = reminder.vehicleId
                        ?: throw IllegalStateException("vehicleId is null"),
                ) ?: throw IllegalStateException("vehicle not found")
            }.onSuccess { vehicle ->
                this@ServiceReminderDetailScreenViewModel.vehicle = vehicle
            }.onFailure {
                showMessage(Message.UnableToLoadVehicle(it))
            }.getOrElse {
                return@launch
            }

            _title.postValue(
                Pair(
                    reminder.serviceTaskName,
                    vehicle.name
                )
            )

            // Editing permission depends on both the vehicle and the reminder. It is published
            // apart from UiState.
            _canEdit.postValue(
                CanUpdateServiceReminderUseCase(
                    vehicle = vehicle,
                    serviceReminder = reminder
                )()
            )

            // Whether the account may resolve the reminder on this vehicle. It feeds the primary
            // button choice below.
            val canResolve = CanResolveServiceReminderUseCase(vehicle, account)()
            val isWatching = reminder.isWatched ?: false
            // The completion date is formatted as month/day/year. It becomes null if any link is
            // missing or the timestamp cannot be parsed.
            val lastCompletedDate = reminder.latestOccurrence
                ?.completedAt
                ?.toOffsetDateTimeOrNull()
                ?.formatTo("M/d/y")
            // The meter reading for the latest completion, read through the vehicle so it matches
            // that vehicle's meter.
            val completedMeterValue = reminder.latestOccurrence
                ?.meterEntry
                ?.meterValue(vehicle)
                ?.toString()
            val isForecastingEnabled = account.isForecastingEnabled
            // Picks the work order shown on the screen. The same lookup is used again when exactly
            // one work order is viewed.
            val incompleteWorkOrder = getLatestIncompleteWorkOrder(reminder)

            _uiState.postValue(
                UiState(
                    isLoading = false,
                    serviceReminder = reminder,
                    vehicle = vehicle,
                    primaryButtonState = when {
                        // The first match wins: an open work order beats resolving, and resolving
                        // beats watch state. For example, a reminder with a work order shows
                        // VIEW_WORK_ORDER even when the user may resolve it.
                        reminder.hasWorkOrder -> PrimaryButtonState.VIEW_WORK_ORDER
                        canResolve -> PrimaryButtonState.RESOLVE
                        isWatching -> PrimaryButtonState.UNWATCH
                        else -> PrimaryButtonState.WATCH
                    },
                    latestIncompleteWorkOrder = incompleteWorkOrder,
                    status = DisplayServiceReminderStatusUseCase(reminder)(),
                    lastCompleted = listOf(lastCompletedDate, completedMeterValue).filterNotNull(),
                    timeIntervalStatus = reminder.getNextDueStatus(),
                    meterIntervalStatus = reminder.getMeterStatus(
                        isPrimary = true,
                        isForecastingEnabled = isForecastingEnabled
                    ),
                    secondaryMeterIntervalStatus = reminder.getMeterStatus(
                        isPrimary = false,
                        isForecastingEnabled = isForecastingEnabled
                    ),
                )
            )
            // Sent only after the full state is posted, so observers see complete data when it
            // arrives.
            _events.postEvent(Event.Loaded)
        }
    }

    /**
     * Called twice in a flow. With no entry it asks the UI to pick one for this vehicle, and with
     * the picked entry it appends this reminder's line items to it.
     */
    fun onAddToExistingServiceEntryTapped(serviceEntry: ServiceEntry? = null) {
        val vehicleId = vehicle?.id ?: return
        val reminder = serviceReminder ?: return
        val reminders = listOf(reminder)

        if (serviceEntry == null) {
            _events.postEvent(Event.SelectServiceEntry(vehicleId))
        } else {
            // Collected in viewModelScope, whose dispatcher is the main thread, so the onStart and
            // onCompletion handlers can set value directly.
            flow<Unit> {
                val lineItems = convertServiceRemindersToServiceEntryLineItemUseCase.convert(
                    serviceReminders = reminders,
                )
                // If the entry has no line items list, the converted items become its whole list.
                // Otherwise they are added after the existing items.
                _events.postEvent(Event.AddToExistingServiceEntry(serviceEntry.copy(
                    serviceEntryLineItems = serviceEntry.serviceEntryLineItems?.plus(lineItems) ?: lineItems
                )))
            }.catch { error ->
                Timber.e(error)
                showMessage(Message.UnableToLoadServiceEntry(error))
            }.onStart {
                // The loading flag is set before conversion and cleared in onCompletion, which
                // runs on both success and error.
                _uiState.value = _uiState.value?.copy(isLoading = true)
            }.onCompletion {
                _uiState.value = _uiState.value?.copy(isLoading = false)
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Same two-step pattern as the service entry version: with no work order it asks for a
     * selection, and with one it appends this reminder's converted line items.
     */
    fun onAddToExistingWorkOrderTapped(workOrder: WorkOrder? = null) {
        val vehicleId = vehicle?.id ?: return
        val reminder = serviceReminder ?: return
        val reminders = listOf(reminder)

        if (workOrder == null) {
            _events.postEvent(Event.SelectWorkOrder(vehicleId))
        } else {
            flow<Unit> {
                val lineItems = convertServiceRemindersToWorkOrderLineItemUseCase.convert(
                    serviceReminders = reminders,
                )
                // A null line items list on the work order is replaced by the converted items.
                // Otherwise the converted items are added to the end of the list.
                _events.postEvent(Event.AddToExistingWorkOrder(workOrder.copy(
                    workOrderLineItems = workOrder.workOrderLineItems?.plus(lineItems) ?: lineItems
                )))
            }.catch { error ->
                Timber.e(error)
                // Reports failure with the same message type that the service entry path uses.
                showMessage(Message.UnableToLoadServiceEntry(error))
            }.onStart {
                _uiState.value = _uiState.value?.copy(isLoading = true)
            }.onCompletion {
                _uiState.value = _uiState.value?.copy(isLoading = false)
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Starts a new service entry prefilled with this reminder's task and converted line items,
     * plus the account tax settings and the loaded vehicle, which may be null.
     */
    fun onAddToServiceEntryTapped() {
        val reminder = serviceReminder ?: return

        flow<Unit> {
            // Loading is switched on inside the flow rather than in onStart. onCompletion below
            // clears it whether the conversion succeeds or throws.
            _uiState.value = _uiState.value?.copy(isLoading = true)

            _events.postEvent(
                Event.CreateServiceEntry(
                    serviceTasks = listOf(
                        ServiceTask(
                            name = reminder.serviceTaskName,
                            id = reminder.serviceTaskId,
                        ),
                    ),
                    serviceEntryLineItems = convertServiceRemindersToServiceEntryLineItemUseCase.convert(
                        serviceReminders = listOf(reminder),
                    ),
                    taxSettings = account.taxSettings,
                    vehicle = vehicle,
                ),
            )
        }
            .catch {error ->
                showMessage(Message.UnableToLoadServiceEntry(error))
                Timber.e(error)
            }
            .onCompletion {
                _uiState.value = _uiState.value?.copy(isLoading = false)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Sends converted work order line items to the UI for a new work order. Failures are only
     * logged, and no loading state is shown.
     */
    fun onAddToWorkOrderTapped() {
        val reminder = serviceReminder ?: return
        flow<Unit> {
            _events.postEvent(
                Event.AddToWorkOrder(
                    convertServiceRemindersToWorkOrderLineItemUseCase.convert(
                        listOf(reminder),
                    ),
                    taxSettings = account.taxSettings,
                    user = user,
                    vehicleId = reminder.vehicleId,
                ),
            )
        }.catch {
            Timber.e(it)
        }.launchIn(viewModelScope)
    }

    /**
     * The reminder value is passed along, and comment permission comes from the canCreateComment
     * extension on it.
     */
    fun onCommentsTapped() {
        val reminder = serviceReminder ?: return
        _events.postEvent(  Event.ShowComments(
            canCreateComments = serviceReminder?.canCreateComment() ?: false,
            serviceReminder = reminder,
        ))
    }

    /**
     * Needs a loaded vehicle. The reminder is sent as it stands and may still be null.
     */
    fun onEditTapped() {
        val vehicleValue = vehicle ?: return
        _events.postEvent(Event.EditServiceReminder(
            serviceReminder = serviceReminder,
            vehicle = vehicleValue
        ))
    }

    /**
     * Sends the id of the latest occurrence, or null when there is none, and leaves handling of
     * null to the receiver.
     */
    fun onLastCompletedTapped() {
        _events.postEvent(Event.ShowLastCompleted(serviceReminder?.latestOccurrence?.id))
    }

    /**
     * Routes the tap by the button state chosen in loadServiceReminder. Before loading finishes,
     * the initial UiState defaults to VIEW_WORK_ORDER, and that handler does nothing while no
     * reminder is set.
     */
    fun onPrimaryActionTapped() {
        when (uiState.value?.primaryButtonState ?: return) {
            PrimaryButtonState.VIEW_WORK_ORDER -> onViewWorkOrderTapped()
            PrimaryButtonState.RESOLVE -> onResolveTapped()
            PrimaryButtonState.WATCH -> onWatchTapped()
            PrimaryButtonState.UNWATCH -> onUnwatchTapped()
        }
    }

    /**
     * Opens the watch sheet. The snooze option appears only when the account can update service
     * reminders.
     */
    fun onSecondaryActionTapped() {
        val isWatching = serviceReminder?.isWatched ?: false
        val showSnooze = account.canUpdate(PermissionTypes.SERVICE_REMINDERS)
        showBottomSheet(BottomSheet.WatchBottomSheet(
            isWatching = isWatching,
            showSnooze = showSnooze,
        ))
    }

    /**
     * Snoozes from the current time. For example, picking Period.ofWeeks(1) sends a date seven
     * days from now.
     */
    fun onSnoozeDurationTapped(period: Period) {
        viewModelScope.launch(dispatcher) {
            val id = serviceReminderId ?: return@launch

            val date = OffsetDateTime.now().plus(period)

            val result = serviceReminderRepository.snooze(
                id = id,
                date = date,
            )
            // The result is checked for failure and for success separately, so exactly one of the
            // two branches runs.
            if (result.isFailure) {
                showMessage(Message.UnableToSnooze())
            }
            if (result.isSuccess) {
                // The message uses the snoozeUntil returned by the server, not the date sent, and
                // is skipped if that value cannot be parsed.
                val reminder = result.getOrThrow()
                // Reloads so the screen shows the new snoozed state. The reload runs in its own
                // coroutine.
                loadServiceReminder(id)
                reminder.snoozeUntil?.toOffsetDateTimeOrNull()?.let {
                    showMessage(Message.SnoozedUntil(it))
                }
            }
        }
    }

    /**
     * The chosen Period comes back through onSnoozeDurationTapped.
     */
    fun onSnoozeTapped() {
        showBottomSheet(BottomSheet.SnoozeBottomSheet(snoozeOptions))
    }

    fun onVehicleTapped() {
        // Both values may be null if the vehicle has not loaded.
        _events.postEvent(Event.ShowVehicle(vehicle?.id, vehicle?.name))
    }

    /**
     * Needs a reminder that has an id. The watching flag counts only an explicit true.
     */
    fun onWatchersTapped() {
        val reminder = serviceReminder ?: return
        val id = reminder.id ?: return
        _events.postEvent(Event.ShowWatchers(
            isWatching = serviceReminder?.isWatched == true,
            serviceReminderId = id,
            serviceReminderName = serviceReminder?.serviceTaskName
        ))
    }

    /**
     * The index comes from the WorkOrderBottomSheet list, which is built from incompleteWorkOrders
     * in the same order, so index 0 refers to the first incomplete work order. A null list skips
     * navigation.
     */
    fun onWorkOrderOptionTapped(index: Int) {
        serviceReminder?.incompleteWorkOrders?.get(index)?.let {
            _events.postEvent(Event.ViewWorkOrder(
                workOrderId = it.id,
                workOrderNumber = it.number
            ))
        }
    }

    /**
     * Called after the reminder was added to a work order elsewhere. It reloads by the stored id
     * and shows a toast, and shows the toast even if no id was recorded.
     */
    fun serviceReminderAddedToWorkOrder() {
        serviceReminderId?.let { loadServiceReminder(it) }
        showMessage(Message.Info(R.string.service_reminder_detail_added_to_work_order_toast))
    }

    /**
     * Same reload and toast pattern, used after resolution through a service entry.
     */
    fun serviceReminderResolvedByServiceEntry() {
        serviceReminderId?.let { loadServiceReminder(it) }
        showMessage(Message.Info(R.string.service_reminder_detail_resolved_by_service_entry_toast))
    }

    fun toggleWatching() {
        val reminder = serviceReminder ?: return
        // Only an explicit true unwatches. A null isWatched falls to the watch branch.
        if (reminder.isWatched != true) {
            onWatchTapped()
        } else {
            onUnwatchTapped()
        }
    }

    /**
     * Each resolve path in the sheet is shown only if the account permits it.
     */
    private fun onResolveTapped() {
        val showEnterService = CanResolveServiceReminderByServiceEntryUseCase(account).invoke()
        val showAddToWorkOrder = CanResolveServiceReminderByWorkOrderUseCase(account).invoke()
        showBottomSheet(BottomSheet.ResolveBottomSheet(
            showEnterService = showEnterService,
            showAddToWorkOrder = showAddToWorkOrder,
        ))
    }

    /**
     * Unwatches by the stored id. On success it reloads, so the primary button flips back to WATCH
     * when no higher-priority state applies.
     */
    private fun onUnwatchTapped() {
        viewModelScope.launch(dispatcher) {
            val id = serviceReminderId ?: return@launch

            // runCatching turns repository exceptions into a failure result, so they produce the
            // UnableToUnwatch message instead of crashing the coroutine.
            val result = runCatching {
                serviceReminderRepository.unwatch(id)
            }
            if (result.isFailure) {
                showMessage(Message.UnableToUnwatch())
            }
            if (result.isSuccess) {
                loadServiceReminder(id)
                showMessage(Message.Info(R.string.service_reminder_detail_unwatched_sr))
            }
        }
    }

    /**
     * Exactly one incomplete work order goes straight to it. Any other count shows a picker sheet:
     * an empty list gives an empty sheet, and a null list returns without a sheet.
     */
    private fun onViewWorkOrderTapped() {
        if ((serviceReminder?.incompleteWorkOrders?.size ?: 0) == 1) {
            serviceReminder?.let { getLatestIncompleteWorkOrder(it) }?.let {
                _events.postEvent(Event.ViewWorkOrder(it.id, it.number))
            }
        } else {
            serviceReminder?.let {
                showBottomSheet(
                    BottomSheet.WorkOrderBottomSheet(
                        workOrders = it.incompleteWorkOrders?.map { incompleteWorkOrder ->
                            incompleteWorkOrder.number
                        } ?: return,
                    ),
                )
            }
        }
    }

    /**
     * Mirrors onUnwatchTapped. A successful watch reloads the reminder and confirms with a toast,
     * and a failure shows UnableToWatch.
     */
    private fun onWatchTapped() {
        viewModelScope.launch(dispatcher) {
            val id = serviceReminderId ?: return@launch

            val result = runCatching {
                serviceReminderRepository.watch(id)
            }
            if (result.isFailure) {
                showMessage(Message.UnableToWatch())
            }
            if (result.isSuccess) {
                loadServiceReminder(id)
                showMessage(Message.Info(R.string.service_reminder_detail_watching_sr))
            }
        }
    }

    /**
     * Puts the sheet into a copy of the current state. postValue lets this work from both main and
     * IO callers.
     */
    private fun showBottomSheet(sheet: BottomSheet) {
        _uiState.postValue(
            _uiState.value?.copy(
                bottomSheet = sheet,
            ),
        )
    }

    /**
     * Every user-facing message goes through the single event stream as ShowMessage.
     */
    private fun showMessage(message: Message) {
        _events.postEvent(Event.ShowMessage(message))
    }

    /**
     * Messages the UI turns into text. The load failures keep the error that caused them.
     */
    sealed class Message {
        class Info(
            @StringRes val stringId: Int,
        ) : Message()

        class SnoozedUntil(
            val snoozedUntil: OffsetDateTime,
        ) : Message()

        class UnableToLoadServiceEntry(
            val error: Throwable? = null,
        ) : Message()

        class UnableToLoadVehicle(
            val error: Throwable? = null,
        ) : Message()

        class UnableToLoadServiceReminder(
            val error: Throwable? = null,
        ) : Message()

        class UnableToSnooze : Message()

        class UnableToUnwatch : Message()

        class UnableToWatch : Message()
    }

    /**
     * One interval row on the screen: its status and the remaining amount as display text.
     */
    data class IntervalStatus(
        val status: DisplayStatus,
        val remaining: String,
    )

    /**
     * The screen's full state. Properties in the body are computed once, when a copy is built,
     * from the reminder and vehicle it holds.
     */
    data class UiState(
        val isLoading: Boolean = false,
        val serviceReminder: ServiceReminder? = null,
        val vehicle: Vehicle? = null,
        val primaryButtonState: PrimaryButtonState = PrimaryButtonState.VIEW_WORK_ORDER,
        val latestIncompleteWorkOrder: IncompleteWorkOrder? = null,
        val status: DisplayStatus = DisplayStatus.OK,
        val lastCompleted: List<String> = emptyList(),
        val timeIntervalStatus: IntervalStatus? = null,
        val meterIntervalStatus: IntervalStatus? = null,
        val secondaryMeterIntervalStatus: IntervalStatus? = null,
        val bottomSheet: BottomSheet? = null,
    ) {
        /**
         * A blank description becomes null, so whitespace-only text counts as no description.
         */
        val serviceTaskDescription: String? = serviceReminder?.serviceTaskDescription?.takeUnless { it.isBlank() }
        val timeInterval: Int? = serviceReminder?.timeInterval?.toInt()
        val timeFrequency: String? = serviceReminder?.timeFrequency
        /**
         * The interval string is parsed and reformatted for display. Text that does not parse as a
         * number gives null.
         */
        val meterInterval: String? = serviceReminder?.meterInterval?.toDoubleOrNull()?.formatNumber()
        val meterUnit: String? = serviceReminder?.vehicleMeterUnit
        /**
         * Shown only when the vehicle explicitly reports a secondary meter, even if the reminder
         * carries a secondary interval.
         */
        val secondaryMeterInterval: String? = if (vehicle?.secondaryMeter == true) {
            serviceReminder?.secondaryMeterInterval?.toDoubleOrNull()?.formatNumber()
        } else null
        val secondaryMeterUnit: String? = serviceReminder?.vehicleSecondaryMeterUnit
        val serviceProgram: String? = serviceReminder?.serviceProgramLineItem?.serviceProgram?.name
        /**
         * Subtask names that are null are dropped rather than shown as empty.
         */
        val subtasks: List<String> = serviceReminder?.serviceProgramLineItem?.serviceTasks?.mapNotNull { it.name }
            ?: emptyList()
        val workOrderDateTime: OffsetDateTime? = latestIncompleteWorkOrder?.issuedDate?.toOffsetDateTimeOrNull()
        val vehicleId: Int? = vehicle?.id
        val vehicleName: String? = vehicle?.name
        val snoozedUntil: String? = serviceReminder?.snoozeUntil?.toOffsetDateTimeOrNull()?.formatTo("M/d/y")
    }

    // Incomplete work order with the highest number
    private fun getLatestIncompleteWorkOrder(reminder: ServiceReminder) = reminder.incompleteWorkOrders
        ?.maxWithOrNull(compareBy<IncompleteWorkOrder>({ it.number.length }, { it.number }))

    /**
     * Sheets the screen can show. The UI reads the current one from UiState.bottomSheet.
     */
    sealed class BottomSheet {
        class ResolveBottomSheet(
            val showEnterService: Boolean,
            val showAddToWorkOrder: Boolean,
        ) : BottomSheet()

        class SnoozeBottomSheet(
            val durations: List<Period>,
        ) : BottomSheet()

        class WatchBottomSheet(
            val isWatching: Boolean,
            val showSnooze: Boolean,
        ) : BottomSheet()

        class WorkOrderBottomSheet(
            val workOrders: List<String>,
        ) : BottomSheet()
    }

    /**
     * One-shot instructions to the UI, mostly navigation, sent through the events stream.
     */
    sealed class Event {
        class AddToWorkOrder(
            val lineItems: List<WorkOrderLineItem>,
            val taxSettings: TaxSettings,
            val user: User?,
            val vehicleId: Int?,
        ) : Event()

        class CreateServiceEntry(
            val serviceTasks: List<ServiceTask>,
            val serviceEntryLineItems: List<ServiceEntryLineItem>,
            val taxSettings: TaxSettings,
            val vehicle: Vehicle?,
        ) : Event()

        /**
         * Signals that UiState now holds loaded data for the reminder.
         */
        data object Loaded : Event()

        class EditServiceReminder(
            val serviceReminder: ServiceReminder?,
            val vehicle: Vehicle,
        ) : Event()

        class ShowComments(
            val canCreateComments: Boolean,
            val serviceReminder: ServiceReminder,
        ) : Event()

        class ShowLastCompleted(val serviceEntryId: Int?) : Event()

        class ShowMessage(val message: Message) : Event()

        class ShowVehicle(val vehicleId: Int?, val vehicleName: String?) : Event()

        class ShowWatchers(
            val isWatching: Boolean,
            val serviceReminderId: Int,
            val serviceReminderName: String?,
        ) : Event()

        class ViewWorkOrder(
            val workOrderId: Int,
            val workOrderNumber: String?,
        ) : Event()

        data class SelectWorkOrder(
            val vehicleId: Int,
        ) : Event()

        data class SelectServiceEntry(
            val vehicleId: Int,
        ) : Event()

        data class AddToExistingServiceEntry(
            val serviceEntry: ServiceEntry,
        ) : Event()

        data class AddToExistingWorkOrder(
            val workOrder: WorkOrder,
        ) : Event()
    }

    /**
     * Each state carries the string resource for the button label. Which state applies is decided
     * in loadServiceReminder.
     */
    enum class PrimaryButtonState(
        @StringRes val text: Int,
    ) {
        VIEW_WORK_ORDER(R.string.button_primary_view_work_order),
        RESOLVE(R.string.resolve_plain_text),
        WATCH(R.string.start_watching),
        UNWATCH(R.string.stop_watching),
    }
}

/**
 * Builds the status row for the primary or secondary meter. Forecasted dates take over from meter
 * figures only when forecasting is on and the status name matches.
 */
fun ServiceReminder.getMeterStatus(
    isPrimary: Boolean,
    isForecastingEnabled: Boolean,
): IntervalStatus? {

    val remainingUntilDue = if (isPrimary) {
        meterRemainingUntilDue
    } else {
        secondaryMeterRemainingUntilDue
    }

    val dueSoonThreshold = if (isPrimary) {
        dueSoonMeterThreshold
    } else {
        dueSoonSecondaryMeterThreshold
    }

    val vehicleUnit = if (isPrimary) {
        vehicleMeterUnit
    } else {
        vehicleSecondaryMeterUnit
    }

    // These flags come from the server's status name, not from the meter numbers, so the forecast
    // branches follow that status.
    val isOverdue = serviceReminderStatusName == ServiceReminder.Status.OVERDUE
    val isDueSoon = serviceReminderStatusName == ServiceReminder.Status.DUE_SOON

    // Forecasted dates take precedence over meter values when forecasting is enabled
    if (isForecastingEnabled && isOverdue && isPrimary && forecastedPrimaryNextDueAt != null) {
        // The remaining text falls back to empty when the forecast date cannot be parsed.
        return IntervalStatus(
            status = DisplayStatus.FORECASTED_OVERDUE,
            remaining = forecastedPrimaryNextDueAt?.toOffsetDateTimeOrNull()?.toPrettyDuration()
                ?: "",
        )
    }

    if (isForecastingEnabled && isOverdue && !isPrimary && forecastedSecondaryNextDueAt != null) {
        return IntervalStatus(
            status = DisplayStatus.FORECASTED_OVERDUE,
            remaining = forecastedSecondaryNextDueAt?.toOffsetDateTimeOrNull()?.toPrettyDuration()
                ?: "",
        )
    }

    if (isForecastingEnabled && isDueSoon && isPrimary && forecastedPrimaryDueSoonAt != null) {
        return IntervalStatus(
            status = DisplayStatus.FORECASTED_DUE_SOON,
            remaining = forecastedPrimaryDueSoonAt?.toOffsetDateTimeOrNull()?.toPrettyDuration()
                ?: ""
        )
    }

    if (isForecastingEnabled && isDueSoon && !isPrimary && forecastedSecondaryDueSoonAt != null) {
        return IntervalStatus(
            status = DisplayStatus.FORECASTED_DUE_SOON,
            remaining = forecastedSecondaryDueSoonAt?.toOffsetDateTimeOrNull()?.toPrettyDuration()
                ?: "",
        )
    }

    // Without a forecast and without a remaining meter value, no row is produced for this meter.
    if (remainingUntilDue == null) {
        return null
    }

    // With remaining 500 and unit mi, 500 is at least 0, so the result is OVERDUE "500 mi". With
    // remaining -200 and threshold -500, the result is DUE_SOON and passes -200 to formatNumber as
    // is. With remaining -800, the result is OK "800 mi", because only this branch takes the
    // absolute value.
    return when {
        remainingUntilDue >= 0 -> IntervalStatus(
            status = DisplayStatus.OVERDUE,
            remaining = "${remainingUntilDue.formatNumber()} ${vehicleUnit}"
        )
        (dueSoonThreshold != null && remainingUntilDue >= dueSoonThreshold) -> IntervalStatus(
            status = DisplayStatus.DUE_SOON,
            remaining = "${remainingUntilDue.formatNumber()} ${vehicleUnit}"
        )
        else -> IntervalStatus(
            status = DisplayStatus.OK,
            remaining = "${abs(remainingUntilDue).formatNumber()} ${vehicleUnit}"
        )
    }
}

/**
 * The time the status is measured against is a parameter, so callers can fix the clock, for
 * example in tests.
 */
fun ServiceReminder.getNextDueStatus(
    now: OffsetDateTime = OffsetDateTime.now(),
): IntervalStatus? {
    // A missing due date, or one that cannot be parsed, yields no row.
    val dueDateStr = nextDueAt ?: return null
    val dueDate = runCatching { OffsetDateTime.parse(dueDateStr) }.getOrNull() ?: return null
    // A due-soon date that fails to parse becomes null, which skips the DUE_SOON branch.
    val dueSoonDate = runCatching { OffsetDateTime.parse(dueSoonAt) }.getOrNull()

    return when {
        // Overdue is checked first, so a date past both due soon and due gives OVERDUE.
        now.isAfter(dueDate) -> IntervalStatus(
            status = DisplayStatus.OVERDUE,
            remaining = dueDate.toPrettyDuration(now)
        )

        // Due soon has passed but the due date has not. For example, with due soon on the 1st and
        // due on the 10th, a check on the 5th gives DUE_SOON.
        dueSoonDate != null && now.isAfter(dueSoonDate) -> IntervalStatus(
            status = DisplayStatus.DUE_SOON,
            remaining = dueDate.toPrettyDuration(now)
        )

        // Reached when due soon is missing or not yet passed. A current time exactly equal to the
        // due date matches neither test and falls through to null.
        now.isBefore(dueDate) -> IntervalStatus(
            status = DisplayStatus.OK,
            remaining = dueDate.toPrettyDuration(now)
        )

        else -> null
    }
}
