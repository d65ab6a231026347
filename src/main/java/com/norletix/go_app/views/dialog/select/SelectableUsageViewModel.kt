/*
 * Builds a selectable list that shows a "most used" section above the full list, but only on page
 * 1 when there is no search. repoTrigger drives the paged full list and mostUsedRepoTrigger drives
 * the most-used fetch. combineAndComputeNetworkState merges the two results into loading, error or
 * success states in combinedListData. successState builds the rows and keeps currentMostUsedList
 * in step with them, with None standing in for header and Add rows, so a row position from the UI
 * indexes straight into it on selection.
 */
package com.norletix.go_app.views.dialog.select

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.norletix.go.common.model.Selectable
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.extensions.combineAndComputeNetworkState
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Action
import com.norletix.go_app.models.PaginateList
import com.norletix.go_app.models.PaginateResponse
import com.norletix.go_app.repositories.SelectableUsageRepository
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.ListData

import okhttp3.ResponseBody

class SelectableUsageViewModel(
    private val searchQueryKey: Searchable.Query,
    private val selectableUsageRepository: SelectableUsageRepository,
    private val usageQueryMap: Map<String, String>,
    private val selectionType: SelectionType,
    private val canAddNewItem: Boolean,
    private val convertToListData: (item: Selectable, selectedItems: List<Selectable>) -> ListData,
    filter: (Selectable) -> Boolean = { true },

    key: String,
    selectedItems: ArrayList<Selectable>?,
    queryMap: MutableMap<String, String>
) : SelectableViewModel(
    key,
    selectedItems,
    selectionType,
    queryMap,
    selectableUsageRepository,
    convertToListData,
    filter
) {
    // Holds one Selectable per displayed row. It is rebuilt on REPLACE and extended on APPEND.
    private var currentMostUsedList: List<Selectable> = emptyList()
    private val mostUsedRepoTrigger = MutableLiveData<RepoTrigger>()

    private var searchQuery: String? = null

    private val mostUsedRepoResult: LiveData<NetworkState<List<Selectable>>> =
        mostUsedRepoTrigger.switchMap {
            // currentPage and searchQuery are read when the trigger fires. Only page 1 with no
            // query fetches most-used items; any other case emits an immediate empty success, so
            // this source still produces a value.
            if (currentPage == 1 && searchQuery.isNullOrEmpty()) {
                selectableUsageRepository.getMostUsedSelectableItems(it.queryMap)
            } else {
                MutableLiveData(NetworkState.Success(emptyList()))
            }
        }

    // Each handler sets loading to match the state it returns. On success, the data from both
    // sources goes to successState.
    internal val combinedListData: MediatorLiveData<NetworkState<PaginateList<ListData>>> = mostUsedRepoResult.combineAndComputeNetworkState(
        repoResult,
        onLoading = { _: NetworkState<List<Selectable>>?, _: NetworkState<PaginateResponse<Selectable>>? -> loadingState() },
        onSuccess = { mostUsedResult: NetworkState<List<Selectable>>, allResult: NetworkState<PaginateResponse<Selectable>> ->
            successState(
                mostUsedResult?.data,
                allResult?.data
            )
        },
        onError = { mostUsedResult: NetworkState<List<Selectable>>?, allResult: NetworkState<PaginateResponse<Selectable>>? ->
            errorState(
                mostUsedResult?.responseBody,
                allResult?.responseBody
            )
        }
    )

    private fun errorState(
        mostUsedErrorBody: ResponseBody?,
        allErrorBody: ResponseBody?
    ): NetworkState.Error<PaginateList<ListData>> {
        loading = false
        // Only the full list's error body is carried into the returned error.
        return NetworkState.Error(allErrorBody)
    }

    private fun loadingState(): NetworkState.Loading<PaginateList<ListData>> {
        loading = true
        return NetworkState.Loading()
    }

    private fun successState(
        mostUsedItems: List<Selectable>?,
        paginateResponse: PaginateResponse<Selectable>?
    ): NetworkState.Success<PaginateList<ListData>> {
        loading = false
        // The page number from the response is used when present, otherwise the current page is
        // kept. hasMoreResults stays false unless the response says true.
        currentPage = paginateResponse?.pageNumber ?: currentPage
        hasMoreResults = paginateResponse?.hasMoreResults == true

        // Page 1 replaces the shown list; any later page is appended.
        val action = if (currentPage == 1) {
            Action.REPLACE
        } else {
            Action.APPEND
        }

        // Positions here must match the rows built below. With no search, two most-used items and
        // three results give [None, m1, m2, None, r1, r2, r3], where each None is a section
        // header: seven entries for seven rows. With a search, a leading None matches the Add row
        // only when that row is added.
        currentMostUsedList = if (action == Action.REPLACE) {
            val replaceList = mutableListOf<Selectable>().apply {
                add(None())
                addAll(mostUsedItems ?: emptyList())
                add(None())
            }

            if (!searchQuery.isNullOrEmpty()) {
                if (canAddNewItem) {
                    listOf(None()).plus(paginateResponse?.data ?: emptyList())
                } else {
                    paginateResponse?.data ?: emptyList()
                }
            } else {
                replaceList.plus(paginateResponse?.data ?: emptyList())
            }
        } else {
            // Later pages add only their new results, matching the rows appended for them.
            currentMostUsedList.plus(paginateResponse?.data ?: emptyList())
        }

        val viewModels = mutableListOf<ListData>()

        // Headers and most-used rows appear only at the top of a fresh list. A search drops the
        // whole most-used section.
        if (action == Action.REPLACE) {
            if (!searchQuery.isNullOrEmpty()) {
                if (canAddNewItem) {
                    viewModels.add(
                        ListViewHolder.FormModel(
                            key = "Add",
                            title = UiText.StringResource(
                                R.string.fragment_universal_search_add,
                                searchQuery ?: ""
                            ),
                            showDivider = false
                        )
                    )
                }
            } else {
                viewModels.add(
                    SectionHeaderViewHolder.Model(
                        title = UiText.StringResource(R.string.fragment_dialog_selectable_most_used)
                    )
                )
                mostUsedItems?.forEach { item ->
                    viewModels.add(convertToListData(item, editableSelectedItems))
                }
                viewModels.add(
                    SectionHeaderViewHolder.Model(
                        title = UiText.StringResource(R.string.all_plain_text)
                    )
                )
            }
        }

        // Result rows always come last and are converted using the current selection.
        paginateResponse?.data?.forEach { item ->
            viewModels.add(convertToListData(item, editableSelectedItems))
        }

        return NetworkState.Success(PaginateList(viewModels.toList(), action))
    }

    private fun triggerSearch(query: String?) {
        // Order matters: currentPage and searchQuery are set before the triggers fire, because the
        // most-used switchMap reads them. An empty query therefore brings the most-used section
        // back.
        currentPage = 1
        searchQuery = query
        queryMap = updateSearchQuery(query)
        repoTrigger.value = RepoTrigger(queryMap, currentPage.toString())
        mostUsedRepoTrigger.value = RepoTrigger(usageQueryMap, currentPage.toString())
    }

    private fun updateSearchQuery(searchQuery: String?): MutableMap<String, String> {
        return queryMap.toMutableMap().apply { put(searchQueryKey.queryDefinition, searchQuery ?: "") }
    }

    private val addNewItemSelected = MutableLiveData<String?>()

    internal val addNewSelectableItem: LiveData<String?> = addNewItemSelected

    fun getAddNewSelectableItem(): LiveData<String?> {
        return addNewSelectableItem
    }

    fun getCombinedListData(): MediatorLiveData<NetworkState<PaginateList<ListData>>> = combinedListData

    override fun loadItems() {
        searchQuery?.also {
            if (it.isNotEmpty()) {
                triggerSearch(it)
                return
            }
        }
        // Without a stored query, the parent load runs first. The most-used source is then
        // triggered at the current page and fetches only if that page is 1.
        super.loadItems()
        mostUsedRepoTrigger.value = RepoTrigger(usageQueryMap, currentPage.toString())
    }

    // Both sources fire for every page. Past page 1, the most-used source just emits an empty
    // list.
    override fun loadNextPage() {
        currentPage++
        repoTrigger.value = RepoTrigger(queryMap, currentPage.toString())
        mostUsedRepoTrigger.value = RepoTrigger(usageQueryMap, currentPage.toString())
    }

    fun onAddItemSelected() {
        addNewItemSelected.value = searchQuery
    }

    fun onUsageItemSelected(isSelected: Boolean, position: Int) {
        // Single-select and noneable single-select share one handler.
        when (selectionType) {
            SelectionType.MULTI_SELECT -> handleMultiSelect(isSelected, position)
            SelectionType.SINGLE_SELECT -> handleSingleSelect(isSelected, position)
            SelectionType.SINGLE_SELECT_NONEABLE -> handleSingleSelect(isSelected, position)
        }
    }

    private fun handleMultiSelect(isSelected: Boolean, position: Int) {
        // Positions outside currentMostUsedList are ignored.
        if (position >= 0 && position < currentMostUsedList.size) {
            val item = currentMostUsedList[position]

            if (!isSelected) {
                // Unchecking removes the first selected item with the same id, not necessarily the
                // same instance.
                editableSelectedItems.find { it.id() == item.id() }?.let {
                    editableSelectedItems.remove(it)
                }
            } else {
                editableSelectedItems.add(item)
            }

            // Only the touched row is rebuilt, using the updated selection.
            _reloadItem.value = ReloadItem(position, convertToListData(item, editableSelectedItems))
        }
    }

    private fun handleSingleSelect(isSelected: Boolean, position: Int) {
        // In single mode, a deselect tap changes nothing.
        if (isSelected) {
            // Reload the rows of the previously selected item as unselected
            editableSelectedItems.let {
                if (it.isNotEmpty()) {
                    // Every row carrying the id of the first selected item is rebuilt as
                    // unselected. An item listed in both sections is therefore cleared in both.
                    currentMostUsedList.forEachIndexed { index, selectable ->
                        if (selectable.id() == it.firstOrNull()?.id()) {
                            _reloadItem.value = ReloadItem(index, convertToListData(selectable, emptyList()))
                        }
                    }
                }
            }

            if (position >= 0 && position < currentMostUsedList.size) {
                // Picking a None row, which is a header or the Add row, only clears the selection
                // and reloads nothing for that position.
                editableSelectedItems.clear()
                val selectable = currentMostUsedList[position]
                if (selectable !is None) {
                    editableSelectedItems.add(selectable)
                    _reloadItem.value =
                        ReloadItem(position, convertToListData(selectable, editableSelectedItems))
                }
            }
        }
    }

    fun search(query: String?) {
        // An unchanged query sends no request.
        if (searchQuery != query) {
            triggerSearch(query)
        }
    }
}
