/*
 * Holds the vehicle list screen's state as immutable VehicleListState copies in one
 * MutableStateFlow, which the UI reads through uiState. Construction runs initialLoad, which loads
 * account limits, builds the filter chips and starts the paged vehicle query. Filter editing has
 * two phases. onFilterClicked opens a sheet and copies the committed selection into
 * tempUserSelections, and option clicks and clears change only that temporary map. onApplyClicked
 * then writes it into filterSelection and reloads vehicles, while cancel or dismiss discard it.
 * Text typed in the list search and in the sheet search each passes through a 500 ms debounce
 * before a new query runs.
 */
package com.norletix.go_app.features.vehicles.list.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.network.di.IoDispatcher
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.features.accounts.limits.AccountLimitsRepository
import com.norletix.go_app.features.vehicles.list.domain.use_case.VehicleUseCases
import com.norletix.go_app.features.vehicles.util.VehicleUtils
import com.norletix.go_app.features.vehicles.util.VehiclesFilterSelection
import com.norletix.go_app.features.vehicles.util.VehiclesFilters
import com.norletix.go_app.util.debounce
import com.norletix.go_app.views.compose.selection.BottomSheetState
import com.norletix.go_app.views.compose.selection.OptionsState
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import com.norletix.go_app.views.compose.selection.SelectorSheetState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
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
 * Every public entry point replaces the whole state through update or copy, so fields not named in
 * a copy keep their previous values.
 */
class VehicleListViewModel @Inject constructor(

    private val useCases: VehicleUseCases,
    private val sessionService: SessionService,
    private val accountLimitsRepository: AccountLimitsRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher = Dispatchers.IO,

) : ViewModel() {

    /**
     * Although lazy, this is evaluated during construction because the _uiState initializer below
     * reads it. It depends on the session account being available at that point, and the same list
     * later seeds the sort options and the chosen sort option.
     */
    private val preferences: List<Preference<String>> by lazy { getPreferences(account = sessionService.account) }

    private val _uiState = MutableStateFlow(VehicleListState(preferences = preferences))

    val uiState: StateFlow<VehicleListState> = _uiState.asStateFlow()

    /**
     * Each call goes through debounce with a 500 ms delay before getVehicles runs in a new
     * coroutine on the injected dispatcher. The query therefore reads whatever searchQuery is in
     * state when it finally runs.
     */
    private val debouncedVehicleSearch: () -> Unit =
        debounce(
            delayMillis = 500,
            coroutineScope = viewModelScope + dispatcher,
            destinationFunction = { viewModelScope.launch(dispatcher) { getVehicles() } }
        )

    /**
     * Reloads the options of the open filter sheet after the sheet's search text changes, using
     * the same 500 ms debounce. The new paged flow replaces pageableOptions, and options is
     * emptied so only the paged list remains.
     */
    private val debounceSearchFilter: () -> Unit =
        debounce(
            delayMillis = 500,
            coroutineScope = viewModelScope + dispatcher,
            destinationFunction = { viewModelScope.launch(dispatcher) {
                // The early return@launch leaves the state untouched. vehicleFilterSearchState.key
                // is set only by onFilterClicked and is reset by apply, cancel and dismiss, so a
                // stale debounced call after the sheet closes does nothing.
                _uiState.update {
                    // Nothing to search while no filter sheet is open
                    if (it.vehicleFilterSearchState.key.isEmpty()) return@launch
                    // SORT_OPTIONS falls to the else branch because its options are a fixed list
                    // from preferences rather than a paged query.
                    when (VehiclesFilters.valueOf(it.filterSheetState.key)) {
                        VehiclesFilters.VEHICLE_TYPE -> {
                            val vehicleTypeOptions = getVehicleType(it.filterParams())
                            it.copy(
                                filterSheetState = it.filterSheetState.copy(
                                    options = HashMap(),
                                    pageableOptions = vehicleTypeOptions
                                )
                            )
                        }

                        VehiclesFilters.VEHICLE_GROUP -> {
                            val vehicleGroupOptions = getVehicleGroups(it.filterParams())
                            it.copy(
                                filterSheetState = it.filterSheetState.copy(
                                    options = HashMap(),
                                    pageableOptions = vehicleGroupOptions
                                )
                            )
                        }

                        VehiclesFilters.VEHICLE_STATUS -> {
                            val vehicleStatusOptions = getVehicleStatuses(it.filterParams())
                            it.copy(
                                filterSheetState = it.filterSheetState.copy(
                                    options = HashMap(),
                                    pageableOptions = vehicleStatusOptions
                                )
                            )
                        }

                        VehiclesFilters.LABELS -> {
                            val labelOptions = getVehicleLabels(it.filterParams())
                            it.copy(
                                filterSheetState = it.filterSheetState.copy(
                                    options = HashMap(),
                                    pageableOptions = labelOptions
                                )
                            )
                        }

                        VehiclesFilters.WATCHERS -> {
                            val watcherOptions = getWatchers(it.filterParams())
                            it.copy(
                                filterSheetState = it.filterSheetState.copy(
                                    options = HashMap(),
                                    pageableOptions = watcherOptions
                                )
                            )
                        }

                        else -> it.copy()
                    }
                }
            } }
        )

    /**
     * The lazy value is read on the first call and reused after that. getAccountLimits still reads
     * sessionService.account directly for the id.
     */
    private val account by lazy { sessionService.account }

    /**
     * initialLoad is called here, so loading starts as soon as the ViewModel is created and does
     * not wait for the screen.
     */
    init {
        initialLoad()
    }

    /**
     * Limits are fetched only when the account may create vehicles. Otherwise featureLimits keeps
     * its initial value. A null account id is sent as 0. The repository call runs inside the
     * update block, and update repeats its block if another writer changed the state in the
     * meantime.
     */
    private suspend fun getAccountLimits() {
        val canCreateVehicles = account.canCreate(PermissionTypes.VEHICLES)
        if (canCreateVehicles) {
            _uiState.update {
                val accountLimits =
                    accountLimitsRepository.getLimits(sessionService.account.id ?: 0)
                it.copy(featureLimits = accountLimits.vehicles)
            }
        }
    }

    /**
     * This launches its own coroutine, so initialLoad continues to getVehicles without waiting for
     * the chips to be built.
     */
    private fun getFilters() {
        viewModelScope.launch(dispatcher) {
            _uiState.update {
                it.copy(
                    vehicleFilters = VehicleUtils.getVehicleFilters(it.filterSelection)
                )
            }
        }
    }

    /**
     * Wraps the use case result in a paging flow of sheet options. cachedIn(viewModelScope) keeps
     * the loaded pages for the ViewModel's lifetime, so recollecting after recomposition does not
     * restart paging. The other option getters below follow the same pattern.
     */
    private suspend fun getVehicleGroups(params: Map<String, String>): Flow<PagingData<SelectorSheetOption>> =
        VehicleGroupsPagingFlow(useCases.getVehicleGroups(params))
            .cachedIn(viewModelScope)

    private suspend fun getVehicleLabels(params: Map<String, String>): Flow<PagingData<SelectorSheetOption>> =
        VehicleLabelsPagingFlow(useCases.getVehicleLabels(params))
            .cachedIn(viewModelScope)

    private suspend fun getVehicleStatuses(params: Map<String, String>): Flow<PagingData<SelectorSheetOption>> =
        VehicleStatusesPagingFlow(useCases.getVehicleStatuses(params))
            .cachedIn(viewModelScope)

    private suspend fun getVehicleType(params: Map<String, String>): Flow<PagingData<SelectorSheetOption>> =
        VehicleTypePagingFlow(useCases.getVehicleTypes(params))
            .cachedIn(viewModelScope)

    /**
     * The query parameters are read from the state snapshot inside update, so the request uses the
     * current search text and committed filters. The old items flow is replaced rather than
     * refreshed.
     */
    private suspend fun getVehicles() {
        _uiState.update {
            val vehicles =
                VehiclesUiStateFlow(useCases.getVehicles(it.queryVehicleParams()))
                    .cachedIn(viewModelScope)
            it.copy(
                items = vehicles
            )
        }
    }

    private suspend fun getWatchers(params: Map<String, String>): Flow<PagingData<SelectorSheetOption>> =
        WatchersOptionFlow(useCases.getWatchers(params))
            .cachedIn(viewModelScope)

    /**
     * The order is: account limits, which suspend until fetched, then the chip build, which is
     * started but not awaited, then the vehicle query.
     */
    internal fun initialLoad() {
        viewModelScope.launch(dispatcher) {
            getAccountLimits()
            getFilters()
            getVehicles()
        }
    }

    /**
     * An empty key means no filter sheet was opened, for example a sheet shown by
     * showFeatureLimitAlert. In that case the sheet just closes, with no selection change and no
     * reload.
     */
    internal suspend fun onApplyClicked() {
        val key = _uiState.value.filterSheetState.key
        if (key.isEmpty()) {
            Timber.e("Filter sheet key is empty")
            _uiState.update {
                it.copy(
                    showBottomSheet = false,
                    showBottomNav = true,
                )
            }
            return
        }

        _uiState.update { currentState ->
            val filterSheetSelected = VehiclesFilters.valueOf(currentState.filterSheetState.key)

            // Single-choice filters take the first temporary entry. For SORT_OPTIONS with an empty
            // map, the default sort option is used, with the current preferences attached.
            // Multi-select filters store the whole temporary map as the new selection.
            val updatedFilterSelection = when (filterSheetSelected) {
                VehiclesFilters.SORT_OPTIONS -> currentState.filterSelection.copy(
                    sortByOptions = (currentState.tempUserSelections.entries.firstOrNull()?.value
                        ?: VehiclesFilterSelection.defaultSortByOption).copy(
                        preferences = currentState.preferences
                    )
                )

                VehiclesFilters.VEHICLE_TYPE -> {
                    currentState.filterSelection.copy(vehicleTypeFilter = currentState.tempUserSelections)
                }

                VehiclesFilters.VEHICLE_GROUP -> {
                    currentState.filterSelection.copy(vehicleGroupFilter = currentState.tempUserSelections)
                }

                // If nothing is picked, the status becomes an option with a blank key and title.
                // onFilterClicked later reopens the sheet with that option as the temporary pick.
                VehiclesFilters.VEHICLE_STATUS -> {
                    currentState.filterSelection.copy(
                        vehicleStatus = currentState.tempUserSelections.entries.firstOrNull()?.value
                            ?: SelectorSheetOption(
                                key = "",
                                title = UiText.DynamicString("")
                            )
                    )
                }

                VehiclesFilters.LABELS -> {
                    currentState.filterSelection.copy(labelsFilter = currentState.tempUserSelections)
                }

                VehiclesFilters.WATCHERS -> {
                    currentState.filterSelection.copy(watcherFilter = currentState.tempUserSelections)
                }
            }

            // Temporary picks and sheet search text are dropped. Chips and the clear-all button are
            // recomputed from the new selection; filterSheetState keeps its key.
            currentState.copy(
                tempUserSelections = mapOf(),
                filterSelection = updatedFilterSelection,
                showBottomSheet = false,
                vehicleFilterSearchState = VehicleFilterSearchState(),
                showBottomNav = true,
                vehicleFilters = VehicleUtils.getVehicleFilters(updatedFilterSelection),
                showClearAllFilterButton = VehicleUtils.isFilterApplied(updatedFilterSelection)

            )
        }
        // The reload runs after the state update, so it sees the new filterSelection and the
        // search text it already had.
        getVehicles()
    }

    /**
     * The committed filterSelection is left untouched. The chips are rebuilt without
     * focusedFilter, which removes the highlight that onFilterClicked put on the open filter's
     * chip.
     */
    internal fun onCancelClicked() {
        _uiState.update {
            it.copy(
                tempUserSelections = mapOf(),
                showBottomSheet = false,
                showBottomNav = true,
                vehicleFilterSearchState = VehicleFilterSearchState(),
                vehicleFilters = VehicleUtils.getVehicleFilters(it.filterSelection)
            )
        }
    }

    /**
     * Only the temporary picks change, so nothing is applied until onApplyClicked. For sorting,
     * the picks reset to the single default option. For other filters they become empty. The key
     * must name a VehiclesFilters entry, because valueOf throws on any other text, including an
     * empty key.
     */
    internal fun onClearClicked() {
        _uiState.update {
            it.copy(
                tempUserSelections = when (VehiclesFilters.valueOf(it.filterSheetState.key)) {
                    VehiclesFilters.SORT_OPTIONS -> {
                        mapOf(
                            VehiclesFilterSelection.defaultSortByOption.key to VehiclesFilterSelection.defaultSortByOption
                        )
                    }
                    else -> {
                        mapOf()
                    }
                }
            )
        }
    }

    /**
     * Both the chips and the selection are rebuilt from a fresh VehiclesFilterSelection. The
     * vehicle list is then re-queried with the search text unchanged.
     */
    internal suspend fun onFilterChipClearAllClicked() {
        _uiState.update {
            it.copy(
                vehicleFilters = VehicleUtils.getVehicleFilters(VehiclesFilterSelection()),
                filterSelection = VehiclesFilterSelection(),
                showClearAllFilterButton = false
            )
        }
        getVehicles()
    }

    /**
     * The key must be the exact name of a VehiclesFilters entry, because valueOf throws on any
     * other value. The sheet's layout flags come from that entry. Its options start as Loading and
     * switch to Success in the per-filter branch below.
     */
    internal suspend fun onFilterClicked(key: String) {
        val vehicleFilter = VehiclesFilters.valueOf(key)
        Timber.i("Filter clicked: $vehicleFilter")
        // The option updates below build on the state produced here
        val updatedState = _uiState.updateAndGet {
            it.copy(
                filterSheetState = SelectorSheetState(
                    key = key,
                    title = vehicleFilter.filterName,
                    dividers = vehicleFilter.showDivider,
                    multiselect = vehicleFilter.allowedMultipleSelection,
                    showSearch = vehicleFilter.showSearch,
                    showClearAll = vehicleFilter.showClearAll,
                    optionsState = OptionsState.Loading
                ),
                vehicleFilterSearchState = it.vehicleFilterSearchState.copy(
                    key = key
                ),
                vehicleFilters = VehicleUtils.getVehicleFilters(
                    filterSelection = it.filterSelection,
                    focusedFilter = vehicleFilter
                ),
                bottomSheetState = BottomSheetState.FilterBottomSheetState
            )
        }

        // Each branch shows the sheet, hides the bottom nav and copies the committed value into
        // tempUserSelections, so the sheet opens with the current picks already marked.
        // Single-choice filters wrap their one option in a one-entry map.
        when (vehicleFilter) {
            VehiclesFilters.SORT_OPTIONS -> _uiState.update {
                it.copy(
                    showBottomSheet = true,
                    showBottomNav = false,
                    filterSheetState = it.filterSheetState.copy(
                        optionsState = OptionsState.Success,
                        options = VehicleUtils.sortByOptions(preferences)
                    ),
                    tempUserSelections = mapOf(it.filterSelection.sortByOptions.key to it.filterSelection.sortByOptions)
                )
            }

            // The paged flow is built inside update from filterParams of the current state.
            // Options load as the sheet collects the flow, not before the sheet opens.
            VehiclesFilters.VEHICLE_TYPE -> _uiState.update {
                val flowData = getVehicleType(it.filterParams())
                it.copy(
                    showBottomSheet = true,
                    showBottomNav = false,
                    filterSheetState = it.filterSheetState.copy(
                        optionsState = OptionsState.Success,
                        pageableOptions = flowData
                    ),
                    tempUserSelections = it.filterSelection.vehicleTypeFilter
                )
            }

            VehiclesFilters.VEHICLE_GROUP -> _uiState.update {
                val flowData = getVehicleGroups(it.filterParams())
                it.copy(
                    showBottomSheet = true,
                    showBottomNav = false,
                    filterSheetState = it.filterSheetState.copy(
                        optionsState = OptionsState.Success,
                        pageableOptions = flowData
                    ),
                    tempUserSelections = it.filterSelection.vehicleGroupFilter
                )
            }

            VehiclesFilters.VEHICLE_STATUS -> _uiState.update {
                val flowData = getVehicleStatuses(it.filterParams())
                it.copy(
                    showBottomSheet = true,
                    showBottomNav = false,
                    filterSheetState = it.filterSheetState.copy(
                        optionsState = OptionsState.Success,
                        pageableOptions = flowData
                    ),
                    tempUserSelections = mapOf(it.filterSelection.vehicleStatus.key to it.filterSelection.vehicleStatus)
                )
            }

            VehiclesFilters.LABELS -> _uiState.update {
                val flowData = getVehicleLabels(it.filterParams())
                it.copy(
                    showBottomSheet = true,
                    showBottomNav = false,
                    filterSheetState = it.filterSheetState.copy(
                        optionsState = OptionsState.Success,
                        pageableOptions = flowData
                    ),
                    tempUserSelections = it.filterSelection.labelsFilter
                )
            }

            VehiclesFilters.WATCHERS -> _uiState.update {
                val flowData = getWatchers(it.filterParams())
                it.copy(
                    showBottomSheet = true,
                    showBottomNav = false,
                    filterSheetState = it.filterSheetState.copy(
                        optionsState = OptionsState.Success,
                        pageableOptions = flowData
                    ),
                    tempUserSelections = it.filterSelection.watcherFilter
                )
            }
        }
    }

    /**
     * The current sheet key decides the mode. Multi-select filters pass the option and the map to
     * updateSelectorSheetMap. Single-choice filters replace the whole map, so picking B after A
     * leaves only B.
     */
    internal fun onOptionClicked(option: SelectorSheetOption) {
        _uiState.update { currentState ->
            if (VehiclesFilters.valueOf(currentState.filterSheetState.key).allowedMultipleSelection) {
                currentState.copy(
                    tempUserSelections = VehicleUtils.updateSelectorSheetMap(
                        selectedSheetOption = option,
                        map = currentState.tempUserSelections
                    )
                )
            } else {
                val defaultSelections = mapOf(option.key to option)
                currentState.copy(tempUserSelections = defaultSelections)
            }
        }
    }

    /**
     * Because update is inline, the return exits this function. An unchanged query neither emits
     * new state nor triggers the debounced search.
     */
    internal fun onSearchQueryChanged(searchQuery: String) {
        _uiState.update {
            if (it.searchQuery == searchQuery) return
            it.copy(searchQuery = searchQuery)
        }
        debouncedVehicleSearch.invoke()
    }

    /**
     * Text typed while no filter sheet is open is dropped, and the debounced option reload is not
     * started.
     */
    internal fun onSearchTextUpdated(text: String) {
        _uiState.update {
            if (it.filterSheetState.key.isEmpty()) return
            it.copy(vehicleFilterSearchState = it.vehicleFilterSearchState.copy(searchQuery = text))
        }
        debounceSearchFilter.invoke()
    }

    /**
     * The reset applies only while a sheet is showing with the nav hidden, which onFilterClicked
     * and showFeatureLimitAlert both set up. It clears the sheet, its temporary picks and its
     * search text, and rebuilds the unfocused chips. The else branch's copy is equal to the
     * current state, so StateFlow emits nothing.
     */
    internal fun onSheetDismissed() {
        _uiState.update {
            if (!it.showBottomNav && it.showBottomSheet) {
                it.copy(
                    showBottomSheet = false,
                    showBottomNav = true,
                    filterSheetState = SelectorSheetState(
                        key = "",
                        title = UiText.DynamicString("")
                    ),
                    tempUserSelections = mapOf(),
                    vehicleFilterSearchState = VehicleFilterSearchState(),
                    vehicleFilters = VehicleUtils.getVehicleFilters(it.filterSelection),
                    bottomSheetState = BottomSheetState.AlternateBottomSheetState
                )
            } else {
                it.copy()
            }
        }
    }

    /**
     * Uses the alternate sheet and leaves filterSheetState alone, so a later dismissal or apply
     * with an empty key only closes the sheet.
     */
    internal fun showFeatureLimitAlert() {
        _uiState.update {
            it.copy(
                showBottomSheet = true,
                showBottomNav = false,
                bottomSheetState = BottomSheetState.AlternateBottomSheetState
            )
        }
    }

    internal fun showHideSearchScreen(show: Boolean) {
        _uiState.update {
            it.copy(isSearchActive = show)
        }
    }

    /**
     * Each event starts its own coroutine on the dispatcher. Events sent close together are
     * therefore handled concurrently, with no guaranteed order between them.
     */
    fun onEvent(event: VehicleListEvent) {
        viewModelScope.launch(dispatcher) {
            handleVehicleListEvent(event)
        }
    }
}
