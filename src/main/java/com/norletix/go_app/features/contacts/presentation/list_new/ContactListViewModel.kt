/*
 * Holds the contact list screen state in one StateFlow and rebuilds a paged contact flow from the
 * search query and the applied filter selection. Tapping a filter chip opens a bottom sheet and
 * copies that filter's applied value into a temporary map. Item taps edit only that temporary map.
 * Apply commits it to filterSelection and reloads contacts, while cancel or dismiss discards it.
 * Search text for contacts and for groups reaches the reload through debounce helpers built with a
 * 500 ms wait. Every change goes through MutableStateFlow.update, so each copy is built from the
 * latest state.
 */
package com.norletix.go_app.features.contacts.presentation.list_new

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.norletix.fleetiomultiplatform.feature.contacts.domain.use_case.ContactsUseCases
import com.norletix.go_app.core.data.mapper.toUiState
import com.norletix.go_app.features.contacts.data.datasource.ContactListDataSource
import com.norletix.go_app.features.contacts.data.datasource.GroupListDataSource
import com.norletix.go_app.features.contacts.data.mapper.toUiState
import com.norletix.go_app.features.contacts.domain.util.ContactParameter
import com.norletix.go_app.features.contacts.domain.util.ContactsUtils
import com.norletix.go_app.features.contacts.presentation.list_new.util.ContactFilters
import com.norletix.go_app.features.contacts.presentation.list_new.util.ContactsFilterSelection
import com.norletix.go_app.features.contacts.presentation.list_new.util.SortByOptions
import com.norletix.go_app.features.contacts.presentation.list_new.util.UserType
import com.norletix.go_app.models.account.Account
import com.norletix.go_app.models.permission_type.PermissionTypes
import com.norletix.go_app.util.debounce
import com.norletix.go_app.util.permissions.AccountPermissible
import com.norletix.go_app.util.permissions.Permissible
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.views.compose.selection.OptionsState
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

/**
 * Permission checks come from AccountPermissible, built from the logged-in account and the
 * CONTACTS permission type. The view model itself only adds screen state and event handling.
 */
class ContactListViewModel(
    private val contactsUseCase: ContactsUseCases,
    private val userAccount: Account,
) : ViewModel(), Permissible by AccountPermissible(
    userAccount,
    PermissionTypes.CONTACTS,
) {
    /**
     * The single mutable state holder; every handler below writes here, and the UI reads it only
     * through the read-only contactListState.
     */
    private val _contactListState = MutableStateFlow(ContactListState())
    val contactListState: StateFlow<ContactListState> = _contactListState.asStateFlow()

    // UserType helps knowing the logged in user
    // is owner, admin or regular user
    private val userType: UserType =
        userAccount.userType?.let {
            // Compares the account's user type string with each enum constant's toString() text.
            // Any other value, or a null userType, ends up as REGULAR_USERS.
            when {
                it == UserType.ADMINS.toString() -> UserType.ADMINS
                it == UserType.OWNER.toString() -> UserType.OWNER
                else -> UserType.REGULAR_USERS
            }
        } ?: UserType.REGULAR_USERS

    // Gets the contact list
    private val debouncedContactSearch =
        debounce<Unit>(
            waitMs = 500L,
            scope = viewModelScope,
        ) {
            // Runs through the debounce helper made with a 500 ms wait in viewModelScope;
            // onSearchQueryChanged calls it after storing the new query.
            getContacts()
        }

    // Gets the filter group's list
    private val debounceSearchFilter =
        debounce<Unit>(
            waitMs = 500L,
            scope = viewModelScope,
        ) {
            // Same debounce setup; onFilterSearchTextChangedAction calls it after storing the
            // filter search text, and it reloads the group pager.
            getGroupData()
        }

    /**
     * Runs at construction, so filter chips and the first contact pager exist before the UI sends
     * any event.
     */
    init {
        initialState()
    }

    private fun initialState() {
        // Populates the HomeBar with filters
        getContactFilters()

        // Initialiazing contacts
        getContacts()
    }

    /**
     * Creates the list of filters, that needs to be shown on the Home Bar
     */
    private fun getContactFilters() {
        // The update runs in a launched coroutine, so the chips appear on the state asynchronously
        // rather than before the constructor returns.
        viewModelScope.launch {
            _contactListState.update { state ->
                state.copy(
                    filterChips = ContactsUtils.getContactFilters(userType, state.filterSelection),
                )
            }
        }
    }

    /**
     * Makes a call to server to fetch contact.
     */
    private fun getContacts() {
        // Each call builds a fresh Pager. The paging source factory captures the `state` seen
        // inside this update, so every source it creates, including ones made on refresh, uses
        // that search query and filter selection. A new query or filter therefore needs another
        // call to this method. cachedIn(viewModelScope) shares the loaded pages of size 10 between
        // collectors for the life of the view model.
        viewModelScope.launch {
            _contactListState.update { state ->
                val contacts =
                    Pager(
                        config = PagingConfig(pageSize = 10),
                        pagingSourceFactory = {
                            ContactListDataSource(
                                contactParameter =
                                ContactParameter(
                                    searchTerm = state.searchQuery,
                                ),
                                contactsUseCase = contactsUseCase.getContacts,
                                filterSelection = state.filterSelection,
                            )
                        },
                    ).flow.map { pagingData ->
                        pagingData.map { contact ->
                            contact.toUiState()
                        }
                    }.cachedIn(viewModelScope)

                // Only the flow reference is replaced; the UI has to collect the new flow to see
                // results for the new query.
                state.copy(
                    contacts = contacts,
                )
            }
        }
    }

    /**
     * Each event is handled inside its own viewModelScope coroutine. OnFilterSheetDismissed reuses
     * the cancel handling, so dismissing the sheet also discards unapplied choices.
     */
    fun onEvent(event: ContactListEvent) {
        viewModelScope.launch {
            when (event) {
                is ContactListEvent.OnFilterChipClick -> onFilterChipClickAction(event.key)

                is ContactListEvent.OnFilterItemSelected -> onFilterItemSelectedAction(event.option)

                is ContactListEvent.OnFilterSheetApplyButtonClick -> onFilterSheetApplyButtonClickAction()

                is ContactListEvent.OnFilterSheetCancelButtonClick -> onFilterSheetCancelButtonClickAction()

                is ContactListEvent.OnFilterSheetClearButtonClick -> onFilterSheetClearButtonClickAction()

                is ContactListEvent.OnFilterSearchTextChanged -> onFilterSearchTextChangedAction(event.query)

                is ContactListEvent.ReloadRequested -> onReloadRequestedAction()

                is ContactListEvent.OnFilterSheetDismissed -> onFilterSheetCancelButtonClickAction()

                is ContactListEvent.OnClearAllFilterChipClick -> onClearAllFilterChipClickAction()

                is ContactListEvent.SearchContact -> onSearchQueryChanged(event.query)
            }
        }
    }

    /**
     * Updates the state of ContactListState after user selects a filter based on ContactsFilter
     */
    private fun onFilterChipClickAction(key: String) {
        // valueOf throws IllegalArgumentException if the key is not exactly the name of a
        // ContactFilters constant.
        val contactsFilter =
            ContactFilters.valueOf(key)
        // Opens the sheet for the tapped filter. Chips are rebuilt with the tapped filter passed
        // in, and the sheet's layout flags are copied from the enum constant. optionsState is set
        // to Loading, which getGroupData later checks. The filter key is stored in
        // contactFilterSearchState so item selection knows which filter is active.
        _contactListState.update { state ->
            val filterSheetState = state.filterSheetState
            state.copy(
                filterChips =
                    ContactsUtils.getContactFilters(
                        userType,
                        state.filterSelection,
                        contactsFilter,
                    ),
                isFilterSheetVisible = true,
                filterSheetState =
                    filterSheetState.copy(
                        key = key,
                        name = contactsFilter.filterName,
                        showDivider = contactsFilter.showDivider,
                        allowedMultipleSelection = contactsFilter.allowedMultipleSelection,
                        showSearch = contactsFilter.showSearch,
                        showClearAll = contactsFilter.showClearAll,
                        optionsState = OptionsState.Loading,
                    ),
                contactFilterSearchState = state.contactFilterSearchState.copy(key = key),
                isSelectionChanged = false,
            )
        }

        // Loads the options for the selected filter
        getFilterData(contactsFilter)
    }

    /**
     * Gets the options for the selected filter
     */
    private fun getFilterData(filter: ContactFilters) {
        // For the four fixed-option filters, options come from ContactsUtils and items is an empty
        // paged flow. The temporary map is seeded with the option currently applied for that
        // filter, so the sheet starts from the existing choice. GROUP instead loads paged items
        // from the server.
        when (filter) {
            ContactFilters.USER_TYPE -> {
                _contactListState.update { state ->
                    val filterSheetState = state.filterSheetState
                    val tempFilterList =
                        buildMap {
                            // Builds a one-entry map. For example, an applied option with key K
                            // becomes {K: option}.
                            put(state.filterSelection.userTypeOptions.key, state.filterSelection.userTypeOptions)
                        }
                    state.copy(
                        filterSheetState =
                            filterSheetState.copy(
                                optionsState = OptionsState.Success,
                                options = ContactsUtils.userTypeOptions(),
                                items = flowOf(PagingData.from(emptyList())),
                            ),
                        tempUserFilterSelection = tempFilterList,
                    )
                }
            }

            ContactFilters.USER_STATUS -> {
                _contactListState.update { state ->
                    val filterSheetState = state.filterSheetState
                    val tempFilterList =
                        buildMap {
                            put(state.filterSelection.userStatusOptions.key, state.filterSelection.userStatusOptions)
                        }
                    state.copy(
                        filterSheetState =
                            filterSheetState.copy(
                                optionsState = OptionsState.Success,
                                options = ContactsUtils.userStatusOptions(),
                                items = flowOf(PagingData.from(emptyList())),
                            ),
                        tempUserFilterSelection = tempFilterList,
                    )
                }
            }

            ContactFilters.SORT_OPTIONS -> {
                _contactListState.update { state ->
                    val filterSheetState = state.filterSheetState
                    val tempFilterList =
                        buildMap {
                            put(state.filterSelection.sortByOptions.key, state.filterSelection.sortByOptions)
                        }
                    state.copy(
                        filterSheetState =
                            filterSheetState.copy(
                                optionsState = OptionsState.Success,
                                options = ContactsUtils.sortOptions(),
                                items = flowOf(PagingData.from(emptyList())),
                            ),
                        tempUserFilterSelection = tempFilterList,
                    )
                }
            }

            // Groups are paged and searchable, so they go through the same loader that the filter
            // search text triggers.
            ContactFilters.GROUP -> {
                getGroupData()
            }

            ContactFilters.CLASSIFICATION -> {
                _contactListState.update { state ->
                    val filterSheetState = state.filterSheetState
                    val tempFilterList =
                        buildMap {
                            put(
                                state.filterSelection.classificationOptions.key,
                                state.filterSelection.classificationOptions,
                            )
                        }
                    state.copy(
                        filterSheetState =
                            filterSheetState.copy(
                                optionsState = OptionsState.Success,
                                options = ContactsUtils.classificationOptions(),
                                items = flowOf(PagingData.from(emptyList())),
                            ),
                        tempUserFilterSelection = tempFilterList,
                    )
                }
            }
        }
    }

    /**
     * Loads the paged group list, searched by the filter search text, into the filter sheet.
     */
    private fun getGroupData() {
        // Builds a paged group list that is searched by the current filter search text and puts it
        // into the sheet, leaving options empty. If the sheet is still Loading, as it is right
        // after a chip tap, the temporary selection is seeded from the applied groupFilter. If
        // this is a later call after a search edit, the in-progress temporary selection is kept,
        // so ticked groups survive a new search.
        _contactListState.update { state ->
            val filterSheetState = state.filterSheetState

            val tempFilterList =
                HashMap<String, SelectorSheetOption>()

            // A new Pager per call, capturing the search text seen in this update; it is cached in
            // viewModelScope like the contact pager.
            val contacts =
                Pager(
                    config = PagingConfig(pageSize = 10),
                    pagingSourceFactory = {
                        GroupListDataSource(
                            contactParameter =
                            ContactParameter(
                                searchTerm = state.contactFilterSearchState.text,
                            ),
                            contactGroups = contactsUseCase.getContactGroups,
                        )
                    },
                ).flow.map { pagingData ->
                    pagingData.map { contact ->
                        contact.toUiState()
                    }
                }.cachedIn(viewModelScope)

            state.copy(
                filterSheetState =
                    filterSheetState.copy(
                        optionsState = OptionsState.Success,
                        options = tempFilterList,
                        items = contacts,
                    ),
                tempUserFilterSelection =
                    if (filterSheetState.optionsState == OptionsState.Loading) {
                        state.filterSelection.groupFilter
                    } else {
                        state.tempUserFilterSelection
                    },
            )
        }
    }

    /**
     * This function closes the bottom sheet when user selects cancel button,
     * also, function clears all selection/entry made during the selection time.
     */
    private fun onFilterSheetCancelButtonClickAction(): ContactListState? =
        _contactListState.updateAndGet {
            // Chips are rebuilt from the applied selection without a highlighted filter. The sheet
            // is hidden and the temporary map is emptied. filterSelection is left untouched, so no
            // contact reload is needed. The returned state is ignored by onEvent.
            it.copy(
                filterChips = ContactsUtils.getContactFilters(userType, it.filterSelection),
                isFilterSheetVisible = false,
                tempUserFilterSelection = mapOf(),
                isSelectionChanged = true,
            )
        }

    /**
     * Reloads the contact list.
     */
    private fun onReloadRequestedAction() {
        // Builds a new pager from the current query and applied filters, which restarts paging
        // from the first page.
        getContacts()
    }

    /**
     * ContactsListState is updated when a filter item is selected from the bottom sheet.
     * It is propagated to the list items in the UI
     */
    private fun onFilterItemSelectedAction(option: SelectorSheetOption) {
        // Uses the filter key stored at chip tap to decide the selection mode. Multi-select
        // filters merge the option into the temporary map through
        // ContactsUtils.updateSelectorSheetMap. Single-select filters replace the map with just
        // this option, so the previous choice is dropped.
        _contactListState.update { state ->
            val filterListState =
                if (ContactFilters.valueOf(state.contactFilterSearchState.key).allowedMultipleSelection) {
                    state.copy(
                        tempUserFilterSelection =
                            ContactsUtils.updateSelectorSheetMap(
                                optionToAdd = option,
                                optionsToAdd = state.tempUserFilterSelection,
                            ),
                    )
                } else {
                    state.copy(
                        tempUserFilterSelection =
                            mapOf(
                                Pair(first = option.key, second = option),
                            ),
                    )
                }

            filterListState
        }
    }

    /**
     * Function is used to apply filters and update the ContactsListState.
     */
    private fun onFilterSheetApplyButtonClickAction() {
        // Commits the temporary map to the filter named by the sheet key. Single-select filters
        // take the first temporary entry. If the map is empty, for example after Clear, they get
        // an option with an empty key and name, but sort falls back to the default sort option.
        // GROUP stores the whole map. The sheet is then hidden and the temporary map is emptied.
        _contactListState.update { state ->

            val contactsFilter =
                ContactFilters.valueOf(state.filterSheetState.key)

            val contactFilterSelection =
                when (contactsFilter) {
                    ContactFilters.USER_TYPE -> {
                        state.filterSelection.copy(
                            userTypeOptions =
                            state.tempUserFilterSelection.entries.firstOrNull()?.value
                                ?: SelectorSheetOption(
                                    key = "",
                                    name = UiText.DynamicString(""),
                                ),
                        )
                    }

                    ContactFilters.USER_STATUS -> {
                        state.filterSelection.copy(
                            userStatusOptions =
                            state.tempUserFilterSelection.entries.firstOrNull()?.value
                                ?: SelectorSheetOption(
                                    key = "",
                                    name = UiText.DynamicString(""),
                                ),
                        )
                    }

                    ContactFilters.SORT_OPTIONS -> {
                        state.filterSelection.copy(
                            sortByOptions =
                            state.tempUserFilterSelection.entries.firstOrNull()?.value
                                ?: ContactsFilterSelection.defaultSortByOption,
                        )
                    }

                    ContactFilters.GROUP -> {
                        state.filterSelection.copy(
                            groupFilter = state.tempUserFilterSelection,
                        )
                    }

                    ContactFilters.CLASSIFICATION -> {
                        state.filterSelection.copy(
                            classificationOptions =
                            state.tempUserFilterSelection.entries.firstOrNull()?.value
                                ?: SelectorSheetOption(
                                    key = "",
                                    name = UiText.DynamicString(""),
                                ),
                        )
                    }
                }

            state.copy(
                filterChips =
                    ContactsUtils.getContactFilters(
                        userType,
                        contactFilterSelection,
                    ),
                isFilterSheetVisible = false,
                tempUserFilterSelection = emptyMap(),
                isSelectionChanged = true,
                filterSelection = contactFilterSelection,
            )
        }
        // Runs after the update so isFilterApplied is computed from the newly committed selection.
        // getContacts comes next, so its pager captures the new filters.
        showHideClearFilterButton()
        getContacts()
    }

    /**
     * Function clears the selection made in the filter content for the filter.
     */
    private fun onFilterSheetClearButtonClickAction() {
        // Resets only the temporary map; the applied filterSelection stays until Apply. For
        // sorting, the map is reset to the default sort option keyed by NAME_ASC's name, so
        // applying afterwards restores the default order. Every other filter gets an empty map.
        viewModelScope.launch {
            _contactListState.update { state ->
                val filterKey =
                    ContactFilters.valueOf(state.filterSheetState.key)
                val tempFilterList =
                    when (filterKey) {
                        ContactFilters.SORT_OPTIONS -> {
                            mapOf(
                                Pair(
                                    first = SortByOptions.NAME_ASC.name,
                                    second = ContactsFilterSelection.defaultSortByOption,
                                ),
                            )
                        }

                        else -> {
                            mapOf()
                        }
                    }
                state.copy(
                    tempUserFilterSelection = tempFilterList,
                )
            }
        }
    }

    /**
     * Clears all the selected filters in the list state.
     */
    private fun onClearAllFilterChipClickAction() {
        // Replaces the applied selection with a default ContactsFilterSelection and empties the
        // temporary map. Sheet visibility is not changed. The two calls below then refresh the
        // clear button flag and reload contacts with no filters.
        _contactListState.update {
            val contactFilterSelection = ContactsFilterSelection()
            it.copy(
                filterChips = ContactsUtils.getContactFilters(userType, contactFilterSelection),
                tempUserFilterSelection = mapOf(),
                isSelectionChanged = false,
                filterSelection = contactFilterSelection,
            )
        }
        showHideClearFilterButton()
        getContacts()
    }

    /**
     * Called when the search bar text is changed.
     */
    private fun onSearchQueryChanged(searchQuery: String) {
        _contactListState.update { state ->
            if (state.searchQuery == searchQuery) {
                // update is inline, so this return leaves onSearchQueryChanged itself. An
                // unchanged query writes nothing and does not trigger the debounced reload.
                return
            }
            state.copy(
                searchQuery = searchQuery,
            )
        }
        // Called only after the new query is stored, so the delayed getContacts builds its pager
        // with this query.
        debouncedContactSearch()
    }

    /**
     * Updates the text search state on the filter result tab.
     */
    private fun onFilterSearchTextChangedAction(query: String) {
        // Keeps the filter key from the chip tap and replaces only the text. The debounced group
        // reload that follows reads this text.
        _contactListState.update { state ->
            state.copy(
                contactFilterSearchState =
                    ContactFilterSearchState(
                        key = state.contactFilterSearchState.key,
                        text = query,
                    ),
            )
        }
        debounceSearchFilter()
    }

    /**
     * Derives the flag from the applied filterSelection only; it is called after Apply and after
     * clear-all, the two paths that change that selection.
     */
    private fun showHideClearFilterButton() {
        _contactListState.update { state ->
            state.copy(isFilterApplied = ContactsUtils.isFilterApplied(state.filterSelection))
        }
    }
}
