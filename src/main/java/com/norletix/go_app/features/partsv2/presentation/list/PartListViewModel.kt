/*
 * Drives a paged parts list and the bottom sheet used to filter it, all through one PartListState
 * flow. The UI sends PartsListEvent values to onEvent, and each event is handled in its own
 * coroutine. Opening a filter fills filterSheetState and copies the committed choice into
 * tempUserSelections. Option clicks and Clear edit only that temporary map, and Apply merges it
 * into filterSelection, rebuilds the chips and re-queries the parts. Cancel and dismiss drop the
 * temporary map, while clear-all resets the committed selection. Part, category and location pages
 * are mapped to UI models and cached in viewModelScope.
 */
package com.norletix.go_app.features.partsv2.presentation.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.norletix.go_app.features.partsv2.data.mapper.toNewPartLocation
import com.norletix.go_app.features.partsv2.data.mapper.toSelectorSheetOption
import com.norletix.go_app.features.partsv2.data.mapper.toUiState
import com.norletix.go_app.features.partsv2.domain.model.PartLocation
import com.norletix.go_app.features.partsv2.domain.use_case.PartsUseCases
import com.norletix.go_app.features.partsv2.presentation.util.PartsFilterSelection
import com.norletix.go_app.features.partsv2.presentation.util.PartsFilters
import com.norletix.go_app.features.partsv2.presentation.util.PartsFilters.PART_AVAILABILITY
import com.norletix.go_app.features.partsv2.presentation.util.PartsFilters.PART_CATEGORY
import com.norletix.go_app.features.partsv2.presentation.util.PartsFilters.PART_LOCATION
import com.norletix.go_app.features.partsv2.presentation.util.PartsFilters.SORT_OPTIONS
import com.norletix.go_app.features.partsv2.presentation.util.PartsUtils
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.util.debounce
import com.norletix.go.common.ui.views.UiText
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
 * Dependencies arrive by constructor injection. Construction starts the first load right away
 * through init.
 */
class PartListViewModel @Inject constructor(
    private val session: SessionService,
    private val partsUseCases: PartsUseCases,
) : ViewModel() {

    /**
     * Holds the only mutable screen state. Every handler replaces it with a copied PartListState
     * and never mutates it in place.
     */
    private val _listState = MutableStateFlow(PartListState())
    val listState: StateFlow<PartListState> = _listState.asStateFlow()

    /**
     * Read from the session on first use, which is getFilters. A null account hides the FAB.
     */
    private val account by lazy { session.account }
    /**
     * Read once at construction and passed unchanged to every getParts call as savedPartLocation.
     */
    private val activePartLocation: PartLocation? =
        session.activePartLocationFilter?.toNewPartLocation()

    /**
     * Waits 500 ms after the last keystroke before refreshing the sheet's options. It does nothing
     * while the search state has an empty key, which only onFilterClicked fills. Only
     * PART_CATEGORY reloads: it swaps in new pageable options built from filterParams() and
     * empties the static options map. Every other filter returns an unchanged copy.
     */
    private val debounceSearchFilter = debounce(500L, viewModelScope) {
        viewModelScope.launch {
            _listState.update { state ->
                if (state.partsFilterSearchState.key.isEmpty()) return@update state
                // valueOf throws if the sheet key names no PartsFilters constant, so the key must
                // come from onFilterClicked.
                when (PartsFilters.valueOf(state.filterSheetState.key)) {
                    PART_CATEGORY -> {
                        state.copy(
                            filterSheetState = state.filterSheetState.copy(
                                pageableOptions = getPartCategory(state.filterParams()),
                                options = hashMapOf()
                            )
                        )
                    }
                    else -> state.copy()
                }
            }
        }
    }

    init {
        initialLoad()
    }

    /**
     * getFilters does not suspend; it starts its own coroutine, so getParts does not wait for the
     * chips to be built.
     */
    internal fun initialLoad() {
        viewModelScope.launch {
            getFilters()
            getParts()
        }
    }

    /**
     * The chips are built from the committed filterSelection without a highlighted filter. Compare
     * onFilterClicked, which passes the opened one.
     */
    private fun getFilters() {
        viewModelScope.launch {
            _listState.update { state ->
                state.copy(
                    showFab = account?.canCreate(PermissionTypes.PARTS) ?: false,
                    partsFilters = PartsUtils.getPartFilters(state.filterSelection)
                )
            }
        }
    }

    /**
     * Builds a new paged flow from the current query parameters and stores it in items, replacing
     * the previous flow. The UI must collect the new items after every call. cachedIn keeps the
     * loaded pages alive across recomposition for as long as the ViewModel lives.
     */
    private suspend fun getParts() {
        _listState.update { state ->
            state.copy(
                items = partsUseCases.getParts(state.queryPartsParams(), savedPartLocation = activePartLocation)
                    .map { pagingData -> pagingData.map { part -> part.toUiState() } }
                    .cachedIn(viewModelScope)
            )
        }
    }

    /**
     * Events run concurrently, each in its own coroutine, so two quick events may interleave their
     * state updates.
     */
    fun onEvent(event: PartsListEvent) {
        viewModelScope.launch {
            when (event) {
                is PartsListEvent.ReloadEvent -> initialLoad()
                is PartsListEvent.OnApplyClicked -> onApplyClicked()
                is PartsListEvent.OnCancelClicked -> onCancelClicked()
                is PartsListEvent.OnClearClicked -> onClearClicked()
                is PartsListEvent.OnSheetDismissed -> onSheetDismissed()
                is PartsListEvent.OnOptionClicked -> onOptionClicked(event.option)
                is PartsListEvent.OnSearchTextUpdated -> onSearchTextUpdated(event.text)
                is PartsListEvent.OnFilterClicked -> onFilterClicked(event.key)
                is PartsListEvent.OnFilterChipClearAllClicked -> onFilterChipClearAllClicked()
            }
        }
    }

    /**
     * Commits the temporary choices for whichever sheet is open. Only category keeps the whole
     * map, because it allows several choices. The single-choice filters take the first entry.
     */
    internal suspend fun onApplyClicked() {
        _listState.update { state ->
            val filterSelection = when (PartsFilters.valueOf(state.filterSheetState.key)) {
                SORT_OPTIONS -> {
                    // An empty temporary map, for example after Clear, falls back to the default
                    // sort, so a sort order is always set.
                    val sortByOption = state.tempUserSelections.entries.firstOrNull()?.value
                        ?: PartsFilterSelection.defaultSortByOption
                    state.filterSelection.copy(sortByOptions = sortByOption)
                }
                PART_CATEGORY -> {
                    state.filterSelection.copy(partCategory = state.tempUserSelections)
                }
                PART_LOCATION -> {
                    // With no choice, location becomes an option with an empty key and empty
                    // label. For example, applying after Clear on the location sheet stores that
                    // empty option.
                    val partLocation = state.tempUserSelections.entries.firstOrNull()?.value
                        ?: SelectorSheetOption("", UiText.DynamicString(""))
                    state.filterSelection.copy(partLocation = partLocation)
                }
                PART_AVAILABILITY -> {
                    val inventoryAvailability = state.tempUserSelections.entries.firstOrNull()?.value
                        ?: SelectorSheetOption("", UiText.DynamicString(""))
                    state.filterSelection.copy(partAvailability = inventoryAvailability)
                }
            }
            // Closes the sheet, restores the bottom nav and resets the search. The clear-all
            // button shows only if isFilterApplied reports a filter in the new selection.
            state.copy(
                showBottomSheet = false,
                showBottomNav = true,
                tempUserSelections = emptyMap(),
                partsFilterSearchState = PartFilterSearchState(),
                partsFilters = PartsUtils.getPartFilters(filterSelection),
                showClearAllFilterButton = PartsUtils.isFilterApplied(filterSelection),
                filterSelection = filterSelection,
            )
        }
        // Runs after the update so that queryPartsParams reads the newly committed
        // filterSelection.
        getParts()
    }

    /**
     * Leaves filterSelection untouched and only discards pending choices. Unlike onSheetDismissed,
     * it keeps filterSheetState as it is.
     */
    internal fun onCancelClicked() {
        _listState.update { state ->
            state.copy(
                showBottomSheet = false,
                showBottomNav = true,
                tempUserSelections = emptyMap(),
                partsFilterSearchState = PartFilterSearchState(),
                partsFilters = PartsUtils.getPartFilters(state.filterSelection),
            )
        }
    }

    /**
     * Clears only the pending choices; nothing is committed until Apply. The sort sheet keeps the
     * default option selected instead of becoming empty.
     */
    internal fun onClearClicked() {
        _listState.update { state ->
            val tempUserSelections = when(PartsFilters.valueOf(state.filterSheetState.key)) {
                SORT_OPTIONS -> mapOf(
                    PartsFilterSelection.defaultSortByOption.key to PartsFilterSelection.defaultSortByOption
                )
                else -> emptyMap()
            }
            state.copy(
                tempUserSelections = tempUserSelections
            )
        }
    }

    /**
     * Resets every filter to the defaults of PartsFilterSelection() and reloads the parts. The
     * sheet's own state is left as it is.
     */
    internal suspend fun onFilterChipClearAllClicked() {
        _listState.update { state ->
            val filterSelection = PartsFilterSelection()
            state.copy(
                tempUserSelections = emptyMap(),
                partsFilters = PartsUtils.getPartFilters(PartsFilterSelection()),
                showClearAllFilterButton = false,
                filterSelection = filterSelection,
            )
        }
        getParts()
    }

    /**
     * Acts only while the sheet is open and the nav is hidden, which is the state onFilterClicked
     * sets. After Apply or Cancel, showBottomNav is already true, so a dismiss callback that
     * follows is a no-op.
     */
    internal fun onSheetDismissed() {
        _listState.update { state ->
            if (state.showBottomNav || !state.showBottomSheet) return@update state
            // The empty sheet key reset here makes later onSearchTextUpdated calls return early.
            state.copy(
                showBottomSheet = false,
                showBottomNav = true,
                filterSheetState = SelectorSheetState("",UiText.DynamicString("")),
                tempUserSelections = emptyMap(),
                partsFilterSearchState = PartFilterSearchState(),
                partsFilters = PartsUtils.getPartFilters(state.filterSelection)
            )
        }
    }

    /**
     * The opened filter decides the mode. A filter that allows several choices is handed to
     * updateSelectorSheetMap together with the current map. Otherwise the map is replaced, so
     * clicking option x yields {x.key to x}.
     */
    internal fun onOptionClicked(option: SelectorSheetOption) {
        _listState.update { state ->
            val tempSelectedOptions = when (PartsFilters.valueOf(
                state.filterSheetState.key
            ).allowedMultipleSelection) {
                true -> PartsUtils.updateSelectorSheetMap(option, state.tempUserSelections)
                false -> mapOf(option.key to option)
            }
            state.copy(
                tempUserSelections = tempSelectedOptions
            )
        }
    }

    internal fun onSearchTextUpdated(text: String) {
        _listState.update {
            // update is inline, so this bare return leaves the whole method, and the debounce
            // below is not triggered while no sheet is open.
            if (it.filterSheetState.key.isEmpty()) return
            it.copy(
                partsFilterSearchState = it.partsFilterSearchState.copy(searchQuery = text)
            )
        }
        debounceSearchFilter()
    }

    /**
     * Opens the sheet in a Loading state first and takes that state as updatedState. Each branch
     * below then builds from this snapshot, using the lambda's current state only for
     * filterParams().
     */
    internal suspend fun onFilterClicked(key: String) {
        val partsFilter = PartsFilters.valueOf(key)
        val updatedState = _listState.updateAndGet { state ->
            state.copy(
                showBottomSheet = true,
                showBottomNav = false,
                filterSheetState = SelectorSheetState(
                    key = key,
                    title = partsFilter.filterName,
                    dividers = partsFilter.showDivider,
                    multiselect = partsFilter.allowedMultipleSelection,
                    showSearch = partsFilter.showSearch,
                    showClearAll = partsFilter.showClearAll,
                    optionsState = OptionsState.Loading
                ),
                partsFilterSearchState = state.partsFilterSearchState.copy(key = key),
                partsFilters = PartsUtils.getPartFilters(state.filterSelection, partsFilter)
            )
        }
        // Sort and availability use fixed option lists. Category and location load paged options
        // from the use cases.
        when (partsFilter) {
            // The temporary map is seeded with the committed choice, so the sheet opens with the
            // current selection marked.
            SORT_OPTIONS -> {
                _listState.update {
                    updatedState.copy(
                        filterSheetState = updatedState.filterSheetState.copy(
                            optionsState = OptionsState.Success,
                            options = PartsUtils.sortByOptions()
                        ),
                        tempUserSelections = mapOf(
                            updatedState.filterSelection.sortByOptions.key to updatedState.filterSelection.sortByOptions
                        )
                    )
                }
            }
            // Category keeps the committed map as it is, since it may hold several choices.
            PART_CATEGORY -> {
                _listState.update { state ->
                    updatedState.copy(
                        filterSheetState = updatedState.filterSheetState.copy(
                            optionsState = OptionsState.Success,
                            pageableOptions = getPartCategory(state.filterParams()),
                        ),
                        tempUserSelections = updatedState.filterSelection.partCategory
                    )
                }
            }
            // Location seeds a single entry. After a Clear and Apply, that entry is the empty-key
            // option.
            PART_LOCATION -> {
                _listState.update { state ->
                    updatedState.copy(
                        filterSheetState = updatedState.filterSheetState.copy(
                            optionsState = OptionsState.Success,
                            pageableOptions = getPartLocations(state.filterParams()),
                        ),
                        tempUserSelections = mapOf(
                            updatedState.filterSelection.partLocation.key to updatedState.filterSelection.partLocation
                        )
                    )
                }
            }
            // Availability is seeded the same way from the committed partAvailability.
            PART_AVAILABILITY -> {
                _listState.update {
                    updatedState.copy(
                        filterSheetState = updatedState.filterSheetState.copy(
                            optionsState = OptionsState.Success,
                            options = PartsUtils.partInventoryStatus(),
                        ),
                        tempUserSelections = mapOf(
                            updatedState.filterSelection.partAvailability.key to updatedState.filterSelection.partAvailability
                        )
                    )
                }
            }
        }
    }

    /* Endpoints */

    private suspend fun getPartLocations(filterParams: Map<String, String>): Flow<PagingData<SelectorSheetOption>> {
        // Maps each location in every page to a sheet option and caches the result in
        // viewModelScope. Each call creates a new cached flow.
        return partsUseCases.getPartLocations(filterParams)
            .map { pagingData ->
                pagingData.map { partLocation ->
                    partLocation.toSelectorSheetOption()
                }
            }
            .cachedIn(viewModelScope)
    }

    /**
     * Same pipeline as getPartLocations, but fed by getPartCategories. It is also called again by
     * the search debounce, with the query included through filterParams().
     */
    private suspend fun getPartCategory(filterParams: Map<String, String>): Flow<PagingData<SelectorSheetOption>> {
        return partsUseCases.getPartCategories(filterParams)
            .map { pagingData ->
                pagingData.map { partLocation ->
                    partLocation.toSelectorSheetOption()
                }
            }
            .cachedIn(viewModelScope)
    }
}
