/*
 * Holds the equipment list screen state in one StateFlow and changes it only through
 * copy-on-update, so each change builds on the previous snapshot. At startup the status filter is
 * set to ALL, the derived filters are computed and a paged equipment flow is built from the search
 * query and the committed filter selection. The filter sheet runs in a fixed order: opening it
 * loads that filter's options and copies the committed picks into updatedSelections, user taps
 * edit only updatedSelections, and Apply copies them back into filterSelection before the list is
 * reloaded. Cancel or dismiss drops the pending picks. Typing in the list search or the sheet
 * search goes through debounced callbacks that reload the list or the sheet options. Permission
 * queries are passed on to an AccountPermissible built from the session account.
 */
package com.norletix.go_app.features.equipmentv2.presentation.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.norletix.go_app.features.equipmentv2.data.repository.EquipmentParameters
import com.norletix.go_app.features.equipmentv2.domain.use_case.EquipmentUseCases
import com.norletix.go_app.features.equipmentv2.presentation.model.FilterSelection
import com.norletix.go_app.features.equipmentv2.presentation.util.EquipmentFilters
import com.norletix.go_app.features.equipmentv2.presentation.util.EquipmentUtils
import com.norletix.go_app.features.equipmentv2.presentation.util.Status
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.util.debounce
import com.norletix.go.common.model.AccountPermissible
import com.norletix.go.common.model.Permissible
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.views.compose.selection.BottomSheetState
import com.norletix.go_app.views.compose.selection.OptionsState
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Implements Permissible only by forwarding each query to accountPermissible, so permission
 * results depend on the account given at construction.
 */
class EquipmentListViewModel @Inject constructor(
    private val equipmentUseCases: EquipmentUseCases,
    sessionService: SessionService,
) : ViewModel(), Permissible {

    /**
     * The one source of screen state; every mutation below goes through update, so no change is
     * lost between copies.
     */
    private val _equipmentListState = MutableStateFlow(EquipmentListState())
    val equipmentListState: StateFlow<EquipmentListState> = _equipmentListState.asStateFlow()

    /**
     * Built with the debounce helper and a 500L delay. The launch is needed because getEquipments
     * is suspend while the debounced lambda is a plain function.
     */
    private val debouncedEquipmentSearch: () -> Unit = debounce(
        500L,
        viewModelScope
    ) {
        viewModelScope.launch { getEquipments() }
    }

    private val debounceSearchFilter: () -> Unit = debounce(
        500L,
        viewModelScope
    ) {
        // State is read when the debounced lambda runs, not when the user typed, so the latest key
        // and text are the ones searched.
        val currentState = _equipmentListState.value
        viewModelScope.launch {
            onFilterSearchUpdate(
                currentState.filterSearchState.key,
                currentState.filterSearchState.text
            )
        }
    }

    /**
     * Created once from the session account available at construction; later account changes are
     * not seen here.
     */
    private val accountPermissible = AccountPermissible(sessionService.account, PermissionTypes.EQUIPMENTS)

    init {
        initialState()
    }

    /**
     * Runs from init and again from clearFiltersEvent. It seeds the status filter with ALL and
     * then reloads, so a cleared screen ends up in the same state as a fresh one.
     */
    private fun initialState() {
        viewModelScope.launch {
            val selectedOption: Pair<String, SelectorSheetOption> =
                "ALL" to SelectorSheetOption(
                    key = "ALL",
                    title = UiText.StringResource(Status.ALL.titleStringRes),
                    selected = true
                )
            // updatedSelections gets the same ALL entry, so the status sheet shows ALL as chosen
            // until the user picks another option.
            val filterSelection = FilterSelection(statusFilter = selectedOption.second)
            _equipmentListState.update { state ->
                state.copy(
                    filterSelection = filterSelection,
                    updatedSelections = mapOf(selectedOption)
                )
            }
            setEquipmentFilters()
            getEquipments()
        }
    }

    private fun setEquipmentFilters() {
        viewModelScope.launch {
            _equipmentListState.update { state ->
                state.copy(
                    equipmentFilters = EquipmentUtils.equipmentFilters(state.filterSelection)
                )
            }
        }
    }

    /**
     * Each call builds a new paging flow from the current searchQuery and filterSelection and
     * replaces items with it. cachedIn ties the paging cache to viewModelScope. The use case call
     * sits inside update, which can rerun its lambda if the state changed in the meantime.
     */
    internal suspend fun getEquipments() {
        _equipmentListState.update { state ->
            state.copy(
                items = EquipmentsMapFlow(equipmentUseCases.getEquipments(EquipmentParameters(state.searchQuery).toQueryMap(state.filterSelection)))
                    .cachedIn(viewModelScope)
            )
        }
    }

    /**
     * Marks isRefreshRequired false while the serial number sheet is open; the dismiss method
     * below sets it back to true and restores the filter sheet state.
     */
    internal fun showEquipmentSerialNumberBottomSheet(serialNumber: String) {
        _equipmentListState.update { state ->
            state.copy(
                showBottomSheet = true,
                equipmentSerialNumberBottomSheetState = EquipmentSerialNumberBottomSheetState(serialNumber),
                bottomSheetState = BottomSheetState.AlternateBottomSheetState,
                isRefreshRequired = false
            )
        }
    }

    internal fun dismissEquipmentSerialNumberBottomSheet() {
        _equipmentListState.update { state ->
            state.copy(
                showBottomSheet = false,
                equipmentSerialNumberBottomSheetState = EquipmentSerialNumberBottomSheetState(),
                bottomSheetState = BottomSheetState.FilterBottomSheetState,
                isRefreshRequired = true
            )
        }
    }

    /**
     * Each event runs in its own coroutine. The handler is built from the event and this ViewModel
     * and then invoked with the coroutine scope.
     */
    fun onEquipmentListEvent(event: EquipmentListEvents) {
        viewModelScope.launch {
            EquipmentListEventHandler(event, this@EquipmentListViewModel)(this)
        }
    }

    /**
     * update is inline, so the return inside it leaves onSearchQueryChanged itself. If the text is
     * unchanged (for example "ab" sent twice), the state is left as it was and no debounced search
     * is queued.
     */
    internal fun onSearchQueryChanged(searchQuery: String) {
        _equipmentListState.update { state ->
            when (searchQuery) {
                state.searchQuery -> return
                else -> state.copy(searchQuery = searchQuery)
            }
        }
        debouncedEquipmentSearch()
    }

    /**
     * Copies the pending picks into the field of filterSelection that matches the open sheet's
     * key. valueOf throws if the key is not a constant name. Only STATUS and SORT_BY recompute
     * equipmentFilters inside this update.
     */
    internal suspend fun onFilterSheetApplyButtonClicked() {
        _equipmentListState.update { state ->
            when (EquipmentFilters.valueOf(state.filterState.selectorSheetState.key)) {
                EquipmentFilters.EQUIPMENT_TYPE ->
                    state.copy(
                        showBottomSheet = false,
                        filterSelection = state.filterSelection.copy(equipmentTypeFilter = state.updatedSelections),
                        isRefreshRequired = true
                    )
                EquipmentFilters.EQUIPMENT_GROUP ->
                    state.copy(
                        showBottomSheet = false,
                        filterSelection = state.filterSelection.copy(equipmentGroupFilter = state.updatedSelections),
                        isRefreshRequired = true
                    )
                EquipmentFilters.EQUIPMENT_STATUS ->
                    state.copy(
                        showBottomSheet = false,
                        filterSelection = state.filterSelection.copy(equipmentStatusFilter = state.updatedSelections),
                        isRefreshRequired = true
                    )
                EquipmentFilters.WATCHER ->
                    state.copy(
                        showBottomSheet = false,
                        filterSelection = state.filterSelection.copy(watcherFilter = state.updatedSelections),
                        isRefreshRequired = true
                    )
                // Status is single-select, so only the first pending entry is used. For example
                // {ALL→ALL option} makes ALL the status filter, and an empty map falls back to a
                // blank option.
                EquipmentFilters.STATUS -> {
                    val filterSelection = state.filterSelection.copy(
                        statusFilter = state.updatedSelections.entries.firstOrNull()?.value
                            ?: SelectorSheetOption("", UiText.DynamicString(""))
                    )
                    state.copy(showBottomSheet = false,
                        filterSelection = filterSelection,
                        equipmentFilters = EquipmentUtils.equipmentFilters(filterSelection),
                        isRefreshRequired = true)
                }
                EquipmentFilters.SORT_BY -> {
                    val filterSelection = state.filterSelection.copy(
                        sortByOptions = state.updatedSelections.entries.firstOrNull()?.value
                            ?: SelectorSheetOption("", UiText.DynamicString(""))
                    )
                    state.copy(showBottomSheet = false,
                        filterSelection = filterSelection,
                        equipmentFilters = EquipmentUtils.equipmentFilters(filterSelection),
                        isRefreshRequired = true)
                }
            }
        }
        // These run after the commit so they read the new filterSelection: first the clear-all
        // button visibility, then the derived filters, then a reload of the list.
        showHideClearFilterButton()
        setEquipmentFilters()
        getEquipments()
    }

    /**
     * Opens the sheet in the Loading state with settings taken from the filter constant. It clears
     * the sheet search and the pending picks, then getFilterData fills the options and copies the
     * committed picks back in.
     */
    internal suspend fun filterSelectedEvent(key: String) {
        val filter = EquipmentFilters.valueOf(key)
        _equipmentListState.update { state ->
            state.copy(
                showBottomSheet = true,
                filterState = state.filterState.copy(
                    selectorSheetState = state.filterState.selectorSheetState.copy(
                        key = key,
                        title = filter.filterName,
                        dividers = filter.showDivider(),
                        multiselect = filter.allowedMultipleSelection(),
                        showSearch = filter.showSearch(),
                        showClearAll = filter.showClearAll(),
                        optionsState = OptionsState.Loading
                    ),
                ),
                equipmentFilters = EquipmentUtils.equipmentFilters(state.filterSelection, key),
                filterSearchState = FilterSearchState(),
                updatedSelections = emptyMap(),
                bottomSheetState = BottomSheetState.FilterBottomSheetState,
                isRefreshRequired = false
            )
        }
        getFilterData(filter)
    }

    /**
     * The when covers every EquipmentFilters constant, so adding a constant will not compile until
     * a loader is added here.
     */
    private suspend fun getFilterData(filter: EquipmentFilters) {
        when (filter) {
            EquipmentFilters.EQUIPMENT_TYPE -> getEquipmentTypeData()
            EquipmentFilters.EQUIPMENT_GROUP -> getEquipmentGroupData()
            EquipmentFilters.EQUIPMENT_STATUS -> getEquipmentStatusData()
            EquipmentFilters.WATCHER -> getWatcherData()
            EquipmentFilters.STATUS -> getStatusData()
            EquipmentFilters.SORT_BY -> {
                getSortByData()
            }
        }
    }

    /**
     * Drops the pending picks and recomputes equipmentFilters from the committed filterSelection,
     * so edits made in the sheet without Apply have no effect.
     */
    internal fun onBottomSheetDismissed() {
        _equipmentListState.update { state ->
            state.copy(
                showBottomSheet = false,
                equipmentFilters = EquipmentUtils.equipmentFilters(state.filterSelection),
                updatedSelections = emptyMap(),
                isRefreshRequired = true
            )
        }
    }

    /**
     * For multi-select filters the pending map is passed as a mutable copy to
     * updateSelectorSheetMap. Otherwise the map is replaced by the tapped option alone: picking X
     * and then Y leaves only {Y}.
     */
    internal fun updateFiltersUserSelection(option: SelectorSheetOption) {
        _equipmentListState.update { state ->
            val updateSelection = if (EquipmentFilters.valueOf(state.filterState.selectorSheetState.key)
                    .allowedMultipleSelection()
            ) {
                EquipmentUtils.updateSelectorSheetMap(option, state.updatedSelections.toMutableMap())
            } else {
                mapOf(option.key to option)
            }
            state.copy(updatedSelections = updateSelection)
        }
    }

    /**
     * Cancel behaves exactly like a dismiss: pending picks are dropped and isRefreshRequired is
     * set.
     */
    internal fun onFilterSheetCancelButtonClicked() {
        onBottomSheetDismissed()
    }

    internal suspend fun onReloadRequested() {
        getEquipments()
    }

    /**
     * Resets filterSelection and hides the clear button. initialState then restores status ALL and
     * reloads; searchQuery is not touched, so the list stays filtered by the typed text.
     */
    internal fun clearFiltersEvent() {
        _equipmentListState.update { state ->
            state.copy(
                showClearAllFilterButton = false,
                filterSelection = FilterSelection()
            )
        }
        initialState()
    }

    /**
     * Status options are a fixed list, so pageableOptions is set to a flow of empty PagingData and
     * the committed status becomes the only pending pick.
     */
    private fun getStatusData() {
        _equipmentListState.update { state ->
            state.copy(
                filterState = state.filterState.copy(
                    selectorSheetState = state.filterState.selectorSheetState.copy(
                        optionsState = OptionsState.Success,
                        options = EquipmentUtils.statusOptions(),
                        pageableOptions = flowOf(PagingData.from(emptyList()))
                    )
                ),
                updatedSelections = mapOf(state.filterSelection.statusFilter.key to state.filterSelection.statusFilter)
            )
        }
    }

    /**
     * Same pattern as status: static sort options, an empty paging flow, and the committed sort
     * option as the single pending pick.
     */
    private fun getSortByData() {
        _equipmentListState.update { state ->
            state.copy(
                filterState = state.filterState.copy(
                    selectorSheetState = state.filterState.selectorSheetState.copy(
                        optionsState = OptionsState.Success,
                        options = EquipmentUtils.sortByOptions(),
                        pageableOptions = flowOf(PagingData.from(emptyList()))
                    )
                ),
                updatedSelections = mapOf(state.filterSelection.sortByOptions.key to state.filterSelection.sortByOptions)
            )
        }
    }

    /**
     * text is "" when the sheet opens and holds the typed search when called from
     * onFilterSearchUpdate. Pending picks are reset to the committed ones, so picks made before
     * the search text changed are replaced.
     */
    private suspend fun getEquipmentTypeData(text: String = "") {
        _equipmentListState.update { state ->
            state.copy(
                filterState = state.filterState.copy(
                    selectorSheetState = state.filterState.selectorSheetState.copy(
                        optionsState = OptionsState.Success,
                        options = hashMapOf(),
                        pageableOptions = EquipmentTypePagingMapFlow(equipmentUseCases.getEquipmentTypes(EquipmentParameters(text).queryEquipmentType()))
                            .cachedIn(viewModelScope)
                    )
                ),
                updatedSelections = state.filterSelection.equipmentTypeFilter
            )
        }
    }

    /**
     * Groups follow the same path as equipment types: static options are emptied and a cached
     * paging flow is built from the group query for the given text.
     */
    private suspend fun getEquipmentGroupData(text: String = "") {
        _equipmentListState.update { state ->
            state.copy(
                filterState = state.filterState.copy(
                    selectorSheetState = state.filterState.selectorSheetState.copy(
                        optionsState = OptionsState.Success,
                        options = hashMapOf(),
                        pageableOptions = GroupPagingMapFlow(equipmentUseCases.getGroups(EquipmentParameters(text).queryEquipmentGroup()))
                            .cachedIn(viewModelScope)
                    )
                ),
                updatedSelections = state.filterSelection.equipmentGroupFilter
            )
        }
    }

    /**
     * Equipment statuses are paged from the use case like types and groups. This list is separate
     * from the STATUS filter, whose options are static.
     */
    private suspend fun getEquipmentStatusData(text: String = "") {
        _equipmentListState.update { state ->
            state.copy(
                filterState = state.filterState.copy(
                    selectorSheetState = state.filterState.selectorSheetState.copy(
                        optionsState = OptionsState.Success,
                        options = hashMapOf(),
                        pageableOptions = EquipmentStatusPagingMapFlow(equipmentUseCases.getEquipmentStatus(EquipmentParameters(text).queryEquipmentStatus()))
                            .cachedIn(viewModelScope)
                    )
                ),
                updatedSelections = state.filterSelection.equipmentStatusFilter
            )
        }
    }

    /**
     * Watchers are paged from the use case for the given text; pending picks restart from the
     * committed watcherFilter.
     */
    private suspend fun getWatcherData(text: String = "") {
        _equipmentListState.update { state ->
            state.copy(
                filterState = state.filterState.copy(
                    selectorSheetState = state.filterState.selectorSheetState.copy(
                        optionsState = OptionsState.Success,
                        options = hashMapOf(),
                        pageableOptions = WatcherMapFlow(equipmentUseCases.getWatchers(EquipmentParameters(text).queryWatchers()))
                            .cachedIn(viewModelScope)
                    )
                ),
                updatedSelections = state.filterSelection.watcherFilter
            )
        }
    }

    /**
     * Button visibility follows EquipmentUtils.isFilterApplied on the committed filterSelection,
     * not on pending picks.
     */
    private fun showHideClearFilterButton() {
        _equipmentListState.update { state ->
            state.copy(showClearAllFilterButton = EquipmentUtils.isFilterApplied(state.filterSelection))
        }
    }

    /**
     * The current sheet key is stored with the text, so the debounced search reloads the sheet
     * that was open when the user typed.
     */
    internal fun updateFilterSearchState(text: String) {
        _equipmentListState.update { state ->
            state.copy(
                filterSearchState = FilterSearchState(key = state.filterState.selectorSheetState.key, text = text)
            )
        }
        debounceSearchFilter()
    }

    /**
     * STATUS and SORT_BY use static option lists and have no search, so they are ignored here.
     */
    private suspend fun onFilterSearchUpdate(key: String, text: String) {
        when(EquipmentFilters.valueOf(key)) {
            EquipmentFilters.EQUIPMENT_TYPE -> getEquipmentTypeData(text)
            EquipmentFilters.EQUIPMENT_GROUP -> getEquipmentGroupData(text)
            EquipmentFilters.EQUIPMENT_STATUS -> getEquipmentStatusData(text)
            EquipmentFilters.WATCHER -> getWatcherData(text)
            else -> {}
        }
    }

    /**
     * Status must always keep a value, so it resets to the ALL option; other filters reset to no
     * pending picks. Nothing is committed until Apply.
     */
    internal fun clearSelectionFromFilterSheet() {
        _equipmentListState.update { state ->
            state.copy(
                updatedSelections = if (EquipmentFilters.valueOf(state.filterState.selectorSheetState.key) == EquipmentFilters.STATUS) {
                    mapOf("ALL" to SelectorSheetOption("ALL", UiText.StringResource(resId = Status.ALL.titleStringRes), selected = true))
                } else emptyMap()
            )
        }
    }

    /**
     * Permissible requirement methods
     */
    override fun createable(then: (Boolean) -> Unit) {
        // Callback form; the result is delivered through then by accountPermissible.
        accountPermissible.createable(then)
    }

    /**
     * Synchronous form of the same check.
     */
    override fun createable(): Boolean = accountPermissible.createable()

    override fun readable(then: (Boolean) -> Unit) {
        // Forwards the read check with its callback unchanged.
        accountPermissible.readable(then)
    }

    override fun readable(): Boolean = accountPermissible.readable()

    override fun updateable(then: (Boolean) -> Unit) {
        // Forwards the update check; the boolean overload below returns the same check directly.
        accountPermissible.updateable(then)
    }

    override fun updateable(): Boolean = accountPermissible.updateable()

}
