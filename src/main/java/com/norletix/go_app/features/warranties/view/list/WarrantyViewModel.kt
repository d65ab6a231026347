/*
 * Drives a paged warranty list for one asset, with filter chips, a filter bottom sheet and a
 * debounced search box. Callers set assetId, then call loadInitialState, which loads the vehicle
 * and coverage summary and publishes a Success state whose items flow comes from getItems. Filter
 * selections are kept in allFilters, and search text is kept in searchText. getPagingRepository
 * hands both to each new WarrantyRepository, so every time filters or search change, a fresh items
 * flow is built. Most events cast uiState to Success, so they expect a load to have finished
 * first.
 */
package com.norletix.go_app.features.warranties.view.list

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.norletix.go.common.global.utils.connectivity.GoConnectivity
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.core.arch.paging.PagingListViewModel
import com.norletix.go_app.core.arch.paging.PagingRepository
import com.norletix.go_app.features.warranties.data.WarrantiesApi
import com.norletix.go_app.features.warranties.domain.WarrantyQueryParameters
import com.norletix.go_app.features.warranties.domain.WarrantyRepository
import com.norletix.go_app.features.warranties.domain.model.CoverageSummary
import com.norletix.go_app.features.warranties.domain.useCase.GetCoverageSummary
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.warranty.WarrantyDTO
import com.norletix.go_app.repositories.equipment.EquipmentRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.util.debounce
import com.norletix.go_app.views.compose.selection.FilterBarChipOptions
import com.norletix.go_app.views.compose.selection.OptionsState
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import com.norletix.go_app.views.compose.selection.SelectorSheetState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlin.properties.Delegates
import javax.inject.Inject

/**
 * The base class is typed on the Warranty row shown in the list and the WarrantyDTO that the
 * repository fetches.
 */
class WarrantyViewModel @Inject constructor(
    private val connectivity: GoConnectivity,
    private val sessionService: SessionService,
    val vehicleRepository: VehicleRepository,
    val equipmentRepository: EquipmentRepository,
    private val warrantyApi: WarrantiesApi,
    private val getCoverageSummary: GetCoverageSummary,
) : PagingListViewModel<Warranty, WarrantyDTO>() {

    /**
     * The notNull delegate throws IllegalStateException if this is read before it is set, so it
     * must be assigned before loadInitialState or getPagingRepository runs.
     */
    var assetId: Int by Delegates.notNull()
    /**
     * Assigned only inside loadInitialState. Filter apply and debounced search read its meter
     * units, so they throw UninitializedPropertyAccessException if no load has assigned it.
     */
    lateinit var vehicle: Vehicle

    /**
     * Holds the latest debounced search query and stays null until the first search. Each new
     * repository reads it.
     */
    var searchText: String? = null
    /**
     * Read once from the session account at construction and handed to every selector sheet.
     * loadInitialState reads the preferences again for the Success state.
     */
    private val preferences: List<Preference<String>> = getPreferences(sessionService.account)

    /**
     * Stays Loading until loadInitialState sets it to either Success or NoConnection.
     */
    val uiState: MutableState<UiState> = mutableStateOf<UiState>(UiState.Loading)
    /**
     * For each filter, maps an option key to its option. Whether an option is chosen lives in the
     * option's selected flag, and apply rewrites the entries in place.
     */
    private val allFilters = mutableMapOf<WarrantyFilters, MutableMap<String, SelectorSheetOption>>()
    /**
     * Builds a new repository on each call from the current assetId, search text and filters.
     * contactId is null when the session has no user.
     */
    override fun getPagingRepository(): PagingRepository<Warranty, WarrantyDTO> {
        val contactId = sessionService.user?.contactId
        val accountMembershipId = sessionService.account.accountMembershipId
        return WarrantyRepository(
            parameters = WarrantyQueryParameters(
                assetId,
                contactId,
                accountMembershipId,
                searchText = searchText,
                filters = allFilters,
            ),
            warrantyApi = warrantyApi,
        )
    }

    /**
     * Fills allFilters with an entry for every filter before any event arrives. Apply writes
     * through ?.set, which would do nothing for a filter with no entry.
     */
    init {
        loadInitialFilters()
    }

    /**
     * The work runs in a flow launched in viewModelScope. Any exception thrown inside it,
     * including a missing vehicle, ends up in catch.
     */
    fun loadInitialState() {
        flow<Unit> {
            vehicle = vehicleRepository.getVehicle(assetId) ?: throw IllegalStateException("vehicle not found")

            val coverageSummary = getCoverageSummary(assetId)
            val accountPreferences = getPreferences(sessionService.account)

            // Connectivity is checked only after the vehicle and summary have been fetched, so
            // being offline shows NoConnection even when both fetches succeeded.
            uiState.value = if (!connectivity.isConnected()) {
                UiState.NoConnection
            } else {
                val assetName = vehicle.name
                val items = getMappedWarrantyRows(
                    primaryMeterUnit = vehicle.meterUnit,
                    secondaryMeterUnit = vehicle.secondaryMeterUnit,
                )
                // This replaces the whole previous state. Chips are rebuilt with their default
                // titles; sheet state and the search text shown fall back to the Success defaults.
                UiState.Success(
                    items = items,
                    filterChips = WarrantyFilters.generateAllFilterChipOptions(),
                    coverageSummary = coverageSummary,
                    assetName = assetName,
                    preferences = accountPreferences,
                )
            }
        }
            .catch {
                // Every failure becomes NoConnection, including a vehicle that was not found or a
                // coverage lookup that failed.
                uiState.value = UiState.NoConnection
            }
            .launchIn(viewModelScope)
    }

    /**
     * Every branch except FilterChipClicked and ShowHideBottomNav casts uiState to Success without
     * checking, so those branches require a state that has already loaded.
     */
    fun onEvent(event: WarrantyListEvent) {
        when (event) {
            is WarrantyListEvent.FilterChipClicked -> {
                // event.key must exactly match a WarrantyFilters name. valueOf throws otherwise,
                // and this line runs outside the flow, so the flow's catch does not cover it.
                val filter = WarrantyFilters.valueOf(event.key)
                if (uiState.value is UiState.Success) {
                    flow<Unit> {
                        // Marks only the tapped chip as focused and unfocuses all the others. For
                        // example, tapping Sort while another chip is focused moves the focus to
                        // Sort.
                        val filterChips = (uiState.value as UiState.Success).filterChips.mapValues { (key, value) ->
                            value.copy(
                                focused = key == filter.name,
                            )
                        }

                        // Opens the sheet by filling selectorSheetState. Sort hides clear-all.
                        // Static filters build their options from the selections currently stored
                        // in allFilters, while other filters get no options.
                        uiState.value = (uiState.value as UiState.Success).copy(
                            filterChips = filterChips,
                            selectorSheetState = SelectorSheetState(
                                key = event.key,
                                title = WarrantyFilters.getFilterTitle(WarrantyFilters.valueOf(event.key)),
                                preferences = preferences,
                                showClearAll = WarrantyFilters.valueOf(event.key) != WarrantyFilters.Sort,
                                optionsState = OptionsState.Success,
                                options = if (WarrantyFilters.isStaticFilter(WarrantyFilters.valueOf(event.key))) {
                                    WarrantyFilters.generateStaticFilterSheetOptions(
                                        filter = WarrantyFilters.valueOf(event.key),
                                        current = allFilters[WarrantyFilters.valueOf(event.key)],
                                    )
                                } else {
                                    mapOf()
                                },
                            ),
                        )
                    }
                        .catch {
                            uiState.value = UiState.NoConnection
                        }
                        .launchIn(viewModelScope)
                }
            }
            // Resets every filter to its defaults and then runs a full reload, which rebuilds the
            // default chips and a new items flow.
            WarrantyListEvent.FilterChipClearClicked -> {
                loadInitialFilters()
                loadInitialState()
            }
            is WarrantyListEvent.FilterSheetApply -> {
                filterSearchText = null
                val options = event.options
                val chips = (uiState.value as UiState.Success).filterChips
                val tempChips = mutableMapOf<String, FilterBarChipOptions>()
                // Needs a sheet to be open with a key. Both !! operators throw when no sheet or
                // key is set.
                val state = (uiState.value as UiState.Success).selectorSheetState!!
                val filterType = state.key!!

                // clear all
                if (!state.multiselect || event.filterSheetClearAllSelected) {
                    // When the filter is single-select or clear-all was chosen, every option is
                    // deselected before the event's options are written. In multiselect without
                    // clear-all, earlier choices are kept: with A already selected, applying B
                    // leaves both A and B selected.
                    allFilters[WarrantyFilters.valueOf(filterType)]?.forEach { (key, value) ->
                        allFilters[WarrantyFilters.valueOf(filterType)]?.set(
                            key,
                            value.copy(selected = false),
                        )
                    }
                }

                // set selected options in the master map
                options.forEach { (key, value) ->
                    allFilters[WarrantyFilters.valueOf(filterType)]?.set(
                        key,
                        value,
                    )
                }

                // Rebuilds only the applied filter's chip from its stored selections. active
                // depends on the count in the event's options, not in the merged map, and every
                // chip ends up unfocused.
                chips.forEach { (key, value) ->
                    tempChips[key] = (
                        if (key == filterType) {
                            WarrantyFilters.generateUpdatedFilterChipOption(
                                filter = WarrantyFilters.valueOf(key),
                                option = value,
                                selections = allFilters[WarrantyFilters.valueOf(key)] ?: mapOf(),
                            ).copy(
                                active = key == filterType && WarrantyFilters.countSelections(options) > 0,
                            )
                        } else {
                            value
                        }
                        ).copy(
                        focused = false,
                    )
                }

                // The clear-filter control appears when at least one chip is active.
                val showClearFilter = tempChips.any { it.value.active }
                // A new items flow is built so the next repository sees the updated allFilters.
                // Replacing the sheet with an empty state closes it.
                uiState.value = (uiState.value as UiState.Success).copy(
                    filterChips = tempChips,
                    items = getMappedWarrantyRows(
                        primaryMeterUnit = vehicle.meterUnit,
                        secondaryMeterUnit = vehicle.secondaryMeterUnit,
                    ),
                    showClearFilter = showClearFilter,
                    selectorSheetState = WarrantyFilters.getEmptyState(UiText.DynamicString("")),
                    filtered = WarrantyFilters.isFiltering(allFilters),
                )
            }
            WarrantyListEvent.FilterSheetCancelled -> {
                // Closes the sheet and unfocuses the chips without changing allFilters, so any
                // pending choices are dropped.
                filterSearchText = null
                val chips = (uiState.value as UiState.Success).filterChips
                val tempChips = mutableMapOf<String, FilterBarChipOptions>()
                chips.forEach { (key, value) ->
                    tempChips[key] = value.copy(focused = false)
                }
                uiState.value = (uiState.value as UiState.Success).copy(
                    filterChips = tempChips,
                    selectorSheetState = WarrantyFilters.getEmptyState(UiText.DynamicString("")),
                )
            }
            // Sets a flag on the open sheet only. allFilters does not change until apply deselects
            // its options.
            WarrantyListEvent.FilterSheetCleared -> {
                uiState.value = (uiState.value as UiState.Success).copy(
                    selectorSheetState = (uiState.value as UiState.Success).selectorSheetState?.copy(
                        filterSheetClearAllSelected = true,
                    ),
                )
            }
            is WarrantyListEvent.FilterSheetSearchTextChanged -> {
                // Re-opening the sheet happens in the helper, which is why this branch only passes
                // the text along.
                filterSheetSearchTextChanged(event.text)
            }
            is WarrantyListEvent.ShowHideBottomNav -> Unit // NO-OP
        }
    }

    /**
     * Reloads without calling loadInitialFilters, unlike FilterChipClearClicked, so allFilters
     * keeps its selections.
     */
    override fun onReload() {
        loadInitialState()
    }

    /**
     * Sends the text through the debounced updater rather than rebuilding the items flow on every
     * keystroke.
     */
    override fun onSearchUpdated(search: String) {
        debounceSearchQueryUpdate(search)
    }

    /**
     * Clears first so no stale entries remain, then gives each filter a new mutable copy of its
     * default options.
     */
    private fun loadInitialFilters() {
        allFilters.clear()
        WarrantyFilters.values().forEach { filter ->
            allFilters[filter] = WarrantyFilters.generateStaticFilterSheetOptions(filter).toMutableMap()
        }
    }

    // Copies the vehicle's meter units onto every warranty row
    private fun getMappedWarrantyRows(primaryMeterUnit: String? = null, secondaryMeterUnit: String? = null) =
        getItems()
            .map { data ->
                data.map { warranty ->
                    warranty.copy(primaryMeterUnit = primaryMeterUnit, secondaryMeterUnit = secondaryMeterUnit)
                }
            }
            .cachedIn(viewModelScope)

    /**
     * Uses the debounce helper in viewModelScope. Text that arrives while the state is not Success
     * is dropped and not stored.
     */
    private val debounceSearchQueryUpdate = debounce<String>(coroutineScope = viewModelScope) { text ->
        if (uiState.value is UiState.Success) {
            // Must be set before getMappedWarrantyRows runs, because the repository it triggers
            // reads searchText.
            searchText = text
            uiState.value = (uiState.value as UiState.Success).copy(
                items = getMappedWarrantyRows(vehicle.meterUnit, vehicle.secondaryMeterUnit),
                searchText = text,
            )
        }
    }

    private fun filterSheetSearchTextChanged(search: String) {
        // re-open the current filter sheet so it picks up the new search text
        filterSearchText = search
        // Returns when no sheet is open.
        val state = (uiState.value as UiState.Success).selectorSheetState ?: return
        // A null or empty key also returns early, since there is no filter whose sheet could be
        // re-opened.
        val key = state.key?.ifEmpty { null } ?: return
        onEvent(WarrantyListEvent.FilterChipClicked(key))
    }

    // Search text typed into the filter bottom sheet
    var filterSearchText: String? = null

    /**
     * The screen states: Loading before the first load finishes, NoConnection when offline or when
     * any load fails, and Success holding everything the list renders.
     */
    sealed class UiState {
        object Loading : UiState()
        object NoConnection : UiState()
        /**
         * Updated only through copy, so each change replaces the state value and keeps the fields
         * it does not name. items is swapped for a new flow whenever the query changes.
         */
        data class Success(
            val items: Flow<PagingData<Warranty>>,
            val coverageSummary: CoverageSummary? = null,
            val assetName: String? = null,
            val filterChips: Map<String, FilterBarChipOptions> = mapOf(),
            val showClearFilter: Boolean = false,
            val createPermissions: Boolean = false,
            val selectorSheetState: SelectorSheetState? = null,
            val searchText: String = "",
            val filtered: Boolean = false,
            val preferences: List<Preference<String>> = listOf(),
        ) : UiState()
    }
}
