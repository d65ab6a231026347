/*
 * Drives the work orders list screen: it loads permissions and saved filter choices, exposes a
 * paged list of work orders, and runs the filter bottom sheet. Everything the screen shows lives
 * in one WorkOrdersListState held in `_state`, and every handler rewrites it through copy. Loading
 * runs in a fixed order: initialLoad calls getInitialState, then getWorkOrderFilters, then
 * getWorkOrders. A filter sheet follows its own sequence. onFilterClicked opens it and seeds
 * tempUserSelections, onOptionClicked and onClearClicked edit that draft, and onApplyClicked saves
 * it and reloads the list. onCancelClicked and onSheetDismissed throw the draft away. Search input
 * goes through two debounced callbacks, and cloning results are sent as navigation effects.
 */
package com.norletix.go_app.features.work_orders.list.presentation.list

import com.norletix.go_app.features.vehicles.list.data.mapper.toSelectorSheetOption
import com.norletix.go_app.core.data.mapper.toSelectorSheetOption
import com.norletix.go_app.features.work_orders.list.data.mapper.toSelectorSheetOption
import com.norletix.go_app.features.work_orders.list.data.mapper.toUiState
import com.norletix.go_app.core.data.mapper.toUiState
import com.norletix.go_app.features.contacts.data.mapper.toAssignTo
import com.norletix.go_app.features.contacts.data.mapper.toWatcher
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.map
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.model.User
import com.norletix.go.common.network.di.IoDispatcher
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go.common.ui.viewmodels.EffectFlowViewModel
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.core.domain.model.Id
import com.norletix.go_app.core.domain.use_case.filters.FilterSelectionUseCases
import com.norletix.go_app.extensions.launch
import com.norletix.go_app.features.work_orders.WorkOrdersNavEvent
import com.norletix.go_app.features.work_orders.list.domain.use_case.WorkOrderUseCases
import com.norletix.go_app.features.work_orders.list.presentation.WorkOrderUiState
import com.norletix.go_app.features.work_orders.list.presentation.util.WorkOrderFilterSelection
import com.norletix.go_app.features.work_orders.list.presentation.util.WorkOrderFilters
import com.norletix.go_app.features.work_orders.list.presentation.util.WorkOrderFilters.ASSIGNED_TO
import com.norletix.go_app.features.work_orders.list.presentation.util.WorkOrderFilters.LABELS
import com.norletix.go_app.features.work_orders.list.presentation.util.WorkOrderFilters.QUICK_FILTERS
import com.norletix.go_app.features.work_orders.list.presentation.util.WorkOrderFilters.SERVICE_TASK
import com.norletix.go_app.features.work_orders.list.presentation.util.WorkOrderFilters.SORT_OPTIONS
import com.norletix.go_app.features.work_orders.list.presentation.util.WorkOrderFilters.VEHICLE_GROUP
import com.norletix.go_app.features.work_orders.list.presentation.util.WorkOrderFilters.VEHICLE_NAME
import com.norletix.go_app.features.work_orders.list.presentation.util.WorkOrderFilters.WATCHERS
import com.norletix.go_app.features.work_orders.list.presentation.util.WorkOrderFilters.WORK_ORDER_STATUS
import com.norletix.go_app.features.work_orders.list.presentation.util.WorkOrderUtils
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.repositories.work_order.WorkOrderRepositoryInterface
import com.norletix.go_app.util.debounce
import com.norletix.go_app.views.compose.selection.OptionsState
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import com.norletix.go_app.views.compose.selection.SelectorSheetState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import timber.log.Timber
import javax.inject.Inject

/**
 * Dependencies come from injection, and the IO dispatcher defaults to Dispatchers.IO when none is
 * given. Effect delivery is delegated to EffectFlowViewModel, which supplies the sendEffect used
 * for errors and clones. In this class, olderWorkOrderRepository is used only by copyWorkOrder;
 * list, option and filter data come from the use cases.
 */
class WorkOrdersListViewModel @Inject constructor(
    val olderWorkOrderRepository: WorkOrderRepositoryInterface,
    private val workOrderUseCases: WorkOrderUseCases,
    private val sessionService: SessionService,
    private val filterSelectionUseCases: FilterSelectionUseCases,
    private val featureFlags: FeatureFlags,
    savedStateHandle: SavedStateHandle,
    @IoDispatcher private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel(),
    ViewModelWithEffect<WorkOrdersNavEvent> by EffectFlowViewModel() {

    /**
     * Resolved from the session on first access. The initializer of `_state` reads it, so this
     * happens during construction.
     */
    internal val account by lazy { sessionService.getAccount() }
    /**
     * This may be null. Every call that needs the user id or contact id falls back to -1 (or
     * passes null for contactId).
     */
    internal val user: User? by lazy { sessionService.getUser() }
    /**
     * Null when the screen is opened without a "vehicle_id" argument. It scopes the list query and
     * decides isVehicleSelected.
     */
    private val vehicleId: Int? = savedStateHandle.get("vehicle_id")

    /**
     * Starts with only the account preferences set; permissions and filters are filled in by
     * initialLoad.
     */
    private val _state = MutableStateFlow(
        WorkOrdersListState(
            preferences = account.getPreferences(),
        ),
    )
    /**
     * Read-only view for the UI. All writes go through `_state`.
     */
    val state: StateFlow<WorkOrdersListState> = _state.asStateFlow()

    // used as the screen key for the saved filter options
    private val screenName: String = WorkOrderFilters::class.java.simpleName

    /**
     * Reloads the work order list after a search query change. The debounce helper is given
     * DEBOUNCE_MILLIS and a scope that runs on the IO dispatcher.
     */
    private val debouncedWorkOrderSearch = debounce(
        DEBOUNCE_MILLIS,
        viewModelScope + dispatcher,
    ) {
        // getWorkOrders reads searchQuery from the state at the moment it runs, so it uses the
        // latest query set by searchWorkOrder.
        viewModelScope.launch(dispatcher) { getWorkOrders() }
    }
    /**
     * Rebuilds the paged options of the open filter sheet after the sheet's search text changes.
     * Each branch clears the fixed `options` map and replaces `pageableOptions` with a fresh flow
     * built from the state's filterParams.
     */
    private val debounceSearchFilter = debounce(
        DEBOUNCE_MILLIS,
        viewModelScope + dispatcher,
    ) {
        // return@launch exits the coroutine without writing any state when no sheet search key is
        // set. That happens before any sheet has been opened, and again after apply or cancel
        // reset the search state. Because update is inline and retries its lambda when the state
        // changed in between, the fetch calls below can run more than once.
        viewModelScope.launch(dispatcher) { _state.update { state ->
            if (state.workOrderFilterSearchState.key.isEmpty()) return@launch
            // valueOf throws if the key is not the name of a WorkOrderFilters constant.
            // SORT_OPTIONS and QUICK_FILTERS use fixed option lists, so they fall into the else
            // branch, which leaves the state equal.
            when (WorkOrderFilters.valueOf(state.filterSheetState.key)) {
                VEHICLE_NAME -> state.copy(
                    filterSheetState = state.filterSheetState.copy(
                        options = HashMap(),
                        pageableOptions = getVehicles(params = state.filterParams()),
                    ),
                )

                VEHICLE_GROUP -> state.copy(
                    filterSheetState = state.filterSheetState.copy(
                        options = HashMap(),
                        pageableOptions = getVehicleGroups(params = state.filterParams()),
                    ),
                )

                WORK_ORDER_STATUS -> state.copy(
                    filterSheetState = state.filterSheetState.copy(
                        options = HashMap(),
                        pageableOptions = getWorkOrderStatuses(params = state.filterParams()),
                    ),
                )

                SERVICE_TASK -> state.copy(
                    filterSheetState = state.filterSheetState.copy(
                        options = HashMap(),
                        pageableOptions = getServiceTasks(params = state.filterParams()),
                    ),
                )

                ASSIGNED_TO -> state.copy(
                    filterSheetState = state.filterSheetState.copy(
                        options = HashMap(),
                        pageableOptions = getAssignedTo(params = state.filterParams()),
                    ),
                )

                LABELS -> state.copy(
                    filterSheetState = state.filterSheetState.copy(
                        options = HashMap(),
                        pageableOptions = getLabels(params = state.filterParams()),
                    ),
                )

                WATCHERS -> state.copy(
                    filterSheetState = state.filterSheetState.copy(
                        options = HashMap(),
                        pageableOptions = getWatchers(params = state.filterParams()),
                    ),
                )

                else -> state.copy()
            }
        } }
    }

    /**
     * Loading starts as soon as the ViewModel is constructed. The work runs in a coroutine on the
     * IO dispatcher.
     */
    init {
        initialLoad()
    }

    /**
     * Passed to every chip and sheet builder below so that they format with the account's
     * preferences.
     */
    private val preferences = sessionService.getAccount().getPreferences()

    /**
     * The order matters. Chips are built from the filter selection that getInitialState restored,
     * and the list query reads those same filters and permissions from the state.
     */
    internal fun initialLoad() {
        viewModelScope.launch(dispatcher) {
            val stateUpdate = getInitialState()
            getWorkOrderFilters(stateUpdate)
            getWorkOrders()
        }
    }

    // Builds the initial state from the account permissions and the saved filter selections.
    private suspend fun getInitialState(): WorkOrdersListState =
        _state.updateAndGet { state ->
            val canCreateWorkOrders = account.canCreate(PermissionTypes.WORK_ORDERS)
            // The permission flags are computed once here. Nothing shown refreshes them later, so
            // they reflect the account at load time.
            val canReadWorkOrders = account.canRead(PermissionTypes.WORK_ORDERS)
            val canViewCompletedWorkOrders = account.canRead(PermissionTypes.WORK_ORDERS_VIEW_COMPLETED)
            val canViewIncompleteWorkOrders = account.canRead(PermissionTypes.WORK_ORDERS_VIEW_INCOMPLETE)
            val canReadCostInformation = account.canRead(PermissionTypes.WORK_ORDERS_COST_INFORMATION)
            // A vehicle id of 0 or below counts as no vehicle. For example, null gives false, 0
            // gives false and 42 gives true.
            val isVehicleSelected = vehicleId != null && vehicleId > 0
            // Sort is a single choice: the first saved entry is used, or the default sort if
            // nothing is saved. A missing user or account id is sent as -1. The same fallback
            // applies to every saved-filter call in this class.
            val sortByOptions = filterSelectionUseCases.getFilterOptions(
                user?.id ?: -1,
                account.id ?: -1,
                screen = screenName,
                filterKey = "SORT_OPTIONS",
            ).entries.firstOrNull()?.value ?: WorkOrderFilterSelection.defaultSortByOption
            // Quick filters are also a single choice, falling back to
            // WorkOrderFilterSelection.defaultValue.
            val quickFilters = filterSelectionUseCases.getFilterOptions(
                user?.id ?: -1,
                account.id ?: -1,
                screen = screenName,
                filterKey = "QUICK_FILTERS",
            ).entries.firstOrNull()?.value ?: WorkOrderFilterSelection.defaultValue
            // Multi-select filters (vehicle name, vehicle group, service task, assigned to, labels
            // and watchers) keep the whole saved map as their selection.
            val vehicleNameFilter = filterSelectionUseCases.getFilterOptions(
                user?.id ?: -1,
                account.id ?: -1,
                screen = screenName,
                filterKey = "VEHICLE_NAME",
            )
            val vehicleGroupFilter = filterSelectionUseCases.getFilterOptions(
                user?.id ?: -1,
                account.id ?: -1,
                screen = screenName,
                filterKey = "VEHICLE_GROUP",
            )
            // Work order status is stored as a map but restored as a single option, like sort and
            // quick filters.
            val workOrderStatus = filterSelectionUseCases.getFilterOptions(
                user?.id ?: -1,
                account.id ?: -1,
                screen = screenName,
                filterKey = "WORK_ORDER_STATUS",
            ).entries.firstOrNull()?.value ?: WorkOrderFilterSelection.defaultValue
            val serviceTaskFilter = filterSelectionUseCases.getFilterOptions(
                user?.id ?: -1,
                account.id ?: -1,
                screen = screenName,
                filterKey = "SERVICE_TASK",
            )
            val assignedToFilter = filterSelectionUseCases.getFilterOptions(
                user?.id ?: -1,
                account.id ?: -1,
                screen = screenName,
                filterKey = "ASSIGNED_TO",
            )
            val labelsFilter = filterSelectionUseCases.getFilterOptions(
                user?.id ?: -1,
                account.id ?: -1,
                screen = screenName,
                filterKey = "LABELS",
            )
            val watcherFilter = filterSelectionUseCases.getFilterOptions(
                user?.id ?: -1,
                account.id ?: -1,
                screen = screenName,
                filterKey = "WATCHERS",
            )
            // The arguments are positional, so their order must match the WorkOrderFilterSelection
            // constructor.
            state.copy(
                filterSelection = WorkOrderFilterSelection(
                    sortByOptions,
                    quickFilters,
                    vehicleNameFilter,
                    vehicleGroupFilter,
                    workOrderStatus,
                    serviceTaskFilter,
                    assignedToFilter,
                    labelsFilter,
                    watcherFilter,
                ),
                canCreateWorkOrders = canCreateWorkOrders,
                showWorkOrderCostInfo = canReadCostInformation,
                canReadWorkOrders = canReadWorkOrders,
                canShowCompletedWorkOrders = canViewCompletedWorkOrders,
                canShowInCompleteWorkOrders = canViewIncompleteWorkOrders,
                isVehicleSelected = isVehicleSelected,
                allowCopy = featureFlags.cloneWorkOrders.enabled &&
                    account.canCreate(PermissionTypes.WORK_ORDERS),
            )
        }

    /**
     * The result is built from stateUpdate, the snapshot that getInitialState returned. The chip
     * inputs come from the current value, and right after getInitialState the two are normally the
     * same. showFilters is turned on only here.
     */
    private fun getWorkOrderFilters(stateUpdate: WorkOrdersListState) {
        _state.update {
            stateUpdate.copy(
                workOrderFilters = WorkOrderUtils.getWorkOrdersFilter(
                    it.isVehicleSelected,
                    it.filterSelection,
                    preferences = preferences,
                ),
                showClearAllFilterButton = WorkOrderUtils.isFilterApplied(it.filterSelection),
                showFilters = true,
            )
        }
    }

    /**
     * Each call replaces `items` with a new paged flow built from the current state, including
     * searchQuery and filterSelection. Every work order maps to its UI state using the user's
     * contact id (or -1) and the account currency symbol (or an empty string). cachedIn ties the
     * cached pages to viewModelScope, so the UI can re-collect without refetching.
     */
    private suspend fun getWorkOrders() {
        _state.update { state ->
            state.copy(
                items = workOrderUseCases
                    .getWorkOrders(
                        state.queryWorkOrderParams(
                            contactId = user?.contactId,
                            vehicleId = vehicleId,
                        ),
                    ).map { pagingData -> pagingData.map { workOrder -> workOrder.toUiState(user?.contactId ?: -1, account.currencySymbol.orEmpty()) } }
                    .cachedIn(viewModelScope),
            )
        }
    }

    /**
     * The option loaders below share one pattern. Each fetches a paged flow with the given params,
     * maps each item into an option for the selector sheet, and caches the result in
     * viewModelScope. Every call returns a new flow.
     */
    private suspend fun getVehicles(params: Map<String, String>) =
        workOrderUseCases.getVehicles(params)
            .map { pagingData -> pagingData.map { vehicle -> vehicle.toSelectorSheetOption() } }
            .cachedIn(viewModelScope)

    /**
     * Vehicle groups are mapped with toUiState instead of toSelectorSheetOption.
     */
    private suspend fun getVehicleGroups(params: Map<String, String>) =
        workOrderUseCases.getVehicleGroups(params)
            .map { pagingData -> pagingData.map { group -> group.toUiState() } }
            .cachedIn(viewModelScope)

    private suspend fun getServiceTasks(params: Map<String, String>) =
        workOrderUseCases.getServiceTasks(params)
            .map { pagingData -> pagingData.map { serviceTask -> serviceTask.toSelectorSheetOption() } }
            .cachedIn(viewModelScope)

    /**
     * Contacts are mapped with toAssignTo here and with toWatcher in getWatchers, so the same
     * contact type produces different options for the two filters.
     */
    private suspend fun getAssignedTo(params: Map<String, String>) =
        workOrderUseCases.getAssignedTo(params)
            .map { pagingData -> pagingData.map { contact -> contact.toAssignTo() } }
            .cachedIn(viewModelScope)

    private suspend fun getLabels(params: Map<String, String>) =
        workOrderUseCases.getLabels(params)
            .map { pagingData -> pagingData.map { label -> label.toSelectorSheetOption() } }
            .cachedIn(viewModelScope)

    private suspend fun getWatchers(params: Map<String, String>) =
        workOrderUseCases.getWatchers(params)
            .map { pagingData -> pagingData.map { contact -> contact.toWatcher() } }
            .cachedIn(viewModelScope)

    private suspend fun getWorkOrderStatuses(params: Map<String, String>) =
        workOrderUseCases.getWorkOrderStatuses(params)
            .map { pagingData -> pagingData.map { status -> status.toSelectorSheetOption() } }
            .cachedIn(viewModelScope)

/**
 * Clones the given work order and sends the clone, with new local ids for all
 * line and sub line items, as a [WorkOrdersNavEvent.CloneWorkOrder] effect.
 * @param workOrder is the work order that needs to be cloned.
 */
    internal fun copyWorkOrder(workOrder: WorkOrderUiState) {
        // A failure in this block is logged and reported to the screen as a
        // WorkOrdersNavEvent.Error effect, and no clone is sent.
        launch(
            onCatch = { throwable ->
                Timber.e(throwable)
                sendEffect(WorkOrdersNavEvent.Error)
            },
        ) {
            // Only the id is passed. The repository builds the copy from that id, not from the
            // fields of the UI state.
            val clonedWorkOrder = olderWorkOrderRepository.copyWorkOrder(
                workOrder = WorkOrder(
                    id = workOrder.id,
                ),
            )

            // This rebuilds the nested items so that none of them keeps an id from the source work
            // order. For example, 2 line items with 1 sub item each come back as 2 line items and
            // 2 sub items, all with new LocalIds.
            val clonedLineItems = arrayListOf<WorkOrderLineItem>()
            // A null line item list is skipped by the safe call, and the assignment below then
            // turns it into an empty list.
            clonedWorkOrder.workOrderLineItems?.forEach { workOrderLineItem ->
                val clonedSubItems = arrayListOf<WorkOrderSubLineItem>()
                workOrderLineItem.workOrderSubLineItems?.forEach { workOrderSubLineItem ->
                    clonedSubItems.add(
                        workOrderSubLineItem.copy(
                            id = Id.LocalId(),
                        ),
                    )
                }
                clonedLineItems.add(
                    workOrderLineItem.copy(
                        id = Id.LocalId(),
                        workOrderSubLineItems = clonedSubItems,
                    ),
                )
            }
            // This replaces the list on the returned object itself, which requires
            // workOrderLineItems to be mutable.
            clonedWorkOrder.workOrderLineItems = clonedLineItems

            // Sub line items attached directly to the work order are re-identified separately from
            // the ones nested under line items. A null list here also becomes an empty list.
            val clonedWorkOrderSubLineItems = arrayListOf<WorkOrderSubLineItem>()
            clonedWorkOrder.workOrderSubLineItems?.forEach { workOrderSubLineItem ->
                clonedWorkOrderSubLineItems.add(
                    workOrderSubLineItem.copy(
                        id = Id.LocalId(),
                    ),
                )
            }
            clonedWorkOrder.workOrderSubLineItems = clonedWorkOrderSubLineItems

            // Delivered as a navigation effect, so the UI decides where the clone opens.
            sendEffect(WorkOrdersNavEvent.CloneWorkOrder(clonedWorkOrder))
        }
    }
    /**
     * Saves the draft selection under the name of the open sheet's filter, scoped to user, account
     * and screen. valueOf throws if the sheet key does not name a constant. The draft is read from
     * state.value, so this must run before onApplyClicked clears tempUserSelections.
     */
    private suspend fun insertUserSelectedFilters() {
        val currentKey = state.value.filterSheetState.key
        val workOrderFilters = WorkOrderFilters.valueOf(currentKey)
        filterSelectionUseCases.insertFilterOptions(
            user?.id ?: -1,
            account.id ?: -1,
            screen = screenName,
            filterKey = workOrderFilters.name,
            selection = state.value.tempUserSelections,
        )
    }

    /**
     * Removes every saved filter for this user, account and screen at once, not just one key.
     */
    private suspend fun deleteUserSelectedFilters() {
        filterSelectionUseCases.deleteAllFilterOptions(
            user?.id ?: -1,
            account.id ?: -1,
            screenName,
        )
    }

    /**
     * Opens the sheet for one filter in two steps. The first step marks the sheet as loading,
     * highlights the chip for the focused filter and points the sheet search at this key. The
     * second step fills in the options and seeds tempUserSelections from the applied selection, so
     * the sheet starts with the current choices checked. The key must be a WorkOrderFilters name,
     * or valueOf throws.
     */
    internal suspend fun onFilterClicked(key: String) {
        val filter = WorkOrderFilters.valueOf(key)
        Timber.i("Filter clicked: $filter")
        val filterState = _state.updateAndGet {
            it.copy(
                filterSheetState = SelectorSheetState(
                    key = key,
                    title = filter.filterName,
                    preferences = preferences,
                    dividers = filter.showDivider,
                    multiselect = filter.allowedMultipleSelection,
                    showSearch = filter.showSearch,
                    showClearAll = filter.showClearAll,
                    optionsState = OptionsState.Loading,
                ),
                workOrderFilters = WorkOrderUtils.getWorkOrdersFilter(
                    it.isVehicleSelected,
                    it.filterSelection,
                    focusedFilter = filter,
                    preferences = preferences,
                ),
                workOrderFilterSearchState = it.workOrderFilterSearchState.copy(key = key),
            )
        }
        // Every branch builds on the filterState snapshot, not on the lambda's current state.
        // Paged loaders read filterParams from the lambda state, which already carries the new
        // sheet key.
        when (filter) {
            // Sort uses a fixed option list from WorkOrderUtils. The draft always holds exactly
            // one entry, the current sort.
            SORT_OPTIONS -> {
                _state.update {
                    val filterSelection = filterState.filterSelection
                    filterState.copy(
                        showBottomSheet = true,
                        showBottomNav = false,
                        filterSheetState = filterState.filterSheetState.copy(
                            optionsState = OptionsState.Success,
                            options = WorkOrderUtils.sortByOptions(
                                preferences = preferences,
                            ),
                        ),
                        tempUserSelections = mapOf(
                            filterSelection.sortByOptions.key to filterSelection.sortByOptions,
                        ),
                    )
                }
            }

            // Quick filters also use a fixed list. An empty key means nothing is selected, so the
            // draft starts empty.
            QUICK_FILTERS -> {
                _state.update {
                    val filterSelection = filterState.filterSelection
                    filterState.copy(
                        showBottomSheet = true,
                        showBottomNav = false,
                        filterSheetState = filterState.filterSheetState.copy(
                            optionsState = OptionsState.Success,
                            options = WorkOrderUtils.quickFilterOptions(),
                        ),
                        tempUserSelections = buildMap {
                            if (filterSelection.quickFilters.key.isNotEmpty()) {
                                put(filterSelection.quickFilters.key, filterSelection.quickFilters)
                            }
                        },
                    )
                }
            }

            // From here on, each filter loads paged options, and the draft is the saved map as it
            // stands.
            VEHICLE_NAME -> {
                _state.update { state ->
                    val vehicleNameFilter =
                        filterState.filterSelection.vehicleNameFilter
                    filterState.copy(
                        showBottomSheet = true,
                        showBottomNav = false,
                        filterSheetState = filterState.filterSheetState.copy(
                            optionsState = OptionsState.Success,
                            pageableOptions = getVehicles(state.filterParams()),
                        ),
                        tempUserSelections = vehicleNameFilter,
                    )
                }
            }

            VEHICLE_GROUP -> {
                _state.update { state ->
                    val vehicleGroupFilter =
                        filterState.filterSelection.vehicleGroupFilter
                    filterState.copy(
                        showBottomSheet = true,
                        showBottomNav = false,
                        filterSheetState = filterState.filterSheetState.copy(
                            optionsState = OptionsState.Success,
                            pageableOptions = getVehicleGroups(state.filterParams()),
                        ),
                        tempUserSelections = vehicleGroupFilter,
                    )
                }
            }

            // Status is seeded as a one-entry map even when its key is empty, unlike quick
            // filters.
            WORK_ORDER_STATUS -> {
                _state.update { state ->
                    val workOrderStatus = filterState.filterSelection.workOrderStatus
                    filterState.copy(
                        showBottomSheet = true,
                        showBottomNav = false,
                        filterSheetState = filterState.filterSheetState.copy(
                            optionsState = OptionsState.Success,
                            pageableOptions = getWorkOrderStatuses(state.filterParams()),
                        ),
                        tempUserSelections = mapOf(workOrderStatus.key to workOrderStatus),
                    )
                }
            }

            SERVICE_TASK -> {
                _state.update { state ->
                    val serviceTaskFilter =
                        filterState.filterSelection.serviceTaskFilter
                    filterState.copy(
                        showBottomSheet = true,
                        showBottomNav = false,
                        filterSheetState = filterState.filterSheetState.copy(
                            optionsState = OptionsState.Success,
                            pageableOptions = getServiceTasks(state.filterParams()),
                        ),
                        tempUserSelections = serviceTaskFilter,
                    )
                }
            }

            ASSIGNED_TO -> {
                _state.update { state ->
                    val assignedToFilter =
                        filterState.filterSelection.assignedToFilter
                    filterState.copy(
                        showBottomSheet = true,
                        showBottomNav = false,
                        filterSheetState = filterState.filterSheetState.copy(
                            optionsState = OptionsState.Success,
                            pageableOptions = getAssignedTo(state.filterParams()),
                        ),
                        tempUserSelections = assignedToFilter,
                    )
                }
            }

            LABELS -> {
                _state.update { state ->
                    val labelsFilter = filterState.filterSelection.labelsFilter
                    filterState.copy(
                        showBottomSheet = true,
                        showBottomNav = false,
                        filterSheetState = filterState.filterSheetState.copy(
                            optionsState = OptionsState.Success,
                            pageableOptions = getLabels(state.filterParams()),
                        ),
                        tempUserSelections = labelsFilter,
                    )
                }
            }

            WATCHERS -> {
                _state.update { state ->
                    val watchersFilter = filterState.filterSelection.watcherFilter
                    filterState.copy(
                        showBottomSheet = true,
                        showBottomNav = false,
                        filterSheetState = filterState.filterSheetState.copy(
                            optionsState = OptionsState.Success,
                            pageableOptions = getWatchers(state.filterParams()),
                        ),
                        tempUserSelections = watchersFilter,
                    )
                }
            }
        }
    }

    /**
     * The guard covers an apply with no sheet open. It closes the sheet and returns without saving
     * or reloading anything.
     */
    internal suspend fun onApplyClicked() {
        if (state.value.filterSheetState.key.isEmpty()) {
            Timber.e("Filter sheet key is empty")
            _state.update { state ->
                state.copy(
                    showBottomSheet = false,
                    showBottomNav = true,
                )
            }
            return
        }
        // Saving happens before the state update because insertUserSelectedFilters reads the draft
        // from state.value.
        insertUserSelectedFilters() // insert user selected filters
        _state.update { currentState ->
            val filterKey = currentState.filterSheetState.key
            val filterResults = currentState.tempUserSelections
            // This folds the draft into the applied selection for the open filter only.
            // Single-choice filters take the first draft entry, and multi-select filters take the
            // whole map. For example, a draft with two vehicles becomes a two-entry
            // vehicleNameFilter.
            val filterSelection = when (WorkOrderFilters.valueOf(filterKey)) {
                // An empty sort draft falls back to the default sort, so a sort is always applied.
                SORT_OPTIONS ->
                    currentState.filterSelection.copy(
                        sortByOptions = filterResults.entries.firstOrNull()?.value
                            ?: WorkOrderFilterSelection.defaultSortByOption,
                    )

                VEHICLE_NAME ->
                    currentState.filterSelection.copy(
                        vehicleNameFilter = filterResults,
                    )

                VEHICLE_GROUP ->
                    currentState.filterSelection.copy(
                        vehicleGroupFilter = filterResults,
                    )

                // An empty status draft becomes a blank option with an empty key, not the default
                // from WorkOrderFilterSelection.
                WORK_ORDER_STATUS ->
                    currentState.filterSelection.copy(
                        workOrderStatus = filterResults.entries.firstOrNull()?.value
                            ?: SelectorSheetOption("", UiText.DynamicString("")),
                    )

                SERVICE_TASK ->
                    currentState.filterSelection.copy(
                        serviceTaskFilter = filterResults,
                    )

                ASSIGNED_TO ->
                    currentState.filterSelection.copy(
                        assignedToFilter = filterResults,
                    )

                LABELS ->
                    currentState.filterSelection.copy(
                        labelsFilter = filterResults,
                    )

                WATCHERS ->
                    currentState.filterSelection.copy(
                        watcherFilter = filterResults,
                    )

                QUICK_FILTERS ->
                    currentState.filterSelection.copy(
                        quickFilters = filterResults.entries.firstOrNull()?.value
                            ?: SelectorSheetOption("", UiText.DynamicString("")),
                    )
            }
            // Closes the sheet, empties the draft, rebuilds the chips without a focused filter and
            // resets the sheet search. The clear-all button depends on whether any filter is still
            // applied. filterSheetState keeps its key.
            currentState.copy(
                showBottomSheet = false,
                showBottomNav = true,
                tempUserSelections = emptyMap(),
                workOrderFilters = WorkOrderUtils.getWorkOrdersFilter(
                    currentState.isVehicleSelected,
                    filterSelection,
                    preferences = preferences,
                ),
                showClearAllFilterButton = WorkOrderUtils.isFilterApplied(filterSelection),
                filterSelection = filterSelection,
                workOrderFilterSearchState = WorkOrderFilterSearchState(),
            )
        }
        // The list is rebuilt only after the new selection is in the state, so the query picks it
        // up.
        getWorkOrders()
    }

    /**
     * Only the draft changes; nothing is applied or saved until onApplyClicked runs. The sheet key
     * must name a WorkOrderFilters constant, or valueOf throws.
     */
    internal fun onOptionClicked(option: SelectorSheetOption) {
        _state.update { state ->
            val sheetOptions =
                if (WorkOrderFilters.valueOf(state.filterSheetState.key).allowedMultipleSelection) {
                    // For multi-select filters, WorkOrderUtils.updateSelectorSheetMap receives the
                    // clicked option together with the current draft and returns the new draft.
                    WorkOrderUtils.updateSelectorSheetMap(
                        option,
                        state.tempUserSelections,
                    )
                } else {
                    // Single-choice filters replace the draft with just the clicked option.
                    mapOf(Pair(option.key, option))
                }
            state.copy(
                tempUserSelections = sheetOptions,
            )
        }
    }

    /**
     * Discards the draft and resets the sheet search. Chips are rebuilt without a focused filter.
     * The applied selection and the saved filters stay as they were.
     */
    internal fun onCancelClicked() {
        _state.update { cancel ->
            cancel.copy(
                showBottomSheet = false,
                showBottomNav = true,
                tempUserSelections = mapOf(),
                workOrderFilters = WorkOrderUtils.getWorkOrdersFilter(
                    cancel.isVehicleSelected,
                    cancel.filterSelection,
                    preferences = preferences,
                ),
                workOrderFilterSearchState = WorkOrderFilterSearchState(),
            )
        }
    }

    /**
     * Clears only the draft. Sort resets to the default option, and every other filter resets to
     * no selection. Nothing takes effect until Apply. This when has no else, so every
     * WorkOrderFilters constant needs a branch.
     */
    internal fun onClearClicked() {
        _state.update { clear ->
            val options = when (WorkOrderFilters.valueOf(clear.filterSheetState.key)) {
                SORT_OPTIONS -> mapOf(
                    Pair(
                        WorkOrderFilterSelection.defaultSortByOption.key,
                        WorkOrderFilterSelection.defaultSortByOption,
                    ),
                )

                VEHICLE_NAME -> emptyMap()
                SERVICE_TASK -> emptyMap()
                WORK_ORDER_STATUS -> emptyMap()
                VEHICLE_GROUP -> emptyMap()
                ASSIGNED_TO -> emptyMap()
                WATCHERS -> emptyMap()
                LABELS -> emptyMap()
                QUICK_FILTERS -> emptyMap()
            }
            clear.copy(
                tempUserSelections = options,
            )
        }
    }

    /**
     * The order matches onApplyClicked. The saved filters are deleted first, then the state is
     * reset to a default WorkOrderFilterSelection, and the list is reloaded last.
     */
    internal suspend fun onFilterChipClearAllClicked() {
        deleteUserSelectedFilters() // delete user selected filters
        _state.update { closed ->
            val defaultFilterSelection = WorkOrderFilterSelection()
            closed.copy(
                workOrderFilters =
                WorkOrderUtils.getWorkOrdersFilter(
                    closed.isVehicleSelected,
                    WorkOrderFilterSelection(),
                    preferences = preferences,
                ),
                filterSelection = defaultFilterSelection,
                showClearAllFilterButton = false,
            )
        }
        // Reloads with the default filters now in the state.
        getWorkOrders()
    }

    /**
     * Acts only while a sheet is open, meaning the bottom sheet is shown and the bottom nav is
     * hidden, as onFilterClicked sets them. Otherwise copy produces an equal value, which
     * StateFlow does not emit again.
     */
    internal fun onSheetDismissed() {
        _state.update { state ->
            if (!state.showBottomNav && state.showBottomSheet) {
                // Unlike onCancelClicked, this also resets filterSheetState to a blank key. With
                // an empty key, onSearchTextUpdated and onApplyClicked hit their empty-key guards.
                state.copy(
                    showBottomSheet = false,
                    showBottomNav = true,
                    filterSheetState = SelectorSheetState("", UiText.DynamicString("")),
                    tempUserSelections = emptyMap(),
                    workOrderFilters = WorkOrderUtils.getWorkOrdersFilter(
                        state.isVehicleSelected,
                        state.filterSelection,
                        preferences = preferences,
                    ),
                    workOrderFilterSearchState = WorkOrderFilterSearchState(),
                )
            } else {
                state.copy()
            }
        }
    }

    /**
     * Because update is inline, `return` leaves searchWorkOrder itself. An unchanged query
     * therefore neither updates the state nor triggers a reload.
     */
    internal fun searchWorkOrder(query: String) {
        _state.update {
            if (it.searchQuery == query) {
                return
            }
            it.copy(searchQuery = query)
        }
        // This triggers the debounced reload, not getWorkOrders directly, so fast typing does not
        // start a query per keystroke.
        debouncedWorkOrderSearch()
    }

    /**
     * This only toggles visibility. The query and the list stay as they are.
     */
    internal fun showHideSearchScreen(show: Boolean) {
        _state.update { state ->
            state.copy(isSearchActive = show)
        }
    }

    /**
     * This is the search inside an open filter sheet. If no sheet key is set, `return` leaves the
     * function before the debounced option reload is triggered. debounceSearchFilter later checks
     * workOrderFilterSearchState.key, which onFilterClicked set to the same key.
     */
    internal fun onSearchTextUpdated(text: String) {
        _state.update { state ->
            if (state.filterSheetState.key.isEmpty()) return
            val workOrderSearchState = state.workOrderFilterSearchState
            state.copy(
                workOrderFilterSearchState = workOrderSearchState.copy(
                    searchQuery = text,
                ),
            )
        }
        debounceSearchFilter()
    }

    private companion object {
        /**
         * The single delay shared by the list search and the filter sheet search.
         */
        const val DEBOUNCE_MILLIS = 500L
    }
}
