/*
 * Runs a vehicle list screen: one immutable VehicleListState lives in a StateFlow, and every
 * change replaces it with a copy through update or updateAndGet. Vehicles and the options for each
 * filter sheet come from the injected use cases as paged flows, and each paged flow is cached in
 * viewModelScope. Opening a filter sheet copies the applied selection into tempUserSelections.
 * Option clicks and Clear change only that temporary map, and Apply copies it into
 * filterSelection, rebuilds the chips and reloads the vehicles. Text typed in the main search or
 * in a sheet's search is stored first, then handed to a debounced callback that reloads the
 * vehicles or the sheet's options.
 */
package com.norletix.go_app.features.vehiclesv2.presentation.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.norletix.go_app.features.vehiclesv2.domain.use_case.VehicleUseCases
import com.norletix.go_app.features.vehiclesv2.presentation.util.VehicleUtils
import com.norletix.go_app.features.vehiclesv2.presentation.util.VehiclesFilterSelection
import com.norletix.go_app.features.vehiclesv2.presentation.util.VehiclesFilters
import com.norletix.go_app.features.vehiclesv2.presentation.util.VehiclesFilters.LABELS
import com.norletix.go_app.features.vehiclesv2.presentation.util.VehiclesFilters.VEHICLE_GROUP
import com.norletix.go_app.features.vehiclesv2.presentation.util.VehiclesFilters.VEHICLE_STATUS
import com.norletix.go_app.features.vehiclesv2.presentation.util.VehiclesFilters.VEHICLE_TYPE
import com.norletix.go_app.features.vehiclesv2.presentation.util.VehiclesFilters.WATCHERS
import com.norletix.go_app.util.debounce
import com.norletix.go.common.ui.views.UiText.DynamicString
import com.norletix.go_app.views.compose.selection.OptionsState
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import com.norletix.go_app.views.compose.selection.SelectorSheetState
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
 * Every remote list it shows, vehicles and filter options alike, is fetched through the injected
 * use cases.
 */
class VehicleListViewModel @Inject constructor(
    private val useCases: VehicleUseCases,
) : ViewModel() {
    /**
     * Only this class writes the state; uiState is the read-only view the UI collects.
     */
    private val _uiState = MutableStateFlow(VehicleListState())
    val uiState: StateFlow<VehicleListState> = _uiState.asStateFlow()

    /**
     * Built with the project's debounce helper, a 500 ms window and viewModelScope;
     * onSearchQueryChanged calls it. getVehicles reads the query from the state when it runs, so
     * it uses the newest stored query.
     */
    private val debouncedVehicleSearch = debounce(500L, viewModelScope) {
        viewModelScope.launch { getVehicles() }
    }

    // Reloads the options of the open filter sheet for the current search text.
    private val debounceSearchFilter = debounce(500L, viewModelScope) {
      // The update lambda calls the suspend option getters, which works because update is inline
      // and so runs inside this coroutine.
      viewModelScope.launch {
        _uiState.update { uiState ->
            if (uiState.vehicleFilterSearchState.key.isEmpty()) {
                // This return leaves the launched block, not just the update lambda, so nothing is
                // written when no filter sheet key is set.
                return@launch
            }

            // The open sheet's key picks which source to query again, and valueOf throws if the
            // key is not a VehiclesFilters name. For "LABELS", getVehicleLabels is called with
            // filterParams() of the current state, and the static options map is replaced by an
            // empty map.
            when (VehiclesFilters.valueOf(uiState.filterSheetState.key)) {
                VEHICLE_TYPE -> uiState.copy(
                    filterSheetState = uiState.filterSheetState.copy(
                        pageableOptions = getVehicleType(uiState.filterParams()),
                        options = hashMapOf()
                    )
                )

                VEHICLE_GROUP -> uiState.copy(
                    filterSheetState = uiState.filterSheetState.copy(
                        pageableOptions = getVehicleGroups(uiState.filterParams()),
                        options = hashMapOf()
                    )
                )

                VEHICLE_STATUS -> uiState.copy(
                    filterSheetState = uiState.filterSheetState.copy(
                        pageableOptions = getVehicleStatuses(uiState.filterParams()),
                        options = hashMapOf()
                    )
                )

                LABELS -> uiState.copy(
                    filterSheetState = uiState.filterSheetState.copy(
                        pageableOptions = getVehicleLabels(uiState.filterParams()),
                        options = hashMapOf()
                    )
                )

                WATCHERS -> uiState.copy(
                    filterSheetState = uiState.filterSheetState.copy(
                        pageableOptions = getWatchers(uiState.filterParams()),
                        options = hashMapOf()
                    )
                )

                else -> uiState.copy()
            }
        }
      }
    }

    init {
        initialLoad()
    }

    /**
     * Runs both loads in one coroutine; internal, so it can be called again to reload.
     */
    internal fun initialLoad() {
        viewModelScope.launch {
            getFilters()
            getVehicles()
        }
    }

    /**
     * Passes queryVehicleParams() of the state that update read to the use case, wraps the result
     * in VehicleUiStateFlow and caches it in viewModelScope so collectors share the loaded pages.
     * Filters, sort and search must be stored before this runs.
     */
    private suspend fun getVehicles() {
        _uiState.update {
            val result = useCases.getVehicles(it.queryVehicleParams())
            it.copy(
                items = VehicleUiStateFlow(result)
                    .cachedIn(this.viewModelScope)
            )
        }
    }

    /**
     * Builds the chip list from the applied selection only. It starts its own coroutine, so
     * initialLoad goes on to getVehicles without waiting for it.
     */
    private fun getFilters() {
        viewModelScope.launch {
            _uiState.update { uiState ->
                uiState.copy(
                    vehicleFilters = VehicleUtils.getVehicleFilters(uiState.filterSelection)
                )
            }
        }
    }

    /**
     * Each UI event is handled in a new coroutine in viewModelScope, which lets suspend handlers
     * such as onApplyClicked be called.
     */
    fun onEvent(event: VehicleListEvent) {
        viewModelScope.launch {
            handleEvent(event)
        }
    }

    /**
     * The key of the open sheet decides which field of filterSelection takes the temporary map.
     */
    internal suspend fun onApplyClicked() {
        _uiState.update { uiState ->
            val selection = when (VehiclesFilters.valueOf(uiState.filterSheetState.key)) {
                VEHICLE_TYPE ->
                    uiState.filterSelection.copy(vehicleTypeFilter = uiState.tempUserSelections)

                VEHICLE_GROUP ->
                    uiState.filterSelection.copy(vehicleGroupFilter = uiState.tempUserSelections)

                // Status is single-select, so only the first entry counts. If the map is empty,
                // for example after Clear, the selection becomes a blank option whose key is "".
                VEHICLE_STATUS ->
                    uiState.filterSelection.copy(
                        vehicleStatus = uiState.tempUserSelections.entries.firstOrNull()?.value
                            ?: SelectorSheetOption("", DynamicString(""))
                    )

                LABELS ->
                    uiState.filterSelection.copy(labelsFilter = uiState.tempUserSelections)

                WATCHERS ->
                    uiState.filterSelection.copy(watcherFilter = uiState.tempUserSelections)

                // Sort never becomes blank: an empty map falls back to defaultSortByOption.
                VehiclesFilters.SORT_OPTIONS ->
                    uiState.filterSelection.copy(
                        sortByOptions = uiState.tempUserSelections.entries.firstOrNull()?.value
                            ?: VehiclesFilterSelection.defaultSortByOption
                    )
            }

            // Closes the sheet, drops the temporary picks and the sheet search, and rebuilds the
            // chips and the clear-all flag from the new selection.
            uiState.copy(
                filterSelection = selection,
                tempUserSelections = emptyMap(),
                showBottomSheet = false,
                isLoading = true,
                vehicleFilterSearchState = VehicleFilterSearchState(),
                vehicleFilters = VehicleUtils.getVehicleFilters(selection),
                showClearAllFilterButton = VehicleUtils.isFilterApplied(selection),
            )
        }
        // Runs after the update so that queryVehicleParams sees the selection just applied.
        getVehicles()
    }

    /**
     * updateAndGet returns the state it wrote, and the branches below copy from that newState
     * rather than from the state their lambda receives. Each branch reads only filterParams() from
     * the lambda's state. The sheet search keeps its previous query but takes the new key.
     */
    internal suspend fun onFilterClicked(key: String) {
        val vehiclesFilters = VehiclesFilters.valueOf(key)
        // Open the sheet in a loading state first, then fill in its options.
        val newState = _uiState.updateAndGet { uiState ->
            uiState.copy(
                showBottomSheet = true,
                isLoading = false,
                filterSheetState = SelectorSheetState(
                    key = key,
                    title = vehiclesFilters.filterName,
                    dividers = vehiclesFilters.showDivider,
                    multiselect = vehiclesFilters.allowedMultipleSelection,
                    showSearch = vehiclesFilters.showSearch,
                    showClearAll = vehiclesFilters.showClearAll,
                    optionsState = OptionsState.Loading,
                ),
                vehicleFilterSearchState = uiState.vehicleFilterSearchState.copy(key = key),
                vehicleFilters = VehicleUtils.getVehicleFilters(
                    uiState.filterSelection,
                    vehiclesFilters
                )
            )
        }

        // Each branch marks the options as loaded and seeds tempUserSelections from the applied
        // selection, so the sheet opens with the current picks already chosen.
        when (vehiclesFilters) {
            VEHICLE_TYPE -> {
                _uiState.update { uiState ->
                    val pagingOptions = getVehicleType(uiState.filterParams())
                    newState.copy(
                        filterSheetState = newState.filterSheetState.copy(
                            optionsState = OptionsState.Success,
                            pageableOptions = pagingOptions
                        ),
                        tempUserSelections = newState.filterSelection.vehicleTypeFilter
                    )
                }
            }

            VEHICLE_GROUP -> {
                _uiState.update { uiState ->
                    val pagingOptions = getVehicleGroups(uiState.filterParams())
                    newState.copy(
                        filterSheetState = newState.filterSheetState.copy(
                            optionsState = OptionsState.Success,
                            pageableOptions = pagingOptions
                        ),
                        tempUserSelections = newState.filterSelection.vehicleGroupFilter
                    )
                }
            }

            // The single applied status becomes a one-entry map keyed by its option key. A blank
            // status gives a map of "" to the blank option.
            VEHICLE_STATUS -> {
                _uiState.update { uiState ->
                    val pagingOptions = getVehicleStatuses(uiState.filterParams())
                    newState.copy(
                        filterSheetState = newState.filterSheetState.copy(
                            optionsState = OptionsState.Success,
                            pageableOptions = pagingOptions
                        ),
                        tempUserSelections = mapOf(
                            newState.filterSelection.vehicleStatus.key to
                                    newState.filterSelection.vehicleStatus
                        ),
                    )
                }
            }

            LABELS -> {
                _uiState.update { uiState ->
                    val pagingOptions = getVehicleLabels(uiState.filterParams())
                    newState.copy(
                        filterSheetState = newState.filterSheetState.copy(
                            optionsState = OptionsState.Success,
                            pageableOptions = pagingOptions
                        ),
                        tempUserSelections = newState.filterSelection.labelsFilter,
                    )
                }
            }

            WATCHERS -> {
                _uiState.update { uiState ->
                    val pagingOptions = getWatchers(uiState.filterParams())
                    newState.copy(
                        filterSheetState = newState.filterSheetState.copy(
                            optionsState = OptionsState.Success,
                            pageableOptions = pagingOptions
                        ),
                        tempUserSelections = newState.filterSelection.watcherFilter,
                    )
                }
            }

            // Sort options are a fixed list from VehicleUtils set in options, so this branch makes
            // no use case call and creates no paged flow.
            VehiclesFilters.SORT_OPTIONS -> {
                _uiState.update { uiState ->
                    newState.copy(
                        filterSheetState = newState.filterSheetState.copy(
                            optionsState = OptionsState.Success,
                            options = VehicleUtils.sortByOptions()
                        ),
                        tempUserSelections = mapOf(
                            newState.filterSelection.sortByOptions.key to
                                    newState.filterSelection.sortByOptions
                        ),
                    )
                }
            }
        }
    }

    /**
     * Discards the temporary picks and the sheet search while leaving filterSelection as it was,
     * and rebuilds the chips from that unchanged selection.
     */
    internal fun onCancelClicked() {
        _uiState.update { uiState ->
            uiState.copy(
                showBottomSheet = false,
                isLoading = true,
                tempUserSelections = emptyMap(),
                vehicleFilterSearchState = VehicleFilterSearchState(),
                vehicleFilters = VehicleUtils.getVehicleFilters(uiState.filterSelection)
            )
        }
    }

    /**
     * Changes only the temporary map; nothing is applied until Apply.
     */
    internal fun onClearClicked() {
        _uiState.update { uiState ->
            val selections: Map<String, SelectorSheetOption> =
                when (VehiclesFilters.valueOf(uiState.filterSheetState.key)) {
                    VEHICLE_TYPE -> emptyMap()
                    VEHICLE_GROUP -> emptyMap()
                    VEHICLE_STATUS -> emptyMap()
                    LABELS -> emptyMap()
                    WATCHERS -> emptyMap()
                    // Sort cannot be empty, so Clear selects the default option instead.
                    VehiclesFilters.SORT_OPTIONS -> {
                        mapOf(
                            VehiclesFilterSelection.defaultSortByOption.key to
                                    VehiclesFilterSelection.defaultSortByOption
                        )
                    }
                }

            uiState.copy(tempUserSelections = selections)
        }
    }

    /**
     * Resets the applied selection to a new VehiclesFilterSelection, hides the clear-all button
     * and reloads the vehicles with the defaults. It leaves tempUserSelections and the sheet state
     * alone.
     */
    internal suspend fun onFilterChipClearAllClicked() {
        _uiState.update { uiState ->
            val selection = VehiclesFilterSelection()
            uiState.copy(
                vehicleFilters = VehicleUtils.getVehicleFilters(VehiclesFilterSelection()),
                showClearAllFilterButton = false,
                filterSelection = selection
            )
        }
        getVehicles()
    }

    internal fun onSheetDismissed() {
        _uiState.update { uiState ->
            if (uiState.showBottomNav || !uiState.showBottomSheet) {
                uiState.copy()
            } else {
                // Unlike cancel, this also resets filterSheetState to an empty key, after which
                // onSearchTextUpdated ignores typed text until a filter is opened again.
                uiState.copy(
                    showBottomSheet = false,
                    isLoading = true,
                    filterSheetState = SelectorSheetState(key = "", title = DynamicString("")),
                    tempUserSelections = emptyMap(),
                    vehicleFilterSearchState = VehicleFilterSearchState(),
                    vehicleFilters = VehicleUtils.getVehicleFilters(uiState.filterSelection),
                )
            }
        }
    }

    /**
     * Valid only while a sheet is open, because valueOf needs its key.
     */
    internal fun onOptionClicked(option: SelectorSheetOption) {
        _uiState.update { uiState ->
            val vehiclesFilters = VehiclesFilters.valueOf(uiState.filterSheetState.key)

            // Multi-select filters hand the click and the current map to
            // VehicleUtils.updateSelectorSheetMap and store what it returns.
            if (vehiclesFilters.allowedMultipleSelection) {
                uiState.copy(
                    tempUserSelections = VehicleUtils.updateSelectorSheetMap(
                        option,
                        uiState.tempUserSelections
                    )
                )
            } else {
                // Single-select replaces the whole map. Clicking option X in the status sheet
                // leaves a map with the single entry X.key to X.
                uiState.copy(
                    tempUserSelections = mapOf(option.key to option)
                )
            }
        }
    }

    /**
     * Stores the flag that onSheetDismissed checks before it closes a sheet.
     */
    internal fun showHideSearchScreen(show: Boolean) {
        _uiState.update { uiState ->
            uiState.copy(showBottomNav = show)
        }
    }

    internal fun onSearchQueryChanged(searchQuery: String) {
        _uiState.update { uiState ->
            if (uiState.searchQuery == searchQuery) {
                // update is inline, so this returns from onSearchQueryChanged itself. Sending the
                // same text again leaves the state untouched and starts no debounced search.
                return
            }

            uiState.copy(searchQuery = searchQuery)
        }
        // Reached only after a new query is stored, so the debounced reload reads it.
        debouncedVehicleSearch()
    }

    internal fun onSearchTextUpdated(text: String) {
        _uiState.update { uiState ->
            if (uiState.filterSheetState.key.isEmpty()) {
                // This returns from the whole function when no sheet key is set, for example after
                // onSheetDismissed, so the debounced reload is skipped too.
                return
            }
            uiState.copy(vehicleFilterSearchState = uiState.vehicleFilterSearchState.copy(searchQuery = text))
        }
        // The debounced task checks vehicleFilterSearchState.key and then re-queries the open
        // sheet with the stored text.
        debounceSearchFilter()
    }

    /**
     * The five option getters share one pattern: call the use case with params, wrap the result in
     * a flow for that filter, and cache it in viewModelScope. They are suspend, so they are called
     * only inside coroutines, including the inline update lambdas those coroutines run.
     */
    private suspend fun getVehicleType(params: Map<String, String>): Flow<PagingData<SelectorSheetOption>> =
        TypeFlow(useCases.getVehicleTypes(params))
            .cachedIn(this.viewModelScope)

    private suspend fun getVehicleStatuses(params: Map<String, String>): Flow<PagingData<SelectorSheetOption>> =
        StatusesFlow(useCases.getVehicleStatuses(params))
            .cachedIn(this.viewModelScope)

    private suspend fun getVehicleGroups(params: Map<String, String>): Flow<PagingData<SelectorSheetOption>> =
        GroupsFlow(useCases.getVehicleGroups(params))
            .cachedIn(this.viewModelScope)

    private suspend fun getVehicleLabels(params: Map<String, String>): Flow<PagingData<SelectorSheetOption>> =
        LabelsFlow(useCases.getVehicleLabels(params))
            .cachedIn(this.viewModelScope)

    private suspend fun getWatchers(params: Map<String, String>): Flow<PagingData<SelectorSheetOption>> =
        WatcherOptionFlow(useCases.getWatchers(params))
            .cachedIn(this.viewModelScope)
}
