/*
 * Drives the equipment list screen by turning UI events into updates of one `EquipmentListState`
 * flow and into background loads. Every event enters through `onEquipmentListEvent`, which
 * dispatches to a private handler that rewrites the state with `copy` inside `update`. Opening a
 * filter configures the selector sheet and clears the draft map `updatedSelections`, and
 * `getFilterData` fills the options. Option clicks edit only that draft. Apply commits it into
 * `filterSelection`, rebuilds the filter list and reloads equipment, while cancel or dismiss
 * throws the draft away. List search and sheet search both go through debounced callbacks built on
 * the view model scope plus the IO dispatcher.
 */
package com.norletix.go_app.features.equipment.list.presentation

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.plus

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData

import com.norletix.go.common.global.utils.coroutines.run
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.AccountPermissible
import com.norletix.go.common.model.Permissible
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.network.di.IoDispatcher
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.features.accounts.limits.AccountLimitsRepository
import com.norletix.go_app.features.equipment.list.domain.use_case.EquipmentUseCases
import com.norletix.go_app.features.equipment.list.presentation.model.FilterSelection
import com.norletix.go_app.features.equipment.list.presentation.util.EquipmentFilters
import com.norletix.go_app.features.equipment.list.presentation.util.EquipmentUtils
import com.norletix.go_app.features.equipment.list.presentation.util.Status
import com.norletix.go_app.util.debounce
import com.norletix.go_app.views.compose.selection.BottomSheetState
import com.norletix.go_app.views.compose.selection.OptionsState
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

import timber.log.Timber
import javax.inject.Inject

class EquipmentListViewModel @Inject constructor(
    internal val equipmentUseCases: EquipmentUseCases,
    internal val sessionService: SessionService,
    internal val accountLimitsRepository: AccountLimitsRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel(), Permissible by AccountPermissible(sessionService.account, PermissionTypes.EQUIPMENTS) {
    /**
     * Only screen state holder. Every handler below changes it through `update` with `copy`. It is
     * `internal` rather than private, so code in the same module can also write it.
     */
    internal val _equipmentListState: MutableStateFlow<EquipmentListState> = MutableStateFlow(
        EquipmentListState()
    )
    val equipmentListState: StateFlow<EquipmentListState> = _equipmentListState.asStateFlow()
    /**
     * Read lazily, on the first call to `getAccountLimits`. The `Permissible` delegate in the
     * class header reads `sessionService.account` separately when the object is constructed.
     */
    private val account: Account by lazy {
        sessionService.account
    }
    /**
     * Bound to `getEquipments`. The list search handler invokes it after storing the new query, so
     * the load reads the stored query rather than a captured one.
     */
    private val debouncedEquipmentSearch = debounce(500L, viewModelScope + dispatcher) {
        getEquipments()
    }

    /**
     * Reads the filter key and text from the current state when the block runs, not when it is
     * scheduled. A burst of typing therefore searches with the latest text only.
     */
    private val debounceSearchFilter = debounce(500L, viewModelScope + dispatcher) {
        onFilterSearchUpdate(
            _equipmentListState.value.filterSearchState.key,
            _equipmentListState.value.filterSearchState.text
        )
    }

    /**
     * Runs during construction, so the first equipment and account-limit loads start as soon as
     * the view model exists.
     */
    init {
        initialState()
    }

    /**
     * Puts `bottomSheetState` back to the filter sheet and resets the serial-number state, so the
     * next filter click does not show stale serial data.
     */
    private fun dismissEquipmentSerialNumberBottomSheet() {
        _equipmentListState.update {
            it.copy(
                showBottomSheet = false,
                equipmentSerialNumberBottomSheetState = EquipmentSerialNumberBottomSheetState(),
                bottomSheetState = BottomSheetState.FilterBottomSheetState,
                sheetIsApplyButtonPressed = true
            )
        }
    }

    /**
     * Switches the shared bottom sheet to its alternate content. The serial number is carried in
     * its own sub-state, separate from the filter sheet fields.
     */
    private fun showEquipmentSerialNumberBottomSheet(serialNumber: String) {
        _equipmentListState.update {
            it.copy(
                showBottomSheet = true,
                bottomSheetState = BottomSheetState.AlternateBottomSheetState,
                equipmentSerialNumberBottomSheetState = EquipmentSerialNumberBottomSheetState(serialNumber),
                sheetIsApplyButtonPressed = false
            )
        }
    }

    /**
     * Uses the same alternate sheet as the serial-number sheet but leaves
     * `equipmentSerialNumberBottomSheetState` unchanged.
     */
    private fun showFeatureLimitAlert() {
        _equipmentListState.update {
            it.copy(
                showBottomSheet = true,
                bottomSheetState = BottomSheetState.AlternateBottomSheetState,
                sheetIsApplyButtonPressed = false
            )
        }
    }

    /**
     * Also serves as the reset path for `clearFiltersEvent`. It seeds the status filter and the
     * draft map with the same `ALL` option, then derives the filter list, loads equipment, and
     * loads account limits.
     */
    private fun initialState() {
        // Status filter defaults to "ALL"
        val allStatusOption = SelectorSheetOption(
            key = "ALL",
            title = UiText.StringResource(Status.ALL.titleStringRes),
            selected = true
        )
        // Seeding `updatedSelections` with the `ALL` option makes the status sheet open with that
        // option already in the draft.
        _equipmentListState.update {
            it.copy(
                filterSelection = FilterSelection(statusFilter = allStatusOption),
                updatedSelections = mapOf(allStatusOption.key to allStatusOption)
            )
        }
        // The filter list is derived from `filterSelection`, so it must be built after the
        // selection is set just above.
        setEquipmentFilters()
        getEquipments()
        getAccountLimits()
    }

    /**
     * Single entry point for UI events. `Loading` and `ShowEquipmentSerialNumberNotFoundState` are
     * accepted but change nothing here.
     */
    fun onEquipmentListEvent(event: EquipmentListEvents) {
        when (event) {
            is EquipmentListEvents.GetEquipments -> getEquipments()
            is EquipmentListEvents.ReloadRequested -> onReloadRequested()
            is EquipmentListEvents.DismissEquipmentSerialNumberBottomSheet -> dismissEquipmentSerialNumberBottomSheet()
            is EquipmentListEvents.ClearFiltersClicked -> clearFiltersEvent()
            is EquipmentListEvents.Search -> onSearchQueryChanged(event.searchQuery)
            is EquipmentListEvents.ShowEquipmentSerialNumberBottomSheet -> showEquipmentSerialNumberBottomSheet(
                event.serialNumber)
            is EquipmentListEvents.Loading -> {}
            is EquipmentListEvents.ShowEquipmentSerialNumberNotFoundState -> {}
            is EquipmentListEvents.ShowFeatureLimitAlert -> showFeatureLimitAlert()
            is EquipmentListEvents.FilterItemClicked -> filterSelectedEvent(event.key)
            is EquipmentListEvents.OnCancelClicked -> onFilterSheetCancelButtonClicked()
            is EquipmentListEvents.OnOptionClicked -> updateFiltersUserSelection(event.updatedItem)
            is EquipmentListEvents.OnSheetDismissed -> onBottomSheetDismissed()
            is EquipmentListEvents.OnApplyClicked -> onFilterSheetApplyButtonClicked()
            is EquipmentListEvents.FilterSearchUpdate -> updateFilterSearchState(event.text)
            is EquipmentListEvents.OnClearAllFilterSheetClicked -> clearSelectionFromFilterSheet()
        }
    }

    /**
     * The loading itself happens in `loadEquipments`. Errors from it are routed to
     * `logEquipmentsError`.
     */
    private fun getEquipments() {
        viewModelScope.run {
            work {
                loadEquipments()
            }
            onError { logEquipmentsError(it) }
        }
    }

    private fun getAccountLimits() {
        // Account limits are requested only when the account may create equipment. Otherwise no
        // request is made at all.
        if (account.canCreate(PermissionTypes.EQUIPMENTS)) {
            viewModelScope.run {
                work {
                    loadAccountLimits()
                }
                onError { logAccountLimitsError(it) }
            }
        }
    }

    private fun onReloadRequested() {
        getEquipments()
    }

    /**
     * Resets the clear button and the selection to a blank `FilterSelection`, then `initialState`
     * restores the `ALL` status. It also reloads the equipment and calls `getAccountLimits` again.
     */
    private fun clearFiltersEvent() {
        _equipmentListState.update {
            it.copy(
                showClearAllFilterButton = false,
                filterSelection = FilterSelection()
            )
        }
        initialState()
    }

    private fun filterSelectedEvent(key: String) {
        // Enum `valueOf` throws `IllegalArgumentException` for any key that is not a constant
        // name, so event keys must match `EquipmentFilters` names exactly.
        val selectedFilter = EquipmentFilters.valueOf(key)
        Timber.i("Filter clicked: $selectedFilter")
        // Configures the selector sheet from the enum, such as multiselect and search visibility,
        // and clears any previous sheet search. The filter list is rebuilt with the opened key,
        // and dismissal later rebuilds it without one.
        _equipmentListState.update {
            it.copy(
                bottomSheetState = BottomSheetState.FilterBottomSheetState,
                filterState = it.filterState.copy(
                    selectorSheetState = it.filterState.selectorSheetState.copy(
                        key = key,
                        title = selectedFilter.filterName,
                        dividers = selectedFilter.showDivider(),
                        multiselect = selectedFilter.allowedMultipleSelection(),
                        showSearch = selectedFilter.showSearch(),
                        showClearAll = selectedFilter.showClearAll()
                    )
                ),
                filterSearchState = FilterSearchState(),
                equipmentFilters = EquipmentUtils.equipmentFilters(it.filterSelection, key),
                updatedSelections = mapOf()
            )
        }
        // Must run after the update above, because the option loaders read `filterState` and
        // `filterSelection` from the state it wrote.
        getFilterData(selectedFilter)
    }

    /**
     * The `when` covers every constant with no `else`, so adding an `EquipmentFilters` value
     * requires a branch here.
     */
    private fun getFilterData(filter: EquipmentFilters) {
        when (filter) {
            EquipmentFilters.SORT_BY -> getSortByData()
            EquipmentFilters.STATUS -> getStatusData()
            EquipmentFilters.EQUIPMENT_TYPE -> getEquipmentTypeData()
            EquipmentFilters.EQUIPMENT_GROUP -> getEquipmentGroupData()
            EquipmentFilters.EQUIPMENT_STATUS -> getEquipmentStatusData()
            EquipmentFilters.WATCHER -> getWatcherData()
        }
    }

    /**
     * Sort options are a fixed list, so they are set directly as `Success`. The paged source is
     * replaced with an empty `PagingData` flow so no earlier filter's pages remain.
     */
    private fun getSortByData() {
        _equipmentListState.update {
            val sortBy = it.filterSelection.sortByOptions
            it.copy(
                showBottomSheet = true,
                filterState = it.filterState.copy(
                    selectorSheetState = it.filterState.selectorSheetState.copy(
                        optionsState = OptionsState.Success,
                        options = EquipmentUtils.sortByOptions(),
                        pageableOptions = flowOf(PagingData.from(emptyList()))
                    )
                ),
                updatedSelections = mapOf(sortBy.key to sortBy),
                sheetIsApplyButtonPressed = false
            )
        }
    }

    /**
     * Works the same way as the sort handler, using the fixed status options and the committed
     * `statusFilter` as the only draft entry.
     */
    private fun getStatusData() {
        _equipmentListState.update {
            val status = it.filterSelection.statusFilter
            it.copy(
                updatedSelections = mapOf(status.key to status),
                showBottomSheet = true,
                filterState = it.filterState.copy(
                    selectorSheetState = it.filterState.selectorSheetState.copy(
                        options = EquipmentUtils.statusOptions(),
                        optionsState = OptionsState.Success,
                        pageableOptions = flowOf(PagingData.from(emptyList()))
                    )
                ),
                sheetIsApplyButtonPressed = false
            )
        }
    }

    /**
     * The default empty query is used when a sheet is opened. `onFilterSearchUpdate` passes the
     * typed text instead.
     */
    private fun getEquipmentTypeData(searchQuery: String = "") {
        viewModelScope.run {
            work {
                loadEquipmentTypeData(searchQuery)
            }
            onError { equipmentTypeDataErrorHandler(it) }
        }
    }

    private fun getEquipmentGroupData(searchQuery: String = "") {
        viewModelScope.run {
            work {
                loadEquipmentGroups(searchQuery)
            }
            onError { logEquipmentGroupError(it) }
        }
    }

    /**
     * Unlike the sibling loaders, this one passes the receiver of the `run` block into the loader
     * together with the query.
     */
    private fun getEquipmentStatusData(searchQuery: String = "") {
        viewModelScope.run {
            work {
                loadEquipmentStatusData(this@run, searchQuery)
            }
        }
    }

    private fun getWatcherData(searchQuery: String = "") {
        viewModelScope.run {
            work {
                loadWatchers(searchQuery)
            }
            onError { watcherDataError(it) }
        }
    }

    /**
     * `update` is inline, so this `return` leaves the whole function. An unchanged query neither
     * rewrites the state nor schedules a reload.
     */
    private fun onSearchQueryChanged(searchQuery: String) {
        _equipmentListState.update {
            if (searchQuery == it.searchQuery) return
            it.copy(searchQuery = searchQuery)
        }
        debouncedEquipmentSearch.invoke()
    }

    /**
     * Sort and status options are not searchable lists, so their keys fall into `else` and trigger
     * no load.
     */
    private fun onFilterSearchUpdate(key: String, text: String) {
        when (EquipmentFilters.valueOf(key)) {
            EquipmentFilters.EQUIPMENT_TYPE -> getEquipmentTypeData(text)
            EquipmentFilters.EQUIPMENT_GROUP -> getEquipmentGroupData(text)
            EquipmentFilters.EQUIPMENT_STATUS -> getEquipmentStatusData(text)
            EquipmentFilters.WATCHER -> getWatcherData(text)
            else -> {}
        }
    }

    /**
     * Derives the filter list from the committed `filterSelection` only, ignoring any draft in
     * `updatedSelections`.
     */
    private fun setEquipmentFilters() {
        _equipmentListState.update { currentState ->
            currentState.copy(
                equipmentFilters = EquipmentUtils.equipmentFilters(currentState.filterSelection)
            )
        }
    }

    /**
     * Responsible to handle Bottom sheet dismissal state and items.
     * */
    private fun onBottomSheetDismissed() {
        // Discards the draft and rebuilds the filter list without the opened key. This undoes the
        // sheet-specific list built in `filterSelectedEvent` and leaves `filterSelection`
        // unchanged.
        _equipmentListState.update {
            it.copy(
                showBottomSheet = false,
                equipmentFilters = EquipmentUtils.equipmentFilters(it.filterSelection),
                updatedSelections = mapOf(),
                sheetIsApplyButtonPressed = true
            )
        }
    }

    /**
     * Edits only the draft. Nothing reaches `filterSelection` until Apply is pressed.
     */
    private fun updateFiltersUserSelection(option: SelectorSheetOption) {
        _equipmentListState.update { currentState ->
            val key = currentState.filterState.selectorSheetState.key
            val equipmentFilter = EquipmentFilters.valueOf(key)

            // Multiselect filters toggle the option through `updateSelectorSheetMap`.
            // Single-select filters replace the whole draft, so clicking a status option leaves a
            // one-entry map keyed by that option's key.
            val updatedSelections = if (equipmentFilter.allowedMultipleSelection()) {
                EquipmentUtils.updateSelectorSheetMap(option, currentState.updatedSelections)
            } else {
                mapOf(option.key to option)
            }
            return@update currentState.copy(updatedSelections = updatedSelections)
        }
    }

    /**
     * Handles the action when the apply button in the filter sheet is clicked.
     *
     * This function is responsible for:
     * - Updating the filter selection based on the updated selections.
     * - Updating filters according to the updated filter options and selection.
     * - Showing or hiding the clear filters button based on whether a filter is applied.
     * - Refreshing the equipment list with the new filter settings.
     */
    private fun onFilterSheetApplyButtonClicked() {
        // Guards the `valueOf` call below, which would throw on an empty key. The sheet closes
        // without committing anything or reloading.
        if (_equipmentListState.value.filterState.selectorSheetState.key.isEmpty()) {
            // Hide the sheet and mark the apply button as pressed.
            Timber.e("Filter sheet key is empty")
            _equipmentListState.update {
                it.copy(
                    showBottomSheet = false,
                    sheetIsApplyButtonPressed = true
                )
            }
            return
        }
        _equipmentListState.update { currentState ->
            when (EquipmentFilters.valueOf(currentState.filterState.selectorSheetState.key)) {
                // Status is single-select, so the first draft entry is the choice. An empty draft
                // falls back to `FilterSelection.defaultStatus`.
                EquipmentFilters.STATUS -> {
                    val selection = currentState.filterSelection.copy(
                        statusFilter = currentState.updatedSelections.entries.firstOrNull()?.value
                            ?: FilterSelection.defaultStatus
                    )
                    currentState.copy(
                        showBottomSheet = false,
                        equipmentFilters = EquipmentUtils.equipmentFilters(selection),
                        filterSelection = selection,
                        sheetIsApplyButtonPressed = true
                    )
                }
                // Follows the same rule as status. An empty draft commits
                // `FilterSelection.defaultSortBy`.
                EquipmentFilters.SORT_BY -> {
                    val selection = currentState.filterSelection.copy(
                        sortByOptions = currentState.updatedSelections.entries.firstOrNull()?.value
                            ?: FilterSelection.defaultSortBy
                    )
                    currentState.copy(
                        showBottomSheet = false,
                        equipmentFilters = EquipmentUtils.equipmentFilters(selection),
                        filterSelection = selection,
                        sheetIsApplyButtonPressed = true
                    )
                }
                // Multiselect filters commit the whole draft map, and an empty map means no type
                // filter. The filter list for this branch and the next three is rebuilt by
                // `setEquipmentFilters` after the update.
                EquipmentFilters.EQUIPMENT_TYPE -> {
                    currentState.copy(
                        showBottomSheet = false,
                        filterSelection = currentState.filterSelection.copy(
                            equipmentTypeFilter = currentState.updatedSelections
                        ),
                        sheetIsApplyButtonPressed = true
                    )
                }
                EquipmentFilters.EQUIPMENT_GROUP -> {
                    currentState.copy(
                        showBottomSheet = false,
                        filterSelection = currentState.filterSelection.copy(
                            equipmentGroupFilter = currentState.updatedSelections
                        ),
                        sheetIsApplyButtonPressed = true
                    )
                }
                EquipmentFilters.EQUIPMENT_STATUS -> {
                    currentState.copy(
                        showBottomSheet = false,
                        filterSelection = currentState.filterSelection.copy(
                            equipmentStatusFilter = currentState.updatedSelections
                        ),
                        sheetIsApplyButtonPressed = true
                    )
                }
                EquipmentFilters.WATCHER -> {
                    currentState.copy(
                        showBottomSheet = false,
                        filterSelection = currentState.filterSelection.copy(
                            watcherFilter = currentState.updatedSelections
                        ),
                        sheetIsApplyButtonPressed = true
                    )
                }
            }
        }
        // The order matters. The clear button and filter list are derived from the just-committed
        // selection, and the reload runs last so it uses them.
        showHideClearFilterButton()
        setEquipmentFilters()
        getEquipments()
    }

    /**
     * Updates the filter search state with the given text and triggers a debounced search.
     *
     * @param text search query.
     */
    private fun updateFilterSearchState(text: String) {
        // The search is tagged with the open sheet's key. The debounced callback then knows which
        // loader to call even if more typing follows.
        _equipmentListState.update {
            it.copy(
                filterSearchState = FilterSearchState(
                    key = it.filterState.selectorSheetState.key,
                    text = text
                )
            )
        }
        debounceSearchFilter.invoke()
    }

    /**
     * Handles the action when the cancel button in the apply filter sheet is clicked.
     */
    private fun onFilterSheetCancelButtonClicked() {
        // Cancel and dismiss share one path, so both discard the draft in the same way.
        onBottomSheetDismissed()
    }

    /**
     * Shows or hides the `Clear Filters` button based on whether any filters are applied.
     *
     * This function checks the current state of filter selections and updates the UI
     * by setting the visibility of the `Clear Filters` button accordingly.
     */
    private fun showHideClearFilterButton() {
        // Visibility depends only on the committed selection, so it is recomputed after each
        // Apply.
        _equipmentListState.update { currentState ->
            currentState.copy(
                showClearAllFilterButton = EquipmentUtils.isFilterApplied(currentState.filterSelection)
            )
        }
    }

    /**
     * Clears all filter selection state of given key state from bottom sheet.
     * */
    private fun clearSelectionFromFilterSheet() {
        // Resets only the draft for the open sheet. Status goes back to `ALL` with the default
        // status and sort goes back to the default sort. Every other filter goes to an empty map.
        // Apply is still needed to commit the reset.
        _equipmentListState.update {
            val key = it.filterState.selectorSheetState.key
            // Throws if the sheet key is empty or unknown. Unlike the Apply handler, this path has
            // no empty-key check.
            val selectorSheets = when (EquipmentFilters.valueOf(key)) {
                EquipmentFilters.STATUS -> mapOf("ALL" to FilterSelection.defaultStatus)
                EquipmentFilters.SORT_BY -> mapOf("EQUIPMENT_NAME_ASC" to FilterSelection.defaultSortBy)
                else -> mapOf()
            }

            it.copy(updatedSelections = selectorSheets)
        }
    }
}
