/*
 * Drives the parts list screen: one PartListState in a MutableStateFlow holds the search query,
 * the committed filter choices, the chips and the bottom-sheet state, and every UI action enters
 * through onEvent and replaces that state. Picking a filter opens a sheet whose edits live only in
 * tempUserSelections. Apply copies those edits into filterSelection, stores them and refetches the
 * parts, while Cancel and dismiss throw them away. Typing in the list search or in a sheet's
 * search box passes through one of two debounced lambdas before any fetch runs. loadData runs at
 * construction to restore stored choices and fetch the parts.
 */
package com.norletix.go_app.features.parts.list.presentation.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.norletix.go.common.global.utils.coroutines.run
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.network.di.IoDispatcher
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.core.domain.use_case.filters.FilterSelectionUseCases
import com.norletix.go_app.features.parts.list.domain.use_case.PartsUseCases
import com.norletix.go_app.features.parts.list.presentation.util.PartsFilterSelection
import com.norletix.go_app.features.parts.list.presentation.util.PartsFilters
import com.norletix.go_app.features.parts.list.presentation.util.PartsUtils
import com.norletix.go_app.models.module.PartsModule
import com.norletix.go_app.models.module.hasModuleFeature
import com.norletix.go_app.util.debounce
import com.norletix.go_app.views.compose.selection.OptionsState
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import com.norletix.go_app.views.compose.selection.SelectorSheetState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import timber.log.Timber
import javax.inject.Inject

/**
 * The dispatcher defaults to Dispatchers.IO and is added to viewModelScope only for the two
 * debounced lambdas below.
 */
class PartListViewModel @Inject constructor(
    private val session: SessionService,
    internal val partsUseCases: PartsUseCases,
    internal val filterSelectionUseCases: FilterSelectionUseCases,
    @IoDispatcher private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    /**
     * The user and account ids are read through safe calls further down, and -1 is passed when
     * either id is missing.
     */
    internal val user by lazy { session.user }
    internal val account by lazy { session.account }
    /**
     * showFab is read once, when the ViewModel is built. A later permission change is not
     * reflected until a new instance is made.
     */
    internal val _listState = MutableStateFlow(PartListState(showFab = account.canCreate(PermissionTypes.PARTS)))
    /**
     * Read-only view for the UI; every write goes through _listState.
     */
    val listState = _listState.asStateFlow()

    /**
     * Passed together with the user and account ids when the stored filter options are deleted.
     */
    internal val screenName by lazy { PartsFilters::class.java.simpleName }

    /**
     * The block reads listState when it runs, not when it is scheduled, so the fetch uses the
     * newest searchQuery and filters; onSearchUpdated is its only caller.
     */
    private val debouncedSearchParts: () -> Unit = debounce(500, viewModelScope + dispatcher) {
        getParts(listState.value.queryPartsParams())
    }

    /**
     * Serves the search box inside an open filter sheet. It checks partsFilterSearchState.key but
     * branches on filterSheetState.key, and onFilterClicked writes the same key into both.
     */
    private val debounceSearchFilter: () -> Unit = debounce(500, viewModelScope + dispatcher) {
        val state = _listState.value
        val filterSheetKey = state.partsFilterSearchState.key
        // Leaves the whole debounced block, so the state stays unchanged when no search key has
        // been set by onFilterClicked.
        if (filterSheetKey.isEmpty()) return@debounce
        // Only the category sheet reloads on search; the options come from a suspend paging
        // source, so they are fetched in a coroutine.
        when (PartsFilters.valueOf(state.filterSheetState.key)) {
            // For PART_CATEGORY the static options map is emptied and the paging flow takes its
            // place; filterParams is read from _listState when the coroutine runs, after
            // onSearchTextUpdated has stored the text.
            PartsFilters.PART_CATEGORY -> viewModelScope.run {
                work {
                    val options = getPartCategory(_listState.value.filterParams())
                    _listState.update {
                        it.copy(
                            filterSheetState = it.filterSheetState.copy(
                                options = HashMap(),
                                pageableOptions = options
                            )
                        )
                    }
                }
            }

            else -> Unit
        }
    }

    init {
        // The restore-and-fetch starts as soon as the ViewModel exists, so the first collector of
        // listState may still see the initial state.
        loadData()
    }

    private fun loadData() = viewModelScope.run {
        // Restores the saved sort and filter choices, then fetches the parts with them.
        work { loadDataLambda() }
        // Failures are ignored here; the screen can send ReloadEvent, which calls loadData again
        // and repeats the restore as well as the fetch.
        onError { }
    }

    /**
     * Wraps the location paging flow in PartLocationMappedFlow to get selector options. cachedIn
     * keeps the loaded pages in viewModelScope so a new collector reuses them, but each call still
     * builds a new cached flow.
     */
    internal suspend fun getPartLocations(filterParams: Map<String, String>): Flow<PagingData<SelectorSheetOption>> {
        return PartLocationMappedFlow(partsUseCases.getPartLocations.invoke(
            params = filterParams
        )).cachedIn(viewModelScope)
    }

    /**
     * Same shape as getPartLocations, but for categories. debounceSearchFilter calls it on each
     * settled search, each time replacing the sheet's pageableOptions with a fresh flow.
     */
    internal suspend fun getPartCategory(filterParams: Map<String, String>): Flow<PagingData<SelectorSheetOption>> {
        return PartCategoryMappedFlow(partsUseCases.getPartCategories.invoke(params = filterParams))
            .cachedIn(viewModelScope)
    }

    /**
     * Callers build params with queryPartsParams on the state they have just written. Unlike
     * loadData, errors here go to handleGetPartsError instead of being dropped.
     */
    internal fun getParts(params: Map<String, String>) = viewModelScope.run {
        work { getPartsLambda(params) }
        onError { handleGetPartsError(it) }
    }

    /**
     * Each event maps to one handler, and ReloadEvent reruns the full loadData rather than only
     * getParts.
     */
    fun onEvent(event: PartsListEvent) {
        when (event) {
            is PartsListEvent.OnApplyClicked -> {
                onApplyClicked()
            }

            is PartsListEvent.OnCancelClicked -> {
                onCancelClicked()
            }

            is PartsListEvent.OnClearClicked -> {
                onClearClicked()
            }

            is PartsListEvent.OnFilterClicked -> {
                onFilterClicked(event.key)
            }

            is PartsListEvent.OnOptionClicked -> {
                onOptionClicked(event.option)
            }

            is PartsListEvent.OnSheetDismissed -> {
                onSheetDismissed()
            }

            is PartsListEvent.OnSearchTextUpdated -> {
                onSearchTextUpdated(event.text)
            }

            is PartsListEvent.OnFilterChipClearAllClicked -> {
                onFilterChipClearAllClicked()
            }

            is PartsListEvent.ReloadEvent -> {
                loadData()
            }

            is PartsListEvent.SearchPart -> {
                onSearchUpdated(event.searchQuery)
            }

            is PartsListEvent.ShowHideSearchScreen -> {
                showHideSearchScreen(event.show)
            }
        }
    }

    /**
     * Resets only the draft in the open sheet; filterSelection and the list stay as they are until
     * Apply. valueOf throws when no sheet key is set. For SORT_OPTIONS the draft becomes the
     * default sort; on any other sheet it becomes empty, so Clear then Apply on the category sheet
     * stores an empty category map.
     */
    private fun onClearClicked() {
        _listState.update { state ->
            val tempUserSelections: Map<String, SelectorSheetOption> =
                when (PartsFilters.valueOf(state.filterSheetState.key)) {
                    PartsFilters.SORT_OPTIONS -> {
                        mapOf(
                            PartsFilterSelection.defaultSortByOption.key to PartsFilterSelection.defaultSortByOption
                        )
                    }

                    else -> emptyMap()
                }

            state.copy(
                tempUserSelections = tempUserSelections
            )
        }
    }

    /**
     * Drops every committed filter at once: stored choices are deleted, chips are rebuilt from a
     * fresh PartsFilterSelection, the clear-all button is hidden and the list is refetched.
     */
    private fun onFilterChipClearAllClicked() {
        deleteUserSelectedFilters()
        // updateAndGet returns the exact state it stored, so the refetch below uses the reset
        // filters.
        val newState = _listState.updateAndGet {
            it.copy(
                tempUserSelections = emptyMap(),
                partsFilters = PartsUtils.getPartFilters(
                    enableAvailabilityFilter = account.hasModuleFeature(
                        PartsModule(),
                        PartsModule.Features.Tracking
                    ),
                    filterSelection = PartsFilterSelection()
                ),
                showClearAllFilterButton = false,
                filterSelection = PartsFilterSelection()
            )
        }
        getParts(newState.queryPartsParams())
    }

    private fun deleteUserSelectedFilters() = viewModelScope.run {
        work {
            filterSelectionUseCases.deleteAllFilterOptions(user?.id ?: -1, account.id ?: -1, screenName)
        }
        onError {
            // No action needed
        }
    }

    /**
     * Stores the sheet search text first, then schedules debounceSearchFilter, which reads that
     * text back from state when it fires.
     */
    private fun onSearchTextUpdated(text: String) {
        _listState.update { state ->
            val filterSheetKey = state.filterSheetState.key
            // This return leaves onSearchTextUpdated itself, because update is inline. With no
            // sheet open, the text is not stored and debounceSearchFilter is not called.
            if (filterSheetKey.isEmpty()) return

            state.copy(
                partsFilterSearchState = state.partsFilterSearchState.copy(searchQuery = text)
            )
        }
        debounceSearchFilter()
    }

    private fun onSearchUpdated(searchQuery: String) {
        // Sending the same text again neither changes the state nor restarts the debounce.
        if (listState.value.searchQuery == searchQuery) return
        _listState.update { it.copy(searchQuery = searchQuery) }
        debouncedSearchParts()
    }

    /**
     * Closes the sheet only when it is shown with the bottom bar hidden. Unlike onCancelClicked it
     * also clears filterSheetState, so afterwards the key is empty and onApplyClicked and
     * onSearchTextUpdated take their empty-key paths.
     */
    private fun onSheetDismissed() {
        _listState.update { state ->
            if (!state.showBottomNav && state.showBottomSheet) {
                state.copy(
                    showBottomSheet = false,
                    showBottomNav = true,
                    filterSheetState = SelectorSheetState("", UiText.DynamicString("")),
                    tempUserSelections = emptyMap(),
                    partsFilterSearchState = PartFilterSearchState(),
                    partsFilters = PartsUtils.getPartFilters(
                        enableAvailabilityFilter = account.hasModuleFeature(
                            PartsModule(),
                            PartsModule.Features.Tracking
                        ),
                        filterSelection = state.filterSelection
                    )
                )
            } else {
                // Any other case leaves the state as it was.
                state.copy()
            }
        }
    }

    /**
     * The key must be the name of a PartsFilters entry, since valueOf throws for anything else.
     * The first update puts the sheet in Loading with this filter's flags, copies the key into the
     * sheet search state and rebuilds the chips with this filter focused. The sheet is not yet
     * marked as shown.
     */
    private fun onFilterClicked(key: String) {
        val filter = PartsFilters.valueOf(key)
        Timber.i("Filter clicked: $filter")
        val newState = _listState.updateAndGet { state ->
            state.copy(
                filterSheetState = SelectorSheetState(
                    key = key,
                    multiselect = filter.allowedMultipleSelection,
                    dividers = filter.showDivider,
                    showSearch = filter.showSearch,
                    showClearAll = filter.showClearAll,
                    optionsState = OptionsState.Loading,
                    title = filter.filterName
                ),
                partsFilterSearchState = state.partsFilterSearchState.copy(key = key),
                partsFilters = PartsUtils.getPartFilters(
                    enableAvailabilityFilter = account.hasModuleFeature(
                        PartsModule(),
                        PartsModule.Features.Tracking
                    ),
                    filterSelection = state.filterSelection,
                    focusedFilter = filter
                )
            )
        }

        // The follow-up updates build on the state produced above
        when (filter) {
            PartsFilters.SORT_OPTIONS -> {
                // Built from newState rather than the lambda argument, so a change made between
                // the two updates is overwritten. Sort options are fixed, so the sheet opens
                // straight in Success, and the current sort seeds the draft so it shows as
                // selected.
                _listState.update {
                    newState.copy(
                        showBottomSheet = true,
                        showBottomNav = false,
                        filterSheetState = newState.filterSheetState.copy(
                            optionsState = OptionsState.Success,
                            options = PartsUtils.sortByOptions()
                        ),
                        tempUserSelections = mapOf(
                            newState.filterSelection.sortByOptions.key to newState.filterSelection.sortByOptions
                        )
                    )
                }
            }

            // The open-sheet copy is not written here; it is handed to updatePartCategoryFilter
            // inside the coroutine. The location case below works the same way through
            // updatePartLocationFilter.
            PartsFilters.PART_CATEGORY -> viewModelScope.run {
                work {
                    updatePartCategoryFilter(newState.copy(showBottomSheet = true, showBottomNav = false))
                }
                onError {
                    // No action needed
                }
            }

            PartsFilters.PART_LOCATION -> viewModelScope.run {
                work {
                    updatePartLocationFilter(newState.copy(showBottomSheet = true, showBottomNav = false))
                }
                onError {
                    // No action needed
                }
            }

            // Availability, like sort, has a fixed list and one committed value, which seeds the
            // draft. After an Apply with nothing picked, that value is the option with an empty
            // key, so the draft holds it under the key "".
            PartsFilters.PART_AVAILABILITY -> {
                _listState.update {
                    newState.copy(
                        showBottomSheet = true,
                        showBottomNav = false,
                        filterSheetState = newState.filterSheetState.copy(
                            optionsState = OptionsState.Success,
                            options = PartsUtils.partInventoryStatus()
                        ),
                        tempUserSelections = mapOf(
                            newState.filterSelection.partAvailability.key to newState.filterSelection.partAvailability
                        )
                    )
                }
            }
        }
    }

    /**
     * Edits only the draft. Multi-select filters pass the click and the current draft to
     * updateSelectorSheetMap, while single-select filters replace the whole draft. On a
     * single-select sheet, clicking B after A leaves just {B}.
     */
    private fun onOptionClicked(option: SelectorSheetOption) {
        _listState.update { state ->
            val selectedFilterKey = state.filterSheetState.key

            val updatedSelections = if (PartsFilters.valueOf(selectedFilterKey).allowedMultipleSelection) {
                PartsUtils.updateSelectorSheetMap(option, state.tempUserSelections)
            } else {
                mapOf(option.key to option)
            }

            state.copy(
                tempUserSelections = updatedSelections
            )
        }
    }

    /**
     * Closes the sheet and drops the draft and the sheet search, rebuilding the chips from the
     * unchanged filterSelection. filterSheetState is kept, so its key survives until the next
     * onFilterClicked.
     */
    private fun onCancelClicked() {
        _listState.update { state ->
            state.copy(
                showBottomSheet = false,
                showBottomNav = true,
                tempUserSelections = emptyMap(),
                partsFilterSearchState = PartFilterSearchState(),
                partsFilters = PartsUtils.getPartFilters(
                    enableAvailabilityFilter = account.hasModuleFeature(
                        PartsModule(),
                        PartsModule.Features.Tracking
                    ),
                    filterSelection = state.filterSelection
                )
            )
        }
    }

    private fun onApplyClicked() {
        val selectedFilterKey = _listState.value.filterSheetState.key

        // An empty key means no sheet is open, for example after onSheetDismissed cleared it. The
        // sheet is only closed; nothing is stored and no fetch runs.
        if (selectedFilterKey.isEmpty()) {
            Timber.e("Filter sheet key is empty")
            _listState.update {
                it.copy(
                    showBottomSheet = false,
                    showBottomNav = true
                )
            }
            return
        }

        insertUserSelectedFilters()

        val newState = _listState.updateAndGet { state ->
            val filterSelection = when (PartsFilters.valueOf(state.filterSheetState.key)) {
                // This when has no else branch, so a new PartsFilters entry needs its own branch
                // here. Sort falls back to the default, while location and availability fall back
                // to an option with an empty key. The category keeps the whole draft map, so
                // several categories can be applied at once.
                PartsFilters.SORT_OPTIONS -> {
                    state.filterSelection.copy(
                        sortByOptions = state.tempUserSelections.entries.firstOrNull()?.value
                            ?: PartsFilterSelection.defaultSortByOption
                    )
                }
                PartsFilters.PART_CATEGORY -> {
                    state.filterSelection.copy(partCategory = state.tempUserSelections)
                }
                PartsFilters.PART_LOCATION -> {
                    state.filterSelection.copy(
                        partLocation = state.tempUserSelections.entries.firstOrNull()?.value
                            ?: SelectorSheetOption("", UiText.DynamicString(""))
                    )
                }
                PartsFilters.PART_AVAILABILITY -> {
                    state.filterSelection.copy(
                        partAvailability = state.tempUserSelections.entries.firstOrNull()?.value
                            ?: SelectorSheetOption("", UiText.DynamicString(""))
                    )
                }
            }

            // The chips, the clear-all button and filterSelection all derive from the same new
            // selection, so they stay consistent; isFilterApplied decides whether the button
            // shows.
            state.copy(
                showBottomSheet = false,
                showBottomNav = true,
                tempUserSelections = emptyMap(),
                partsFilterSearchState = PartFilterSearchState(),
                partsFilters = PartsUtils.getPartFilters(
                    enableAvailabilityFilter = account.hasModuleFeature(
                        PartsModule(),
                        PartsModule.Features.Tracking
                    ),
                    filterSelection = filterSelection
                ),
                showClearAllFilterButton = PartsUtils.isFilterApplied(filterSelection),
                filterSelection = filterSelection
            )
        }

        // Refetches with the state returned by updateAndGet, which already holds the committed
        // filters.
        getParts(newState.queryPartsParams())
    }

    private fun insertUserSelectedFilters() = viewModelScope.run {
        work {
            // Stored per filter key; loadData reads each key back.
            insertUserSelectedFiltersLambda()
        }
        onError {
            // No action needed
        }
    }

    /**
     * Only flips isSearchActive; searchQuery and the list it produced are kept when the search
     * screen is hidden.
     */
    private fun showHideSearchScreen(show: Boolean) {
        _listState.update { it.copy(isSearchActive = show) }
    }
}
