/*
 * Backs a paged work-order list screen that has a bottom-sheet filter picker, and keeps all screen
 * data in one immutable WorkOrdersListState inside a MutableStateFlow. On creation it reads
 * account permissions and an optional vehicle id, builds the filter chips and starts a paged query
 * through WorkOrderUseCases. UI events come in through sendEvent. Opening a filter puts the sheet
 * into a loading state and then fills it with options, and taps collect in tempUserSelections.
 * Only apply copies those picks into filterSelection and runs the query again. List search and
 * in-sheet search both go through debounce helpers, and every state change is written with update
 * or a compareAndSet retry against the latest value.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.list

import com.norletix.go_app.core.data.mapper.toSelectorSheetOption
import com.norletix.go_app.core.data.mapper.toUiState
import com.norletix.go_app.features.contacts.data.mapper.toAssignTo
import com.norletix.go_app.features.contacts.data.mapper.toWatcher
import com.norletix.go_app.features.work_ordersv2.data.mapper.toSelectorSheetOption
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.norletix.go_app.features.work_ordersv2.domain.use_case.WorkOrderUseCases
import com.norletix.go_app.features.work_ordersv2.presentation.util.WorkOrderFilterSelection
import com.norletix.go_app.features.work_ordersv2.presentation.util.WorkOrderFilters
import com.norletix.go_app.features.work_ordersv2.presentation.util.WorkOrderUtils
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.model.User
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.util.debounce
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.views.compose.selection.OptionsState
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import com.norletix.go_app.views.compose.selection.SelectorSheetState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

/**
 * Hilt supplies the use cases, the session service and the SavedStateHandle. The handle is read
 * once, for vehicle_id, and is not kept.
 */
@HiltViewModel
class WorkOrdersListViewModel @Inject constructor(
    private val workOrderUseCases: WorkOrderUseCases,
    private val sessionService: SessionService,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Handlers never change parts of this state in place; they replace the whole object with
     * copy(). MutableStateFlow.compareAndSet compares by equality, so each retry loop below
     * rebuilds its value from a fresh snapshot.
     */
    private val _state = MutableStateFlow(WorkOrdersListState())
    /**
     * StateFlow does not emit a value equal to the current one, so the no-op currentData.copy()
     * branches below emit nothing.
     */
    val state: StateFlow<WorkOrdersListState> = _state.asStateFlow()

    /**
     * lazy reads the session on first access, which is the permission check during init. The value
     * is cached, so a later change to sessionService.account is not seen here.
     */
    internal val account: Account by lazy { sessionService.account }
    /**
     * Nullable; a null user passes a null contactId into the work-order query parameters.
     */
    internal val user: User? by lazy { sessionService.user }
    /**
     * Null when the saved state has no vehicle_id. Only a value above zero marks the list as
     * vehicle-scoped: null or 0 give isVehicleSelected = false, and 42 gives true.
     */
    private val vehicleId: Int? = savedStateHandle["vehicle_id"]

    /**
     * searchWorkOrder triggers this helper, which is given 500L and viewModelScope. The body
     * launches getWorkOrders, which builds its parameters from the state as it is when it runs,
     * not from the text of any single call.
     */
    private val debouncedWorkOrderSearch = debounce(500L, viewModelScope) {
        viewModelScope.launch { getWorkOrders() }
    }

    // Reloads the options of the open filter sheet for the typed search text.
    private val debounceSearchFilter = debounce(500L, viewModelScope) { viewModelScope.launch {
        // Each pass reads a fresh snapshot. If the search key is empty, break leaves without
        // writing anything. Each paged filter gets a new source built from filterParams() and an
        // emptied options map, so only the paged source carries options after a search.
        do {
            val currentData = _state.value
            if (currentData.workOrderFilterSearchState.key.isEmpty()) break
            // valueOf throws IllegalArgumentException when the sheet key is not a WorkOrderFilters
            // constant, so this needs a sheet key that names a filter when the delayed block runs.
            val newData = when (WorkOrderFilters.valueOf(currentData.filterSheetState.key)) {
                WorkOrderFilters.VEHICLE_NAME -> currentData.copy(
                    filterSheetState = currentData.filterSheetState.copy(
                        pageableOptions = getVehicles(currentData.filterParams()),
                        options = hashMapOf()
                    )
                )

                WorkOrderFilters.VEHICLE_GROUP -> currentData.copy(
                    filterSheetState = currentData.filterSheetState.copy(
                        pageableOptions = getVehicleGroups(currentData.filterParams()),
                        options = hashMapOf()
                    )
                )

                WorkOrderFilters.WORK_ORDER_STATUS -> currentData.copy(
                    filterSheetState = currentData.filterSheetState.copy(
                        pageableOptions = getWorkOrderStatuses(currentData.filterParams()),
                        options = hashMapOf()
                    )
                )

                WorkOrderFilters.SERVICE_TASK -> currentData.copy(
                    filterSheetState = currentData.filterSheetState.copy(
                        pageableOptions = getServiceTasks(currentData.filterParams()),
                        options = hashMapOf()
                    )
                )

                WorkOrderFilters.ASSIGNED_TO -> currentData.copy(
                    filterSheetState = currentData.filterSheetState.copy(
                        pageableOptions = getAssignedTo(currentData.filterParams()),
                        options = hashMapOf()
                    )
                )

                WorkOrderFilters.LABELS -> currentData.copy(
                    filterSheetState = currentData.filterSheetState.copy(
                        pageableOptions = getLabels(currentData.filterParams()),
                        options = hashMapOf()
                    )
                )

                WorkOrderFilters.WATCHERS -> currentData.copy(
                    filterSheetState = currentData.filterSheetState.copy(
                        pageableOptions = getWatchers(currentData.filterParams()),
                        options = hashMapOf()
                    )
                )

                else -> {
                    // This covers SORT_OPTIONS and QUICK_FILTERS, whose option lists are local and
                    // are not searched. The equal copy lets compareAndSet succeed and leaves the
                    // state unchanged.
                    currentData.copy()
                }
            }
        } while (!_state.compareAndSet(currentData, newData))
    } }

    /**
     * Loading starts as soon as the view model is created, before any collector subscribes to
     * state.
     */
    init {
        initialLoad()
    }

    /**
     * Refresh and ReloadEvent also call this. Each call re-reads permissions, rebuilds the chips
     * and replaces items with a new paged flow. Permissions are written first because
     * getWorkOrderFilters builds on the snapshot that updatePermissions returns, and the query
     * comes last.
     */
    internal fun initialLoad() {
        viewModelScope.launch {
            getWorkOrderFilters(updatePermissions())
            getWorkOrders()
        }
    }

    /**
     * updateAndGet returns the state it wrote, which initialLoad passes on. For example, an
     * account that can read WORK_ORDERS but not WORK_ORDERS_COST_INFORMATION gets
     * canReadWorkOrders = true and showWorkOrderCostInfo = false.
     */
    private fun updatePermissions(): WorkOrdersListState =
        _state.updateAndGet { currentState ->
            currentState.copy(
                canCreateWorkOrders = account.canCreate(PermissionTypes.WORK_ORDERS),
                canReadWorkOrders = account.canRead(PermissionTypes.WORK_ORDERS),
                canShowCompletedWorkOrders = account.canRead(PermissionTypes.WORK_ORDERS_VIEW_COMPLETED),
                canShowInCompleteWorkOrders = account.canRead(PermissionTypes.WORK_ORDERS_VIEW_INCOMPLETE),
                showWorkOrderCostInfo = account.canRead(PermissionTypes.WORK_ORDERS_COST_INFORMATION),
                isVehicleSelected = vehicleId != null && vehicleId > 0
            )
        }

    /**
     * The result is the passed snapshot with only workOrderFilters replaced. isVehicleSelected and
     * filterSelection for the chip list are read from the live value, and every other field comes
     * from the snapshot.
     */
    private fun getWorkOrderFilters(state: WorkOrdersListState) {
        _state.update { currentData ->
            state.copy(
                workOrderFilters = WorkOrderUtils.getWorkOrdersFilter(
                    currentData.isVehicleSelected,
                    currentData.filterSelection,
                )
            )
        }
    }

    /**
     * Builds the query from the state's queryWorkOrderParams with the user's contact id and the
     * vehicle id. It maps each paged item through WorkOrderToUiState, which is given this view
     * model, and caches the flow in viewModelScope so collectors share loaded pages. Every call
     * stores a new Flow in items, so a collector still on the old flow keeps the old query. update
     * may run its lambda again on contention, which builds another flow.
     */
    private suspend fun getWorkOrders() {
        _state.update {
            it.copy(
                items = workOrderUseCases.getWorkOrders(
                    it.queryWorkOrderParams(user?.contactId, vehicleId)
                ).map { pagingData ->
                    pagingData.map(WorkOrderToUiState(this@WorkOrdersListViewModel))
                }.cachedIn(viewModelScope)
            )
        }
    }

    /**
     * Each event runs in its own coroutine on viewModelScope, so handlers that suspend (apply,
     * clear-all, filter loading) can overlap with later events. For that reason each handler
     * writes with update or a compareAndSet retry on the latest state.
     */
    fun sendEvent(event: WorkOrdersListEvent) {
        viewModelScope.launch {
            when (event) {
                is WorkOrdersListEvent.OnFilterClicked -> onFilterClicked(event.key)
                is WorkOrdersListEvent.OnOptionClicked -> onOptionClicked(event.option)
                WorkOrdersListEvent.OnApplyClicked -> onApplyClicked()
                WorkOrdersListEvent.OnCancelClicked -> onCancelClicked()
                WorkOrdersListEvent.OnClearClicked -> onClearClicked()
                WorkOrdersListEvent.OnFilterChipClearAllClicked -> onFilterChipClearAllClicked()
                WorkOrdersListEvent.OnSheetDismissed -> onSheetDismissed()
                is WorkOrdersListEvent.ShowHideSearchScreen -> showHideSearchScreen(event.show)
                is WorkOrdersListEvent.SearchWorkOrder -> searchWorkOrder(event.query)
                is WorkOrdersListEvent.OnSearchTextUpdated -> onSearchTextUpdated(event.text)
                // Refresh and ReloadEvent take the same path. initialLoad launches a further
                // coroutine, so this branch returns before loading has finished.
                WorkOrdersListEvent.Refresh -> initialLoad()
                WorkOrdersListEvent.ReloadEvent -> initialLoad()
            }
        }
    }

    /**
     * Commits the open sheet's temporary picks into filterSelection for the filter named by the
     * sheet key. The when covers all nine WorkOrderFilters constants, and valueOf throws when the
     * key names none of them. Single-choice filters keep only the first map entry. An empty map
     * gives defaultSortByOption for sort and a placeholder SelectorSheetOption for status and
     * quick filters.
     */
    internal suspend fun onApplyClicked() {
        do {
            val currentData = _state.value
            val updatedSelection = when (WorkOrderFilters.valueOf(currentData.filterSheetState.key)) {

                // For example, tempUserSelections = {k to option} makes that option the sort
                // order, and an empty map restores defaultSortByOption.
                WorkOrderFilters.SORT_OPTIONS -> {
                    currentData.filterSelection.copy(
                        sortByOptions = currentData.tempUserSelections.entries.firstOrNull()?.value
                            ?: WorkOrderFilterSelection.defaultSortByOption,
                    )
                }

                WorkOrderFilters.VEHICLE_NAME -> {
                    currentData.filterSelection.copy(
                        vehicleNameFilter = currentData.tempUserSelections,
                    )
                }

                WorkOrderFilters.VEHICLE_GROUP -> {
                    currentData.filterSelection.copy(
                        vehicleGroupFilter = currentData.tempUserSelections,
                    )
                }

                WorkOrderFilters.WORK_ORDER_STATUS -> {
                    currentData.filterSelection.copy(
                        workOrderStatus = currentData.tempUserSelections.entries.firstOrNull()?.value
                            ?: SelectorSheetOption("", UiText.DynamicString("")),
                    )
                }

                WorkOrderFilters.SERVICE_TASK -> {
                    currentData.filterSelection.copy(
                        serviceTaskFilter = currentData.tempUserSelections,
                    )
                }

                WorkOrderFilters.ASSIGNED_TO -> {
                    currentData.filterSelection.copy(
                        assignedToFilter = currentData.tempUserSelections,
                    )
                }

                WorkOrderFilters.LABELS -> {
                    currentData.filterSelection.copy(
                        labelsFilter = currentData.tempUserSelections,
                    )
                }

                WorkOrderFilters.WATCHERS -> {
                    currentData.filterSelection.copy(
                        watcherFilter = currentData.tempUserSelections,
                    )
                }

                WorkOrderFilters.QUICK_FILTERS -> {
                    currentData.filterSelection.copy(
                        quickFilters = currentData.tempUserSelections.entries.firstOrNull()?.value
                            ?: SelectorSheetOption("", UiText.DynamicString("")),
                    )
                }
            }

            // A single compareAndSet closes the sheet, clears the temp picks and the sheet search,
            // and recomputes the chips and the clear-all button from updatedSelection. The
            // committed selection and its chips therefore always change together.
            val newData = currentData.copy(
                showBottomSheet = false,
                showBottomNav = true,
                tempUserSelections = mapOf(),
                showClearAllFilterButton = WorkOrderUtils.isFilterApplied(updatedSelection),
                workOrderFilters = WorkOrderUtils.getWorkOrdersFilter(
                    currentData.isVehicleSelected,
                    updatedSelection,
                ),
                filterSelection = updatedSelection,
                workOrderFilterSearchState = WorkOrderFilterSearchState()
            )
        } while (!_state.compareAndSet(currentData, newData))
        // Runs only after the commit has succeeded, so the new query is built from the updated
        // filterSelection.
        getWorkOrders()
    }

    /**
     * Discards the temp picks and the sheet search and leaves filterSelection as it was. The chips
     * are rebuilt without the third filter argument that onFilterClicked passes. filterSheetState
     * keeps its key, unlike in onSheetDismissed.
     */
    internal fun onCancelClicked() {
        do {
            val currentData = _state.value
            val newData = currentData.copy(
                showBottomSheet = false,
                showBottomNav = true,
                tempUserSelections = mapOf(),
                workOrderFilters = WorkOrderUtils.getWorkOrdersFilter(
                    currentData.isVehicleSelected,
                    currentData.filterSelection,
                ),
                workOrderFilterSearchState = WorkOrderFilterSearchState()
            )
        } while (!_state.compareAndSet(currentData, newData))
    }

    /**
     * Clears only the open sheet's temporary picks; nothing is committed or queried until apply.
     * Sort cannot be left empty: clearing it preselects the default sort option, so a later apply
     * restores the default.
     */
    internal fun onClearClicked() {
        do {
            val currentData = _state.value
            val newData = when (WorkOrderFilters.valueOf(currentData.filterSheetState.key)) {

                WorkOrderFilters.SORT_OPTIONS -> {
                    currentData.copy(
                        tempUserSelections = mapOf(
                            WorkOrderFilterSelection.defaultSortByOption.key to WorkOrderFilterSelection.defaultSortByOption
                        ),
                    )
                }

                else -> {
                    currentData.copy(
                        tempUserSelections = mapOf(),
                    )
                }
            }
        } while (!_state.compareAndSet(currentData, newData))
    }

    /**
     * Resets every committed filter to the WorkOrderFilterSelection defaults, hides the clear-all
     * button and runs the query again after the write. The sheet state and the temp picks are not
     * touched.
     */
    internal suspend fun onFilterChipClearAllClicked() {
        do {
            val currentData = _state.value
            val newData = currentData.copy(
                filterSelection = WorkOrderFilterSelection(),
                workOrderFilters = WorkOrderUtils.getWorkOrdersFilter(
                    currentData.isVehicleSelected,
                    WorkOrderFilterSelection(),
                ),
                showClearAllFilterButton = false
            )
        } while (!_state.compareAndSet(currentData, newData))
        getWorkOrders()
    }

    // Opens the sheet in a loading state, then fills in the options of the chosen filter.
    internal suspend fun onFilterClicked(key: String) {
        // valueOf throws IllegalArgumentException for a key that is not a WorkOrderFilters name,
        // before any state is written.
        val filter = WorkOrderFilters.valueOf(key)
        // This snapshot holds the committed selection used for the prefills below.
        val updatedData = _state.updateAndGet { currentData ->
            currentData.copy(
                filterSheetState = SelectorSheetState(
                    key = key,
                    title = filter.filterName,
                    multiselect = filter.allowedMultipleSelection,
                    optionsState = OptionsState.Loading,
                    dividers = filter.showDivider,
                    showSearch = filter.showSearch,
                    showClearAll = filter.showClearAll
                ),
                showBottomSheet = true,
                showBottomNav = false,
                workOrderFilters = WorkOrderUtils.getWorkOrdersFilter(
                    currentData.isVehicleSelected,
                    currentData.filterSelection,
                    filter,
                ),
                workOrderFilterSearchState = currentData.workOrderFilterSearchState.copy(key = key)
            )
        }
        // Each loop compares against the live value. The loader branches build from the live
        // state, keep picks made while loading, and stop if the sheet was closed or changed.
        // filterParams() is read from the live state.
        when (filter) {
            // Sort options are a fixed local list, so there is no loading gap. This branch builds
            // its value from the opening snapshot with the committed sort preselected, and the
            // loop only retries until its compare succeeds.
            WorkOrderFilters.SORT_OPTIONS -> {
                do {
                    val currentData = _state.value
                    val newData = updatedData.copy(
                        filterSheetState = updatedData.filterSheetState.copy(
                            optionsState = OptionsState.Success,
                            options = WorkOrderUtils.sortByOptions(),
                        ),
                        tempUserSelections = mapOf(updatedData.filterSelection.sortByOptions.key to updatedData.filterSelection.sortByOptions)
                    )
                } while (!_state.compareAndSet(currentData, newData))
            }

            // getVehicles runs inside the loop, so each retry asks for a fresh paged source. With
            // atOpen = {} and a committed {12 to A}: if nothing was tapped while loading, the temp
            // picks become {12 to A}; if 7 was tapped, {7 to B} is kept.
            WorkOrderFilters.VEHICLE_NAME -> {
                do {
                    val currentData = _state.value
                    if (!currentData.showBottomSheet || currentData.filterSheetState.key != key) return
                    val newData = currentData.copy(
                        filterSheetState = currentData.filterSheetState.copy(
                            optionsState = OptionsState.Success,
                            pageableOptions = getVehicles(currentData.filterParams())
                        ),
                        tempUserSelections = keepPicks(currentData.tempUserSelections, updatedData.tempUserSelections, updatedData.filterSelection.vehicleNameFilter),
                    )
                } while (!_state.compareAndSet(currentData, newData))
            }

            WorkOrderFilters.VEHICLE_GROUP -> {
                do {
                    val currentData = _state.value
                    if (!currentData.showBottomSheet || currentData.filterSheetState.key != key) return
                    val newData = currentData.copy(
                        filterSheetState = currentData.filterSheetState.copy(
                            optionsState = OptionsState.Success,
                            pageableOptions = getVehicleGroups(currentData.filterParams())
                        ),
                        tempUserSelections = keepPicks(currentData.tempUserSelections, updatedData.tempUserSelections, updatedData.filterSelection.vehicleGroupFilter),
                    )
                } while (!_state.compareAndSet(currentData, newData))
            }

            // Status is single-choice, so its committed value is wrapped in a one-entry map before
            // it is offered as the prefill.
            WorkOrderFilters.WORK_ORDER_STATUS -> {
                do {
                    val currentData = _state.value
                    if (!currentData.showBottomSheet || currentData.filterSheetState.key != key) return
                    val newData = currentData.copy(
                        filterSheetState = currentData.filterSheetState.copy(
                            optionsState = OptionsState.Success,
                            pageableOptions = getWorkOrderStatuses(currentData.filterParams())
                        ),
                        tempUserSelections = keepPicks(currentData.tempUserSelections, updatedData.tempUserSelections, mapOf(updatedData.filterSelection.workOrderStatus.key to updatedData.filterSelection.workOrderStatus)),
                    )
                } while (!_state.compareAndSet(currentData, newData))
            }

            WorkOrderFilters.SERVICE_TASK -> {
                do {
                    val currentData = _state.value
                    if (!currentData.showBottomSheet || currentData.filterSheetState.key != key) return
                    val newData = currentData.copy(
                        filterSheetState = currentData.filterSheetState.copy(
                            optionsState = OptionsState.Success,
                            pageableOptions = getServiceTasks(currentData.filterParams())
                        ),
                        tempUserSelections = keepPicks(currentData.tempUserSelections, updatedData.tempUserSelections, updatedData.filterSelection.serviceTaskFilter),
                    )
                } while (!_state.compareAndSet(currentData, newData))
            }

            WorkOrderFilters.ASSIGNED_TO -> {
                do {
                    val currentData = _state.value
                    if (!currentData.showBottomSheet || currentData.filterSheetState.key != key) return
                    val newData = currentData.copy(
                        filterSheetState = currentData.filterSheetState.copy(
                            optionsState = OptionsState.Success,
                            pageableOptions = getAssignedTo(currentData.filterParams())
                        ),
                        tempUserSelections = keepPicks(currentData.tempUserSelections, updatedData.tempUserSelections, updatedData.filterSelection.assignedToFilter),
                    )
                } while (!_state.compareAndSet(currentData, newData))
            }

            WorkOrderFilters.LABELS -> {
                do {
                    val currentData = _state.value
                    if (!currentData.showBottomSheet || currentData.filterSheetState.key != key) return
                    val newData = currentData.copy(
                        filterSheetState = currentData.filterSheetState.copy(
                            optionsState = OptionsState.Success,
                            pageableOptions = getLabels(currentData.filterParams())
                        ),
                        tempUserSelections = keepPicks(currentData.tempUserSelections, updatedData.tempUserSelections, updatedData.filterSelection.labelsFilter),
                    )
                } while (!_state.compareAndSet(currentData, newData))
            }

            WorkOrderFilters.WATCHERS -> {
                do {
                    val currentData = _state.value
                    if (!currentData.showBottomSheet || currentData.filterSheetState.key != key) return
                    val newData = currentData.copy(
                        filterSheetState = currentData.filterSheetState.copy(
                            optionsState = OptionsState.Success,
                            pageableOptions = getWatchers(currentData.filterParams())
                        ),
                        tempUserSelections = keepPicks(currentData.tempUserSelections, updatedData.tempUserSelections, updatedData.filterSelection.watcherFilter),
                    )
                } while (!_state.compareAndSet(currentData, newData))
            }

            // Quick filters are local like sort. The committed quick filter is preselected only
            // when its key is non-empty, so an unset one opens with nothing picked.
            WorkOrderFilters.QUICK_FILTERS -> {
                do {
                    val currentData = _state.value
                    val newData = updatedData.copy(
                        filterSheetState = updatedData.filterSheetState.copy(
                            optionsState = OptionsState.Success,
                            options = WorkOrderUtils.quickFilterOptions(),
                        ),
                        tempUserSelections = buildMap {
                            if (updatedData.filterSelection.quickFilters.key.isNotEmpty()) {
                                put(
                                    updatedData.filterSelection.quickFilters.key,
                                    updatedData.filterSelection.quickFilters
                                )
                            }
                        }
                    )
                } while (!_state.compareAndSet(currentData, newData))
            }
        }
    }

    /**
     * Needs an open sheet whose key names a WorkOrderFilters constant. Multi-select sheets pass
     * the tap and the current map to updateSelectorSheetMap. Single-select sheets replace the map,
     * so tapping B after A leaves only {B to option}.
     */
    internal fun onOptionClicked(option: SelectorSheetOption) {
        do {
            val currentData = _state.value
            val newData = when (WorkOrderFilters.valueOf(currentData.filterSheetState.key).allowedMultipleSelection) {
                true -> {
                    currentData.copy(
                        tempUserSelections = WorkOrderUtils.updateSelectorSheetMap(
                            option,
                            currentData.tempUserSelections
                        )
                    )
                }

                false -> {
                    currentData.copy(tempUserSelections = mapOf(option.key to option))
                }
            }
        } while (!_state.compareAndSet(currentData, newData))
    }

    /**
     * Acts only while the sheet is shown and the bottom nav is hidden, the layout that
     * onFilterClicked sets up; otherwise the equal copy changes nothing. Unlike cancel, it also
     * resets filterSheetState to an empty key, after which onSearchTextUpdated ignores further
     * text.
     */
    internal fun onSheetDismissed() {
        do {
            val currentData = _state.value
            val newData = when (currentData.showBottomNav.not() && currentData.showBottomSheet) {
                true -> {
                    currentData.copy(
                        showBottomSheet = false,
                        showBottomNav = true,
                        filterSheetState = SelectorSheetState(key = "", title = UiText.DynamicString("")),
                        tempUserSelections = mapOf(),
                        workOrderFilters = WorkOrderUtils.getWorkOrdersFilter(
                            currentData.isVehicleSelected,
                            currentData.filterSelection,
                        ),
                        workOrderFilterSearchState = WorkOrderFilterSearchState()
                    )
                }

                false -> {
                    currentData.copy()
                }
            }
        } while (!_state.compareAndSet(currentData, newData))
    }

    /**
     * Only flips the flag; searchQuery and the loaded list are left as they are.
     */
    internal fun showHideSearchScreen(show: Boolean) {
        do {
            val currentData = _state.value
            val newData = currentData.copy(isSearchActive = show)
        } while (!_state.compareAndSet(currentData, newData))
    }

    /**
     * Returns before the debounce when the query is unchanged, so repeating the same text does not
     * run the query again. Otherwise the new query is stored first, so the delayed getWorkOrders
     * sees it.
     */
    internal fun searchWorkOrder(query: String) {
        do {
            val currentData = _state.value
            if (currentData.searchQuery == query) return
            val newData = currentData.copy(searchQuery = query)
        } while (!_state.compareAndSet(currentData, newData))
        debouncedWorkOrderSearch()
    }

    /**
     * Ignored while no filter sheet key is set. The text is stored at once, and the option reload
     * waits for debounceSearchFilter, which reads whatever state is current when it runs.
     */
    internal fun onSearchTextUpdated(text: String) {
        do {
            val currentData = _state.value
            if (currentData.filterSheetState.key.isEmpty()) return
            val newData = currentData.copy(
                workOrderFilterSearchState = currentData.workOrderFilterSearchState.copy(
                    searchQuery = text
                )
            )
        } while (!_state.compareAndSet(currentData, newData))
        debounceSearchFilter()
    }

    // Keeps picks made while the options were loading; otherwise uses the prefill.
    private fun <T> keepPicks(current: T, atOpen: T, prefill: T): T =
        if (current == atOpen) prefill else current

    /**
     * Each loader wraps a use-case paging flow, maps every item to a SelectorSheetOption and
     * caches the flow in viewModelScope. Every call makes a new cached flow, and each cache lasts
     * as long as the view model's scope.
     */
    private suspend fun getVehicles(params: Map<String, String>): Flow<PagingData<SelectorSheetOption>> =
        workOrderUseCases.getVehicles(params).map { pagingData ->
            pagingData.map { vehicle -> vehicle.toSelectorSheetOption() }
        }.cachedIn(viewModelScope)

    /**
     * Vehicle groups use the core toUiState mapper, which produces a SelectorSheetOption here.
     */
    private suspend fun getVehicleGroups(params: Map<String, String>): Flow<PagingData<SelectorSheetOption>> =
        workOrderUseCases.getVehicleGroups(params).map { pagingData ->
            pagingData.map { group -> group.toUiState() }
        }.cachedIn(viewModelScope)

    private suspend fun getWorkOrderStatuses(params: Map<String, String>): Flow<PagingData<SelectorSheetOption>> =
        workOrderUseCases.getWorkOrderStatuses(params)
            .map { pagingData ->
                pagingData.map { status -> status.toSelectorSheetOption() }
            }
            .cachedIn(viewModelScope)

    private suspend fun getServiceTasks(params: Map<String, String>): Flow<PagingData<SelectorSheetOption>> =
        workOrderUseCases.getServiceTasks(params).map { pagingData ->
            pagingData.map { serviceTask -> serviceTask.toSelectorSheetOption() }
        }.cachedIn(viewModelScope)

    /**
     * Contacts are mapped with toAssignTo here and with toWatcher in getWatchers, so each of the
     * two contact filters builds its options with its own mapper.
     */
    private suspend fun getAssignedTo(params: Map<String, String>): Flow<PagingData<SelectorSheetOption>> =
        workOrderUseCases.getAssignedTo(params).map { pagingData ->
            pagingData.map { contact -> contact.toAssignTo() }
        }.cachedIn(viewModelScope)

    private suspend fun getLabels(params: Map<String, String>): Flow<PagingData<SelectorSheetOption>> =
        workOrderUseCases.getLabels(params).map { pagingData ->
            pagingData.map { label -> label.toSelectorSheetOption() }
        }
            .cachedIn(viewModelScope)

    private suspend fun getWatchers(params: Map<String, String>): Flow<PagingData<SelectorSheetOption>> =
        workOrderUseCases.getWatchers(params).map { pagingData ->
            pagingData.map { contact -> contact.toWatcher() }
        }
            .cachedIn(viewModelScope)
}
