/*
 * Lets the user pick service reminders from a paged list, optionally limited to one vehicle, and
 * sends back the ids of the chosen reminders. The vehicle id and the selection context are read
 * from saved-state arguments when the view model is built. The paged flow is built at that point
 * and again on every filter change. As each page passes through the flow, its reminders are copied
 * into a backing list, and select-all reads from that list. UI events arrive through onEvent,
 * which either updates the single state flow or sends one-shot view events through the delegated
 * emitter, while vehicle details load once from init.
 */
package com.norletix.go_app.view_models.service_reminder.selector

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.norletix.go.common.ui.delegates.EventFlowEmitter
import com.norletix.go.common.ui.viewmodels.EventFlowViewModel
import com.norletix.go_app.features.service_reminders.selector.SelectServiceReminderScreenEvent
import com.norletix.go_app.features.service_reminders.selector.SelectServiceReminderScreenState
import com.norletix.go_app.features.service_reminders.selector.SelectServiceReminderScreenViewEvent
import com.norletix.go_app.features.service_reminders.selector.ServiceReminderSelectContext
import com.norletix.go_app.models.service_reminder.ServiceReminder
import com.norletix.go_app.models.service_reminder.ServiceReminderFilter
import com.norletix.go_app.repositories.service_reminder.ServiceReminderRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import javax.inject.Inject

class SelectServiceReminderScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val serviceReminderRepository: ServiceReminderRepository,
    private val vehicleRepository: VehicleRepository,
) : ViewModel(),
    EventFlowEmitter<SelectServiceReminderScreenViewEvent> by EventFlowViewModel() {

    /**
     * A null id asks the repository for reminders without a vehicle and makes loadVehicle return
     * at once.
     */
    private val vehicleId: Int? = savedStateHandle.get("vehicle_id")
    /**
     * A missing argument falls back to WorkOrder.
     */
    private val context: ServiceReminderSelectContext = savedStateHandle.get<ServiceReminderSelectContext>(
        key = "select_service_reminder_context"
    )
        ?: ServiceReminderSelectContext.WorkOrder

    // Reminders loaded so far through paging; used for select-all.
    private val backedServiceRemindersList: MutableList<ServiceReminder> = mutableListOf()

    /**
     * Building the initial flow clears backedServiceRemindersList. That list must therefore be
     * declared above this property, because initializers run in textual order and the list would
     * otherwise still be null when clear() runs.
     */
    private val _state =
        MutableStateFlow(
            SelectServiceReminderScreenState(
                context = context,
                reminders = createServiceRemindersFlow(vehicleId)
            )
        )
    val state: StateFlow<SelectServiceReminderScreenState> = _state.asStateFlow()

    /**
     * This block runs after the property initializers above it, so _state already exists when
     * loadVehicle updates it.
     */
    init {
        loadVehicle()
    }

    private fun loadVehicle() {
        if (vehicleId == null) return
        // The flow is cold until launchIn collects it in viewModelScope. onStart raises isLoading
        // before the repository call runs. If the call fails, catch only lowers isLoading, and
        // vehicle keeps its previous value.
        flow<Unit> {
            // On success, the vehicle and the cleared loading flag are set in one atomic update.
            _state.update { it.copy(vehicle = vehicleRepository.getVehicle(vehicleId = vehicleId), isLoading = false) }
        }.onStart {
            _state.update { it.copy(isLoading = true) }
        }.catch { error ->
            _state.update { it.copy(isLoading = false) }
        }.launchIn(viewModelScope)
    }

    /**
     * Uses equality. An empty backing list, as before the first page arrives, makes this true for
     * any selection, including an empty one.
     */
    private fun allSelected(selectedList: List<ServiceReminder>): Boolean {
        return selectedList.containsAll(backedServiceRemindersList)
    }

    fun onEvent(event: SelectServiceReminderScreenEvent) {
        when (event) {
            is SelectServiceReminderScreenEvent.Close -> {
                sendEvent(SelectServiceReminderScreenViewEvent.Close)
            }

            is SelectServiceReminderScreenEvent.Submit -> {
                val selectedReminderIds: MutableList<Int> = mutableListOf()

                // Reminders whose id is null are skipped, so the emitted list can be shorter than
                // the selection.
                _state.value.selectedReminders.forEach {
                    val reminderId = it.id
                    if (reminderId != null) {
                        selectedReminderIds.add(reminderId)
                    }
                }

                sendEvent(
                    SelectServiceReminderScreenViewEvent.SelectServiceReminders(
                        selectedReminderIds
                    )
                )
            }

            is SelectServiceReminderScreenEvent.SelectReminder -> {
                // Works as a toggle. filter drops every entry equal to the event's reminder, not
                // just the first.
                if (_state.value.selectedReminders.contains(event.serviceReminder)) {
                    _state.update {
                        val updatedModifiableList = it.selectedReminders.filter { reminder ->
                            reminder != event.serviceReminder
                        }

                        it.copy(
                            selectedReminders = updatedModifiableList,
                            allSelected = allSelected(updatedModifiableList)
                        )
                    }
                } else {
                    _state.update {
                        // Example: if the selection is [A] and the backing list is [A, B], adding
                        // B gives [A, B], so allSelected becomes true.
                        val updatedList: List<ServiceReminder> = it.selectedReminders + event.serviceReminder

                        it.copy(
                            selectedReminders = updatedList,
                            allSelected = allSelected(updatedList)
                        )
                    }
                }
            }

            is SelectServiceReminderScreenEvent.SelectAll -> {
                // The copy keeps the selection intact when a later paging generation clears the
                // backing list.
                val selectedReminders: MutableList<ServiceReminder> =
                    backedServiceRemindersList.toMutableList()

                _state.update {
                    it.copy(
                        selectedReminders = selectedReminders,
                        allSelected = allSelected(selectedReminders)
                    )
                }
            }

            is SelectServiceReminderScreenEvent.DeSelectAll -> {
                _state.update {
                    it.copy(
                        selectedReminders = emptyList(),
                        allSelected = false
                    )
                }
            }

            is SelectServiceReminderScreenEvent.SetFilter -> {
                // Replaces the paged flow with a query for the new scope. The selection and the
                // flag are reset so they do not carry reminders from the previous query.
                _state.update {
                    it.copy(
                        reminders = createServiceRemindersFlow(vehicleId, event.filter),
                        selectedReminders = listOf(),
                        allSelected = false,
                        filter = event.filter
                    )
                }
            }
        }
    }

    private fun createServiceRemindersFlow(
        vehicleId: Int?,
        filter: ServiceReminderFilter = ServiceReminderFilter.All
    ): Flow<PagingData<ServiceReminder>> {
        // The list is cleared when the flow is built and again for each new paging generation.
        // Select-all then only covers reminders from the newest query.
        backedServiceRemindersList.clear()

        // A filter without a scope uses the repository default.
        return serviceReminderRepository.getServiceRemindersPaged(
            vehicleId = vehicleId,
            scope = filter.scope?.value ?: ServiceReminderRepository.DEFAULT_SCOPE
        )
            .map { pagingData ->
                backedServiceRemindersList.clear()
                // Every new PagingData, such as after a refresh, lowers allSelected because the
                // backing list starts over empty.
                _state.update {
                    it.copy(
                        allSelected = false
                    )
                }

                // Reminders are added only as paging transforms each loaded page. The backing list
                // therefore holds just the pages fetched so far, and select-all never reaches
                // reminders that have not been scrolled into loading.
                pagingData.map {
                    backedServiceRemindersList.add(it)

                    return@map it
                }
            }.cachedIn(viewModelScope)
    }
}
