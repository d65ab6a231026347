/*
 * Builds the paged issue list and keeps the whole screen in one Compose state, uiState.
 * updateState rebuilds that state from the private fields: allFilters, searchText, selectedAsset,
 * the warning flag and the current items flow. On creation a coroutine reads each filter's saved
 * selection and then calls load, which either shows NoConnection or builds a new paged flow.
 * Screen events arrive through onEvent and the search and reload overrides. Opening a sheet
 * records openFilter and lastChipEvent; applying it merges the choices, stores the selected ones
 * in the background and rebuilds the flow.
 */
package com.norletix.go_app.features.issues.view.list

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.core.arch.paging.PagingListViewModel
import com.norletix.go_app.core.arch.paging.PagingRepository
import com.norletix.go_app.core.domain.use_case.filters.FilterSelectionUseCases
import com.norletix.go_app.features.issues.data.IssueDto
import com.norletix.go_app.features.issues.data.IssuePrioritiesApi
import com.norletix.go_app.features.issues.data.IssuesApi
import com.norletix.go_app.features.issues.domain.Issue
import com.norletix.go_app.features.issues.domain.IssuePrioritiesRepository
import com.norletix.go_app.features.issues.domain.IssueQueryParameters
import com.norletix.go_app.features.issues.domain.IssuesRepository
import com.norletix.go_app.features.issues.view.IssueNavParams
import com.norletix.go_app.features.selectors.assets.Asset
import com.norletix.go_app.features.selectors.assets.AssetsApi
import com.norletix.go_app.features.selectors.assets.AssetsRepository
import com.norletix.go_app.features.selectors.contacts.ContactsApi
import com.norletix.go_app.features.selectors.contacts.ContactsRepository
import com.norletix.go_app.features.selectors.labels.LabelsApi
import com.norletix.go_app.features.selectors.labels.LabelsRepository
import com.norletix.go_app.repositories.equipment.EquipmentRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.services.FileService
import com.norletix.go_app.services.NetworkService
import com.norletix.go_app.views.compose.selection.FilterBarChipOptions
import com.norletix.go_app.views.compose.selection.OptionsState
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import com.norletix.go_app.views.compose.selection.SelectorSheetState
import java.net.URLDecoder
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The issues list: pages the issues of the account (or of one asset when the route names one),
 * filtered by the chip filters, which are kept per user and account between visits.
 */
class IssuesListViewModel @Inject constructor(
    val sessionService: SessionService,
    private val vehicleRepository: VehicleRepository,
    private val equipmentRepository: EquipmentRepository,
    val fileService: FileService,
    private val assetsApi: AssetsApi,
    private val labelsApi: LabelsApi,
    private val issuePrioritiesApi: IssuePrioritiesApi,
    private val issuesApi: IssuesApi,
    private val contactsApi: ContactsApi,
    private val filterSelectionUseCases: FilterSelectionUseCases,
    private val networkService: NetworkService,
    savedStateHandle: SavedStateHandle,
) : PagingListViewModel<Issue, IssueDto>() {

    /**
     * Once the state is NoConnection, the sheet events in onEvent return early, because they read
     * the open sheet through an as? Success cast; load or updateState writes a Success again.
     */
    sealed class UiState {
        object NoConnection : UiState()
        data class Success(
            val items: Flow<PagingData<IssueListRowItem>>,
            val filterChips: Map<String, FilterBarChipOptions> = emptyMap(),
            val showClearFilter: Boolean = false,
            val selectorSheetState: SelectorSheetState? = null,
            val searchText: String = "",
            val selectedAsset: Asset? = null,
            val showAssignmentFilterResetWarning: Boolean = false,
            val createPermissions: Boolean = false,
            val showAssetSelector: Boolean = true,
            val isLoading: Boolean = false,
            val filtered: Boolean = false,
            val assetName: String? = null,
        ) : UiState()
    }

    // An id of -1 (or none) means the list is not scoped to one asset.
    private val assetId: Int? = savedStateHandle.get<Int>(IssueNavParams.ARG_ASSET_ID)?.takeIf { it > 0 }
    /**
     * The route value is URL-decoded, so "Heavy+Truck" becomes "Heavy Truck". It is dropped when
     * the asset id was missing or not above zero, or when the decoded text is empty.
     */
    private val assetType: String? = savedStateHandle.get<String>(IssueNavParams.ARG_ASSET_TYPE)
        ?.let { URLDecoder.decode(it, Charsets.UTF_8.name()) }?.takeIf { assetId != null && it.isNotEmpty() }
    /**
     * Put into every Success state, including the first loading one; null unless assetId is set.
     */
    private val assetName: String? = savedStateHandle.get<String>(IssueNavParams.ARG_ASSET_NAME)
        ?.let { URLDecoder.decode(it, Charsets.UTF_8.name()) }?.takeIf { assetId != null && it.isNotEmpty() }

    /**
     * Every filter's options by option key; only the selected ones narrow the list.
     */
    val allFilters: MutableMap<IssueFilters, MutableMap<String, SelectorSheetOption>> =
        IssueFilters.entries.associateWithTo(linkedMapOf()) { mutableMapOf() }

    // The filter whose sheet is open, or null while no sheet is shown.
    internal var openFilter: IssueFilters? = null
        /**
         * Only this class writes it: openFilterSheet sets it, and cancel and apply set it back to
         * null, so sheet search and apply events with no open sheet are ignored.
         */
        private set
    /**
     * Empty means no search: getPagingRepository then sends null, and filtered in the state turns
     * true once this is not empty.
     */
    private var searchText: String = ""
    /**
     * Set only when applying a Quick filter has cleared the Assigned selection, and reset at the
     * start of every apply.
     */
    private var showAssignmentFilterResetWarning = false
    /**
     * Passed through to the state until the screen reports it consumed.
     */
    private var selectedAsset: Asset? = null

    // used as the screen key for the saved filter options
    private val screenName: String = IssueFilters::class.java.simpleName
    /**
     * With no user, or no account id, each key falls back to -1, and saved filters are still read
     * and written under that key.
     */
    private val userId: Int get() = sessionService.getUser()?.id ?: -1
    private val accountId: Int get() = sessionService.getAccount().id ?: -1

    /**
     * Starts as a loading Success with an empty flow, so the screen has something to draw until
     * the init coroutine reaches load.
     */
    val uiState: MutableState<UiState> = mutableStateOf(
        UiState.Success(items = flowOf(PagingData.empty()), isLoading = true, assetName = assetName)
    )

    /**
     * Replaced as a whole on each load and apply, never changed in place; updateState publishes
     * whichever flow is stored here.
     */
    private var items: Flow<PagingData<IssueListRowItem>> = flowOf(PagingData.empty())

    init {
        viewModelScope.launch {
            // Saved selections are read before the first page so the first query is filtered.
            try {
                // Static filters are rebuilt with their full option list, marked from the saved
                // entries. The others hold only the saved entries, which are the selected ones
                // stored by applyFilterSheet.
                IssueFilters.entries.forEach { filter ->
                    val saved = filterSelectionUseCases.getFilterOptions(userId, accountId, screenName, filter.name)
                    allFilters[filter] = if (IssueFilters.isStaticFilter(filter)) {
                        IssueFilters.generateStaticFilterSheetOptions(filter, saved).toMutableMap()
                    } else {
                        saved.toMutableMap()
                    }
                }
            } catch (e: Exception) {
                // A failure keeps the filters read before it and leaves the rest empty. load still
                // runs, so the list shows with whatever selection was read.
                Timber.e(e, "Unable to read saved issue filters")
            }
            load()
        }
    }

    /**
     * Each call builds a new repository from the current fields. mapValues and toMap copy the
     * maps, so later edits to allFilters do not reach a repository already made.
     */
    override fun getPagingRepository(): PagingRepository<Issue, IssueDto> =
        IssuesRepository(
            parameters = IssueQueryParameters(
                userContactId = sessionService.getUser()?.contactId,
                userAccountMembershipId = sessionService.getAccount().accountMembershipId,
                assetId = assetId,
                assetType = assetType,
                searchText = searchText.ifEmpty { null },
                filters = allFilters.mapValues { it.value.toMap() },
            ),
            issuesApi = issuesApi,
        )

    /**
     * Without a connection the previous items flow is kept but not shown, and the next reload or
     * search tries again.
     */
    private fun load() {
        if (!networkService.hasConnection()) {
            uiState.value = UiState.NoConnection
            return
        }
        // cachedIn keeps loaded pages in the view model scope, so a screen that collects the flow
        // again does not restart paging.
        items = IssuesListViewModelIssueRowsFlow(getItems(), this).cachedIn(viewModelScope)
        updateState()
    }

    /**
     * By default the open sheet carries over; passing null closes it. In the NoConnection state
     * the default is null.
     */
    private fun updateState(selectorSheetState: SelectorSheetState? = (uiState.value as? UiState.Success)?.selectorSheetState) {
        val isFiltering = IssueFilters.isFiltering(allFilters)
        // isLoading is false in every state built here. Example: with search text "pump" and no
        // filter selected, showClearFilter is false but filtered is true.
        uiState.value = UiState.Success(
            items = items,
            filterChips = IssueFilters.generateAllFilterChipOptions(
                excludeAssetNameOption = assetId != null,
                selections = allFilters,
            ),
            showClearFilter = isFiltering,
            selectorSheetState = selectorSheetState,
            searchText = searchText,
            selectedAsset = selectedAsset,
            showAssignmentFilterResetWarning = showAssignmentFilterResetWarning,
            createPermissions = sessionService.getAccount().canCreate(PermissionTypes.ISSUES),
            showAssetSelector = assetId == null,
            isLoading = false,
            filtered = isFiltering || searchText.isNotEmpty(),
            assetName = assetName,
        )
    }

    override fun onReload() {
        load()
    }

    /**
     * Every change reloads, so each new search text starts a new paged query.
     */
    override fun onSearchUpdated(search: String) {
        searchText = search
        load()
    }

    fun onEvent(event: IssueListEvent) {
        when (event) {
            is IssueListEvent.ShowHideBottomNav -> Unit
            is IssueListEvent.FilterChipClicked -> openFilterSheet(IssueFilters.valueOf(event.key), event)
            // Clears the selections in memory and in storage, then reloads.
            IssueListEvent.FilterChipClearClicked -> clearAllFilters()
            is IssueListEvent.FilterSheetApply -> applyFilterSheet(event.options, event.filterSheetClearAllSelected)
            // Closes the sheet and leaves allFilters as it was, so changes made in the sheet are
            // dropped.
            IssueListEvent.FilterSheetCancelled -> {
                openFilter = null
                updateState(selectorSheetState = null)
            }
            IssueListEvent.FilterSheetCleared -> {
                // Only the static options held in the sheet are unmarked. Nothing in allFilters
                // changes until an apply event arrives.
                val sheet = (uiState.value as? UiState.Success)?.selectorSheetState ?: return
                updateState(
                    sheet.copy(
                        options = sheet.options.mapValues { it.value.copy(selected = false) },
                        filterSheetClearAllSelected = true,
                    ),
                )
            }
            is IssueListEvent.FilterSheetSearchTextChanged -> {
                val filter = openFilter ?: return
                val sheet = (uiState.value as? UiState.Success)?.selectorSheetState ?: return
                // The new search text builds a new paged flow. lastChipEvent is reused so that
                // contact options are marked from the chip that opened the sheet.
                updateState(sheet.copy(pageableOptions = pageableOptions(filter, event.text, lastChipEvent)))
            }
            is IssueListEvent.AssetSelected -> {
                // AssetSelectedConsumed clears this again, so the state carries the asset only
                // until the screen handles it.
                selectedAsset = event.asset
                updateState()
            }
            IssueListEvent.AssetSelectedConsumed -> {
                selectedAsset = null
                updateState()
            }
        }
    }

    /**
     * Starts as an event that names no filter, for which withChipSelection marks no option
     * selected.
     */
    private var lastChipEvent: IssueListEvent = IssueListEvent.FilterChipClearClicked

    /**
     * Static filters show their fixed options, marked from allFilters, with an empty paged flow.
     * The others show an empty options map and options paged from the server with an empty search.
     */
    private fun openFilterSheet(filter: IssueFilters, event: IssueListEvent) {
        openFilter = filter
        lastChipEvent = event
        val static = IssueFilters.isStaticFilter(filter)
        updateState(
            SelectorSheetState(
                key = filter.name,
                title = IssueFilters.getFilterTitle(filter),
                multiselect = IssueFilters.useMultiSelection(filter),
                showSearch = IssueFilters.isSearchable(filter),
                showClearAll = true,
                optionsState = OptionsState.Success,
                options = if (static) IssueFilters.generateStaticFilterSheetOptions(filter, allFilters[filter]) else hashMapOf(),
                pageableOptions = if (static) flowOf(PagingData.empty()) else pageableOptions(filter, "", event),
            ),
        )
    }

    /**
     * The options of the filters that come from the server, one page at a time, each marked
     * selected when it is in that filter's current selection.
     */
    private fun pageableOptions(filter: IssueFilters, search: String, event: IssueListEvent): Flow<PagingData<SelectorSheetOption>> {
        // An empty search becomes null, so no name filter is sent. The Priority branch does not
        // use the search at all.
        val query = search.ifEmpty { null }
        return when (filter) {
            IssueFilters.Priority -> IssuesListViewModelOnEventMap1(
                IssuePrioritiesRepository(issuePrioritiesApi = issuePrioritiesApi).getPages()
                    .map { page -> page.map { priorityFilterOption(it) } },
                this,
            )
            // Both contact filters share one source; the opening event decides which filter's
            // selection marks the options.
            IssueFilters.Assigned, IssueFilters.Watcher -> IssuesListViewModelOnEventMap3(
                ContactsRepository(queryString = query, contactsApi = contactsApi).getPages()
                    .map { page -> page.map { contactFilterOption(it, event) } },
                this,
                event,
            )
            // With a search, the labels request gets a single q[name_cont] parameter; without one,
            // it gets no parameters.
            IssueFilters.Labels -> IssuesListViewModelOnEventMap2(
                LabelsRepository(params = query?.let { mapOf("q[name_cont]" to it) } ?: mapOf(), labelsApi = labelsApi).getPages()
                    .map { page -> page.map { labelFilterOption(it) } },
                this,
            )
            IssueFilters.Asset -> IssuesListViewModelOnEventMap4(
                AssetsRepository(assetsApi, AssetsRepository.QueryParameters(nameContains = query)).getPages()
                    .map { page -> page.map { assetFilterOption(it) } },
                this,
            )
            else -> flowOf(PagingData.empty())
        }.cachedIn(viewModelScope)
    }

    /**
     * Returns with no change when no sheet is open.
     */
    private fun applyFilterSheet(options: Map<String, SelectorSheetOption>, clearAll: Boolean) {
        val filter = openFilter ?: return
        // getOrPut covers a filter missing from the map, though allFilters starts with one entry
        // per filter.
        val selection = allFilters.getOrPut(filter) { mutableMapOf() }
        showAssignmentFilterResetWarning = false
        // For single-select filters, or after Clear all, every existing option is unmarked first,
        // so putAll leaves only the sheet's choices marked. Example: with option A selected,
        // picking B leaves A unselected and B selected.
        if (clearAll || !IssueFilters.useMultiSelection(filter)) {
            selection.replaceAll { _, option -> option.copy(selected = false) }
        }
        // Entries with the same key are replaced by the sheet's copies.
        selection.putAll(options)
        // Assigned-to choices conflict with the assignment quick filters, which win.
        if (filter == IssueFilters.Quick) {
            // The key of the single selected quick option, or null when none is selected.
            val quick = IssueFilters.getSingleSelectedOption(selection)?.key
            // WatchedByMe is exempt. Any other quick filter, while Assigned has a selection,
            // empties Assigned and raises the warning.
            if (quick != null && quick != QuickFilter.WatchedByMe.name &&
                IssueFilters.hasSelectedOptions(IssueFilters.Assigned, allFilters)
            ) {
                allFilters[IssueFilters.Assigned]?.clear()
                showAssignmentFilterResetWarning = true
            }
        }
        openFilter = null
        // Copied because the field can change on the next apply before this coroutine runs.
        val assignedReset = showAssignmentFilterResetWarning
        viewModelScope.launch {
            try {
                // Only selected options are stored, so a non-static filter read back in init holds
                // only its selected entries.
                filterSelectionUseCases.insertFilterOptions(userId, accountId, screenName, filter.name, selection.filterValues { it.selected })
                if (assignedReset) {
                    // Also removes the stored Assigned selection, so the cleared filter stays
                    // cleared on the next visit.
                    filterSelectionUseCases.deleteFilterOptions(userId, accountId, screenName, IssueFilters.Assigned.name)
                }
            } catch (e: Exception) {
                // The in-memory selection still applies to the list when saving fails.
                Timber.e(e, "Unable to save issue filters")
            }
        }
        // Rebuilt directly rather than through load, so there is no connection check here, and the
        // list does not wait for the save.
        items = IssuesListViewModelIssueRowsFlow(getItems(), this).cachedIn(viewModelScope)
        updateState(selectorSheetState = null)
    }

    /**
     * Static filters keep their options, all unmarked, so their sheets still list them; the others
     * are emptied.
     */
    private fun clearAllFilters() {
        allFilters.forEach { (filter, options) ->
            if (IssueFilters.isStaticFilter(filter)) {
                options.replaceAll { _, option -> option.copy(selected = false) }
            } else {
                options.clear()
            }
        }
        // Deleting the stored selections runs alongside the reload; a failure goes to
        // handleDeleteAllLocalFiltersError and does not stop it.
        flow<Unit> {
            filterSelectionUseCases.deleteAllFilterOptions(userId, accountId, screenName)
        }.catch { handleDeleteAllLocalFiltersError(it) }.launchIn(viewModelScope)
        load()
    }
}

/**
 * Copies the option with the selected flag taken from the entry with the same key in that filter's
 * selection. A null filter, or a key not in the selection, gives false. Example: a label option
 * with key "7" is marked only when allFilters[Labels]["7"] is selected.
 */
private fun IssuesListViewModel.withSelection(option: SelectorSheetOption, filter: IssueFilters?): SelectorSheetOption {
    val selected = filter?.let { allFilters[it]?.get(option.key)?.selected } ?: false
    return option.copy(selected = selected)
}

/** Priority options, marked from the Priority selection. */
fun SelectorSheetOption.withPrioritySelection(viewModel: IssuesListViewModel): SelectorSheetOption =
    viewModel.withSelection(this, IssueFilters.Priority)

/** Label options, marked from the Labels selection. */
fun SelectorSheetOption.withLabelsSelection(viewModel: IssuesListViewModel): SelectorSheetOption =
    viewModel.withSelection(this, IssueFilters.Labels)

/** Contact options, marked from the selection of the chip that opened the sheet (assigned to or watcher). */
fun SelectorSheetOption.withChipSelection(viewModel: IssuesListViewModel, event: IssueListEvent): SelectorSheetOption =
    viewModel.withSelection(this, (event as? IssueListEvent.FilterChipClicked)?.let { IssueFilters.valueOf(it.key) })

/** Asset options, marked from the Asset selection. */
fun SelectorSheetOption.withAssetSelection(viewModel: IssuesListViewModel): SelectorSheetOption =
    viewModel.withSelection(this, IssueFilters.Asset)
