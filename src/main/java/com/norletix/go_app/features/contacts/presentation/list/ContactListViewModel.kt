/*
 * Drives a paged contact list screen by keeping one immutable ContactListState in a StateFlow and
 * replacing it through copy-on-update for the UI to collect. UI events enter through onEvent and
 * go to private handlers. Search text and filter changes update the state and then rebuild the
 * contact Pager, whose source captures the query and the committed filter selection at that
 * moment. Filter editing happens in two phases. Opening a chip sets the sheet metadata and seeds
 * tempUserFilterSelection from the committed filterSelection, item clicks and Clear edit only that
 * temp map, Apply copies it into filterSelection before reloading, and cancel or dismiss discards
 * it. Permission checks are forwarded to an account-based helper for the contacts permission type.
 */
package com.norletix.go_app.features.contacts.presentation.list

import com.norletix.fleetiomultiplatform.feature.contacts.domain.use_case.ContactsUseCases
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.norletix.go.common.global.utils.coroutines.run
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.AccountPermissible
import com.norletix.go.common.model.Permissible
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.core.data.mapper.toUiState as toGroupUiState
import com.norletix.go_app.features.contacts.data.datasource.ContactListDataSource
import com.norletix.go_app.features.contacts.data.datasource.GroupListDataSource
import com.norletix.go_app.features.contacts.data.mapper.toUiState
import com.norletix.go_app.features.contacts.domain.util.ContactParameter
import com.norletix.go_app.features.contacts.domain.util.ContactsUtils
import com.norletix.go_app.features.contacts.presentation.list.util.ContactFilters
import com.norletix.go_app.features.contacts.presentation.list.util.ContactsFilterSelection
import com.norletix.go_app.features.contacts.presentation.list.util.UserType
import com.norletix.go_app.util.debounce
import com.norletix.go_app.views.compose.selection.OptionsState
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import timber.log.Timber
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * Built through Hilt assisted injection: the contacts use cases and the account are passed in when
 * the Factory creates the view model instead of coming from the graph, so each instance is bound
 * to the account it was given.
 */
@HiltViewModel(assistedFactory = ContactListViewModel.Factory::class)
class ContactListViewModel @AssistedInject constructor(
    @Assisted private val contactsUseCase: ContactsUseCases,
    @Assisted private val userAccount: Account,
) : ViewModel(), Permissible {
    @AssistedFactory interface Factory {
        fun create(contactsUseCase: ContactsUseCases, userAccount: Account): ContactListViewModel
    }

    /**
     * Every Permissible override below forwards to this instance, so permission answers come from
     * the supplied account scoped to PermissionTypes.CONTACTS.
     */
    private val permissible = AccountPermissible(userAccount, PermissionTypes.CONTACTS)

    /**
     * Single source of truth for the screen. Handlers change it only through update or
     * updateAndGet, which apply the lambda to the current value via compare-and-set.
     */
    private val _contactListState = MutableStateFlow(ContactListState())
    val contactListState = _contactListState.asStateFlow()

    /**
     * Search-text changes call this wrapper instead of getContacts directly. It is built by the
     * app's debounce helper with 500 ms and the view model scope.
     */
    private val debouncedContactSearch = debounce(500L, viewModelScope) {
        getContacts()
    }
    /**
     * Same helper for the filter sheet's search box. It rebuilds the paged group options from
     * contactFilterSearchState.text.
     */
    private val debounceSearchFilter = debounce(500L, viewModelScope) {
        getGroupData()
    }

    /**
     * Maps the account's userType string onto the enum by comparing it with each constant's
     * toString. Any other value, such as a string matching neither ADMINS nor OWNER, falls back to
     * REGULAR_USERS. The result is used whenever the filter chips are rebuilt.
     */
    private val userType: UserType = when (userAccount.userType) {
        UserType.ADMINS.toString() -> UserType.ADMINS
        UserType.OWNER.toString() -> UserType.OWNER
        else -> UserType.REGULAR_USERS
    }

    /**
     * Runs after the property initializers above, so userType and both debouncers already exist.
     * Placing this block before them would let initialState read userType before it is set.
     */
    init {
        initialState()
    }

    /**
     * The callback and boolean variants of each permission check forward to the same
     * AccountPermissible instance.
     */
    override fun createable(then: (Boolean) -> Unit) {
        permissible.createable(then)
    }

    override fun readable(then: (Boolean) -> Unit) {
        permissible.readable(then)
    }

    override fun updateable(then: (Boolean) -> Unit) {
        permissible.updateable(then)
    }

    override fun createable(): Boolean = permissible.createable()

    override fun readable(): Boolean = permissible.readable()

    override fun updateable(): Boolean = permissible.updateable()

    /**
     * Rebuilds the chip row from the user type and the committed selection only. The temporary
     * sheet selection never feeds into it.
     */
    private fun getContactFilters() {
        _contactListState.update { state ->
            state.copy(
                contactFilters = ContactsUtils.getContactFilters(userType, state.filterSelection),
            )
        }
    }

    /**
     * Each call replaces the items flow with a new Pager. The pagingSourceFactory lambda captures
     * the state snapshot seen inside update, so every data source it creates, including ones made
     * on refresh, uses that snapshot's searchQuery and filterSelection. A changed query or filter
     * therefore needs another call to this method. Pages load 10 at a time, are mapped to UI
     * models, and are cached for the view model scope.
     */
    private fun getContacts() {
        run(viewModelScope) {
            work {
                _contactListState.update { state ->
                    state.copy(
                        items = Pager(
                            config = PagingConfig(pageSize = 10),
                            pagingSourceFactory = {
                                ContactListDataSource(
                                    ContactParameter(state.searchQuery),
                                    contactsUseCase.getContacts,
                                    filterSelection = state.filterSelection,
                                )
                            },
                        )
                            .flow.map { data -> data.map { contact -> contact.toUiState() } }
                            .cachedIn(viewModelScope),
                    )
                }
            }
            // An exception from the work block is passed here and only logged with Timber.
            onError {
                Timber.e(it)
            }
        }
    }

    /**
     * Fills the filter sheet for the chip just opened. Fixed filters get their static option map
     * and an empty paging flow. Their temp selection is seeded with the single committed option,
     * so the sheet opens with the current choice; for example, opening USER_STATUS with committed
     * option S gives tempUserFilterSelection = {S.key: S}. Each branch resets isFilterSheetApplied
     * to false until apply or cancel sets it back to true.
     */
    private fun getFilterData(filters: ContactFilters) {
        when (filters) {
            ContactFilters.SORT_OPTIONS -> {
                _contactListState.update { state ->
                    state.copy(
                        isLoading = true,
                        filterSheetState = state.filterSheetState.copy(
                            optionsState = OptionsState.Success,
                            options = ContactsUtils.sortOptions(),
                            pageableOptions = flowOf(PagingData.from(emptyList())),
                        ),
                        tempUserFilterSelection = mutableMapOf<String, SelectorSheetOption>().apply {
                            put(
                                state.filterSelection.sortByOptions.key,
                                state.filterSelection.sortByOptions,
                            )
                        },
                        isFilterSheetApplied = false,
                    )
                }
            }

            ContactFilters.USER_TYPE -> {
                _contactListState.update { state ->
                    state.copy(
                        isLoading = true,
                        filterSheetState = state.filterSheetState.copy(
                            optionsState = OptionsState.Success,
                            options = ContactsUtils.userTypeOptions(),
                            pageableOptions = flowOf(PagingData.from(emptyList())),
                        ),
                        tempUserFilterSelection = mutableMapOf<String, SelectorSheetOption>().apply {
                            put(
                                state.filterSelection.userTypeOptions.key,
                                state.filterSelection.userTypeOptions,
                            )
                        },
                        isFilterSheetApplied = false,
                    )
                }
            }

            // Groups allow several picks, so the whole committed group map is copied as the temp
            // selection. The options come from a pager over the group use case instead of a fixed
            // map.
            ContactFilters.GROUP -> {
                _contactListState.update { it.copy(tempUserFilterSelection = it.filterSelection.groupFilter) }
                getGroupData()
            }

            ContactFilters.USER_STATUS -> {
                _contactListState.update { state ->
                    state.copy(
                        isLoading = true,
                        filterSheetState = state.filterSheetState.copy(
                            optionsState = OptionsState.Success,
                            options = ContactsUtils.userStatusOptions(),
                            pageableOptions = flowOf(PagingData.from(emptyList())),
                        ),
                        tempUserFilterSelection = mutableMapOf<String, SelectorSheetOption>().apply {
                            put(
                                state.filterSelection.userStatusOptions.key,
                                state.filterSelection.userStatusOptions,
                            )
                        },
                        isFilterSheetApplied = false,
                    )
                }
            }

            ContactFilters.CLASSIFICATION -> {
                _contactListState.update { state ->
                    state.copy(
                        isLoading = true,
                        filterSheetState = state.filterSheetState.copy(
                            optionsState = OptionsState.Success,
                            options = ContactsUtils.classificationOptions(),
                            pageableOptions = flowOf(PagingData.from(emptyList())),
                        ),
                        tempUserFilterSelection = mutableMapOf<String, SelectorSheetOption>().apply {
                            put(
                                key = state.filterSelection.classificationOptions.key,
                                value = state.filterSelection.classificationOptions,
                            )
                        },
                        isFilterSheetApplied = false,
                    )
                }
            }
        }
    }

    /**
     * Clears the static options and swaps in a pager of groups filtered by the sheet's search
     * text, 10 per page. The existing tempUserFilterSelection is carried over unchanged, so picks
     * made before typing in the search box survive the reload.
     */
    private fun getGroupData() {
        run(viewModelScope) {
            work {
                _contactListState.update { state ->
                    state.copy(
                        isLoading = true,
                        filterSheetState = state.filterSheetState.copy(
                            optionsState = OptionsState.Success,
                            options = hashMapOf(),
                            pageableOptions = Pager(
                                config = PagingConfig(pageSize = 10),
                                pagingSourceFactory = {
                                    GroupListDataSource(
                                        ContactParameter(state.contactFilterSearchState.text),
                                        contactsUseCase.getContactGroups,
                                    )
                                },
                            ).flow.map { data -> data.map { it.toGroupUiState() } }
                                .cachedIn(viewModelScope),
                        ),
                        tempUserFilterSelection = state.tempUserFilterSelection,
                        isFilterSheetApplied = false,
                    )
                }
            }
        }
    }

    /**
     * Builds the initial chip row and the first contact pager from the default ContactListState.
     */
    private fun initialState() {
        getContactFilters()
        getContacts()
    }

    // Handle the Clear all filter chip click action
    private fun onClearAllFilterChipClickAction() {
        // Replaces the committed selection with a fresh default ContactsFilterSelection, rebuilds
        // the chips from that same instance, and drops any picks pending in the sheet.
        _contactListState.update { state ->
            val filterSelection = ContactsFilterSelection()
            state.copy(
                contactFilters = ContactsUtils.getContactFilters(userType, filterSelection),
                tempUserFilterSelection = emptyMap(),
                filterSelection = filterSelection,
            )
        }
        // Must follow the update above because it reads the newly reset filterSelection. Contacts
        // are then reloaded with it.
        showHideClearFilterButton()
        getContacts()
    }

    // Handle the filter sheet selector click action
    private fun onFilterChipClickAction(key: String) {
        // ContactFilters.valueOf throws IllegalArgumentException for a key that is not a constant
        // name, so chip keys have to be enum names.
        val filters = ContactFilters.valueOf(key)

        Timber.i("Filter clicked: $filters")

        // Sheet metadata comes from the enum constant, and optionsState starts as Loading;
        // getFilterData then switches it to Success. The key is also stored on the search state,
        // which later handlers read to learn which filter the sheet belongs to.
        _contactListState.update { state ->
            state.copy(
                contactFilters = ContactsUtils.getContactFilters(userType, state.filterSelection, filters),
                filterSheetState = state.filterSheetState.copy(
                    key = key,
                    title = filters.filterName,
                    dividers = filters.showDivider,
                    multiselect = filters.allowedMultipleSelection,
                    showSearch = filters.showSearch,
                    showClearAll = filters.showClearAll,
                    optionsState = OptionsState.Loading,
                ),
                contactFilterSearchState = state.contactFilterSearchState.copy(key = key),
            )
        }
        getFilterData(filters)
    }

    // Handle the filter sheet item selected action
    private fun onFilterItemSelectedAction(option: SelectorSheetOption) {
        // Reads the filter from the search state's key, so a chip must have been opened first.
        // Multi-select filters merge the option into the temp map through
        // ContactsUtils.updateSelectorSheetMap. Single-select filters replace the map, so picking
        // B after A leaves only {B.key: B}.
        _contactListState.update { state ->
            if (ContactFilters.valueOf(state.contactFilterSearchState.key).allowedMultipleSelection) {
                state.copy(
                    tempUserFilterSelection = ContactsUtils.updateSelectorSheetMap(
                        option,
                        state.tempUserFilterSelection,
                    ),
                )
            } else {
                state.copy(
                    tempUserFilterSelection = mapOf(option.key to option),
                )
            }
        }
    }

    // Handle the filter sheet search change action
    private fun onFilterSearchTextChangedAction(query: String) {
        // Builds a fresh ContactFilterSearchState that keeps the current key and stores the new
        // text. The debounced group reload then picks that text up.
        _contactListState.update { it.copy(contactFilterSearchState = ContactFilterSearchState(it.contactFilterSearchState.key, query)) }
        debounceSearchFilter.invoke()
    }

    // Handle the filter sheet apply button click action
    private fun onFilterSheetApplyButtonClickAction() {
        // An empty key means no chip set up the sheet, and valueOf("") would throw. In that case
        // the sheet is only marked applied, and nothing is committed or reloaded.
        if (_contactListState.value.filterSheetState.key.isEmpty()) {
            Timber.e("Filter sheet key is empty")
            _contactListState.update { state ->
                state.copy(isLoading = false, isFilterSheetApplied = true)
            }
            return
        }

        // Both contactFilters and filterSelection run the same when, because copy arguments cannot
        // refer to each other and state.filterSelection here is still the old value; a change to
        // one branch must be mirrored in the other. Single-select filters keep only the first temp
        // entry. For example, after Clear on USER_TYPE the map is empty, so userTypeOptions
        // becomes a placeholder option with empty key and text, while SORT_OPTIONS falls back to
        // ContactsFilterSelection.defaultSortByOption. Groups take the whole map.
        _contactListState.update { state ->
            state.copy(
                contactFilters = ContactsUtils.getContactFilters(
                    userType = userType,
                    filterSelection = when (ContactFilters.valueOf(state.filterSheetState.key)) {
                        ContactFilters.SORT_OPTIONS -> {
                            state.filterSelection.copy(
                                sortByOptions = state.tempUserFilterSelection.entries.firstOrNull()?.value
                                    ?: ContactsFilterSelection.defaultSortByOption,
                            )
                        }

                        ContactFilters.USER_TYPE -> {
                            state.filterSelection.copy(
                                userTypeOptions = state.tempUserFilterSelection.entries.firstOrNull()?.value
                                    ?: SelectorSheetOption("", UiText.DynamicString("")),
                            )
                        }

                        ContactFilters.GROUP -> {
                            state.filterSelection.copy(
                                groupFilter = state.tempUserFilterSelection,
                            )
                        }

                        ContactFilters.USER_STATUS -> {
                            state.filterSelection.copy(
                                userStatusOptions = state.tempUserFilterSelection.entries.firstOrNull()?.value
                                    ?: SelectorSheetOption("", UiText.DynamicString("")),
                            )
                        }

                        ContactFilters.CLASSIFICATION -> {
                            state.filterSelection.copy(
                                classificationOptions = state.tempUserFilterSelection.entries.firstOrNull()?.value
                                    ?: SelectorSheetOption("", UiText.DynamicString("")),
                            )
                        }
                    },
                ),
                isLoading = false,
                tempUserFilterSelection = emptyMap(),
                isFilterSheetApplied = true,
                filterSelection = when (ContactFilters.valueOf(state.filterSheetState.key)) {
                    ContactFilters.SORT_OPTIONS -> {
                        state.filterSelection.copy(
                            sortByOptions = state.tempUserFilterSelection.entries.firstOrNull()?.value
                                ?: ContactsFilterSelection.defaultSortByOption,
                        )
                    }

                    ContactFilters.USER_TYPE -> {
                        state.filterSelection.copy(
                            userTypeOptions = state.tempUserFilterSelection.entries.firstOrNull()?.value
                                ?: SelectorSheetOption("", UiText.DynamicString("")),
                        )
                    }

                    ContactFilters.GROUP -> {
                        state.filterSelection.copy(
                            groupFilter = state.tempUserFilterSelection,
                        )
                    }

                    ContactFilters.USER_STATUS -> {
                        state.filterSelection.copy(
                            userStatusOptions = state.tempUserFilterSelection.entries.firstOrNull()?.value
                                ?: SelectorSheetOption("", UiText.DynamicString("")),
                        )
                    }

                    ContactFilters.CLASSIFICATION -> {
                        state.filterSelection.copy(
                            classificationOptions = state.tempUserFilterSelection.entries.firstOrNull()?.value
                                ?: SelectorSheetOption("", UiText.DynamicString("")),
                        )
                    }
                },
            )
        }
        // Runs after the commit so the button reflects the new selection. Contacts are then
        // reloaded with it.
        showHideClearFilterButton()
        getContacts()
    }

    // Handle the filter sheet cancel button click action
    private fun onFilterSheetCancelButtonClickAction(): ContactListState = _contactListState.updateAndGet { state ->
        state.copy(
            contactFilters = ContactsUtils.getContactFilters(userType, state.filterSelection),
            isLoading = false,
            tempUserFilterSelection = emptyMap(),
            isFilterSheetApplied = true,
        )
    }

    // Handle the filter sheet clear button click action
    private fun onFilterSheetClearButtonClickAction() {
        // Clear edits only the temp map, and nothing reaches filterSelection until apply. Sort
        // resets to the default option under the key "NAME_ASC", while other filters end up with
        // no pick. Like the item handler, this relies on a chip having set the sheet key.
        _contactListState.update { state ->
            when (ContactFilters.valueOf(state.filterSheetState.key)) {
                ContactFilters.SORT_OPTIONS -> {
                    state.copy(
                        tempUserFilterSelection = mapOf(
                            "NAME_ASC" to ContactsFilterSelection.defaultSortByOption,
                        ),
                    )
                }
                else -> state.copy(tempUserFilterSelection = emptyMap())
            }
        }
    }

    /**
     * Rebuilds the pager with the current query and committed filters.
     */
    private fun onReloadRequestedAction() {
        getContacts()
    }

    private fun onSearchQueryChanged(searchQuery: String) {
        _contactListState.update {
            // The return inside the inline update lambda leaves onSearchQueryChanged itself. An
            // unchanged query therefore skips both the state write and the debounced reload.
            if (it.searchQuery == searchQuery) return
            it.copy(searchQuery = searchQuery)
        }
        debouncedContactSearch()
    }

    /**
     * Derives clear-all button visibility from the committed selection through
     * ContactsUtils.isFilterApplied. Callers invoke it after each commit or reset.
     */
    private fun showHideClearFilterButton() {
        _contactListState.update { state ->
            state.copy(

                // Check if any filter is applied
                showClearAllFilterButton = ContactsUtils.isFilterApplied(state.filterSelection),
            )
        }
    }

    /**
     * Single entry point for UI events. Dismissing the sheet shares the cancel handler, which
     * rebuilds the chips from the committed selection, drops temp picks and marks the sheet
     * applied. The state that handler returns is ignored here.
     */
    fun onEvent(event: ContactListEvent) {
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
