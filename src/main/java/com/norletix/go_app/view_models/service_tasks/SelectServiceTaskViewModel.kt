/*
 * Backs a picker screen where a vehicle's service tasks or service reminders are listed, searched
 * and chosen. Navigation arguments from SavedStateHandle seed a StateFlow, and init starts loading
 * the current tab's lists and the vehicle. UI actions come in through onEvent. Each one either
 * rewrites state and reloads through loadList, or sends a one-off view event through the wrapped
 * EventFlowViewModel. Search text is stored in state before any reload, so every load reads the
 * query from state rather than taking it as an argument.
 */
package com.norletix.go_app.view_models.service_tasks

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.ui.delegates.EventFlowEmitter
import com.norletix.go.common.ui.viewmodels.EventFlowViewModel
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.repositories.service_reminder.ServiceReminderRepository
import com.norletix.go_app.repositories.service_task.ServiceTaskRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.util.debounce
import com.norletix.go_app.views.dialog.select.Searchable
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import javax.inject.Inject

class SelectServiceTaskViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val serviceReminderRepository: ServiceReminderRepository,
    private val serviceTaskRepository: ServiceTaskRepository,
    private val vehicleRepository: VehicleRepository
): ViewModel(), EventFlowEmitter<SelectServiceTaskViewEvent> {
    /**
     * Event emission is delegated to this private instance; events and sendEvent only expose it to
     * satisfy EventFlowEmitter.
     */
    private val eventFlowViewModel = EventFlowViewModel<SelectServiceTaskViewEvent>()
    override val events = eventFlowViewModel.events

    override fun sendEvent(event: SelectServiceTaskViewEvent) {
        eventFlowViewModel.sendEvent(event)
    }
    /**
     * Nullable. When absent, loadVehicle does nothing, while the task queries still pass it
     * through toString().
     */
    val vehicleId = savedStateHandle.get<Int>("vehicle_id")

    /**
     * A missing argument means single-select, where tapping a task returns it at once.
     */
    private val allowMultiSelect = savedStateHandle.get<Boolean>("allow_multi_select") ?: false

    private val _state = MutableStateFlow(
        SelectServiceTaskScreenState(
            allowMultiSelect = allowMultiSelect,
            title = savedStateHandle.get<String>("com.norletix.go_app.toolbar_title")
        )
    )
    val state: StateFlow<SelectServiceTaskScreenState> = _state.asStateFlow()

    /**
     * Built by the debounce helper on viewModelScope with 500 ms. The query is written to state
     * first because loadList reads it from there.
     */
    private val debouncedSearch: (String) -> Unit = debounce(500L, viewModelScope) { query ->
        _state.update { it.copy(query = query) }
        loadList()
    }

    // Declared before init, whose first load it holds.
    private var mostUsedJob: Job? = null

    /**
     * Both calls launch work and return at once, so the list and vehicle requests run side by
     * side.
     */
    init {
        loadList()
        loadVehicle()
    }

    /**
     * On the ServiceTasks tab it refreshes both the short most-used list and the paged list. On
     * any other tab it replaces only the paged reminders.
     */
    private fun loadList() {
        if (state.value.selectedTab == SelectServiceTaskScreenState.Tab.ServiceTasks) {
            // Cancelling the earlier request keeps an older, slower search from writing its result
            // after a newer one.
            mostUsedJob?.cancel()
            // State moves to Loading in onStart, then to Success when the body finishes, or to
            // Error(null) if the request throws.
            mostUsedJob = flow<Unit> {
                // Fetches at most ten non-archived tasks sorted by name, filtered by the query
                // held in state when the flow runs.
                val serviceTasks = serviceTaskRepository.getServiceTasks(
                    params = mapOf(
                        Searchable.Query.ARCHIVED_AT_NULL.queryDefinition to "1",
                        Searchable.Query.SORT.queryDefinition to "name",
                        Searchable.Query.VEHICLE_ID_EQUALS.queryDefinition to vehicleId.toString(),
                        Searchable.Query.SEARCHABLE_BY_NAME_DESCRIPTION.queryDefinition to state.value.query
                    ),
                    per = 10,
                    expand = listOf("service_task_parts")
                )
                _state.update { state ->
                    state.copy(mostUsedServiceTasks = NetworkState.Success(data = serviceTasks))
                }
            }.onStart {
                _state.update { state ->
                    state.copy(mostUsedServiceTasks = NetworkState.Loading())
                }
            }
                .catch {
                    _state.update { state ->
                        state.copy(mostUsedServiceTasks = NetworkState.Error(null))
                    }
                }.launchIn(viewModelScope)

        // Stores what getServiceTasksPaged returns, with usage included and no sort key.
        // MutableStateFlow.update can rerun this lambda if state changes concurrently, which
        // repeats the call.
        _state.update { state ->
            state.copy(
                serviceTasks = serviceTaskRepository.getServiceTasksPaged(
                    queryMap = mapOf(
                        Searchable.Query.ARCHIVED_AT_NULL.queryDefinition to "1",
                        Searchable.Query.VEHICLE_ID_EQUALS.queryDefinition to vehicleId.toString(),
                        Searchable.Query.INCLUDE_USAGE.queryDefinition to "true",
                        Searchable.Query.SEARCHABLE_BY_NAME_DESCRIPTION.queryDefinition to state.query
                    ),
                    expand = listOf("service_task_parts")
                )
            )
        }
        } else {
        // Reminders are searched by task name through the q[service_task_name_cont] key, with
        // vehicleId passed as the nullable value it is.
        _state.update { state ->
            state.copy(
                serviceReminders = serviceReminderRepository.getServiceRemindersPaged(
                    vehicleId = vehicleId,
                    queries = mapOf("q[service_task_name_cont]" to state.query)
                )
            )
        }
        }
    }

    /**
     * Errors are swallowed by the empty catch, so vehicle keeps its earlier value. onCompletion
     * clears isLoading on success, failure or cancellation alike.
     */
    private fun loadVehicle() {
        vehicleId?.let { vehicleId ->
            flow<Unit> {
                _state.update { state ->
                    state.copy(vehicle = vehicleRepository.getVehicle(vehicleId = vehicleId))
                }
            }.onStart {
                _state.update { state ->
                    state.copy(isLoading = true)
                }
            }.onCompletion {
                    _state.update { state ->
                        state.copy(isLoading = false)
                    }
                }.catch { }
                .launchIn(viewModelScope)
        }
    }

    fun onEvent(event: SelectServiceTaskEvent) = when (event) {
        is SelectServiceTaskEvent.SelectTab -> {
            // Switching tabs drops any multi-selection and the query, so the new tab loads
            // unfiltered.
            _state.update { state ->
                state.copy(selectedTab = event.tab, selectedServiceTask = emptyList(), query = "")
            }
            loadList()
        }
        is SelectServiceTaskEvent.SelectServiceReminder -> {
            sendEvent(SelectServiceTaskViewEvent.SelectServiceReminder(event.reminder))
        }
        is SelectServiceTaskEvent.SelectServiceTask -> if (state.value.allowMultiSelect) {
            // Toggles by equality: with [A] selected, tapping A gives [] and tapping B gives [A,
            // B].
            val selectedServiceTasks = state.value.selectedServiceTask
            if (selectedServiceTasks.contains(event.task)) {
                // Deselect the already selected task
                _state.update { state ->
                    state.copy(
                        selectedServiceTask = state.selectedServiceTask.filter { it != event.task })
                }
            } else {
                _state.update { state ->
                    state.copy(selectedServiceTask = state.selectedServiceTask + listOf(event.task))
                }
            }
        } else {
            // In single-select mode the tap ends the choice with a one-element list and leaves
            // state unchanged.
            sendEvent(SelectServiceTaskViewEvent.SelectServiceTask(listOf(event.task)))
        }
        is SelectServiceTaskEvent.Close -> {
            sendEvent(SelectServiceTaskViewEvent.Close)
        }
        is SelectServiceTaskEvent.UpdateQuery -> {
            // Loading is left to the debounced callback, which stores the query and then reloads.
            debouncedSearch(event.query)
        }
        is SelectServiceTaskEvent.CreateServiceTask -> {
            sendEvent(SelectServiceTaskViewEvent.CreateServiceTask(event.name))
        }
        is SelectServiceTaskEvent.DoneClicked -> {
            // Sends the multi-selection as it stands, which is an empty list if nothing was
            // picked.
            sendEvent(
                SelectServiceTaskViewEvent.SelectServiceTask(_state.value.selectedServiceTask)
            )
        }
    }
}
