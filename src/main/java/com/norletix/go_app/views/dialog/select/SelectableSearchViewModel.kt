/*
 * Adds free-text search to the selectable list. A query is written into a copy of the query map
 * under the search key and sent through repoTrigger from page 1. Each list state then passes
 * through searchListData, which puts an "Add" row in front of a fresh page when a query is set and
 * adding is allowed.
 */
package com.norletix.go_app.views.dialog.select

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.norletix.go.common.model.Selectable
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Action
import com.norletix.go_app.models.PaginateList
import com.norletix.go_app.repositories.SelectableRepository
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.form.ListData

open class SelectableSearchViewModel(
    private val searchQueryKey: Searchable.Query,
    private val canAddNewItem: Boolean,
    key: String,
    selectedItems: List<Selectable>?,
    selectionType: SelectionType,
    queryMap: MutableMap<String, String>,
    selectableRepository: SelectableRepository,
    convertToListData: (item: Selectable, editableSelectedItems: List<Selectable>) -> ListData,
    filter: (Selectable) -> Boolean = { true },
    displayNoneTitle: String? = null
) : SelectableViewModel(
    key,
    selectedItems,
    selectionType,
    queryMap,
    selectableRepository,
    convertToListData,
    filter,
    displayNoneTitle
) {
    private var searchQuery: String? = null

    // Rows for the UI. Each listData state goes through searchListData, which may prepend the Add
    // row.
    val searchListData: LiveData<NetworkState<PaginateList<ListData>>> =
        listData.map { searchListData(it) }

    private fun triggerSearch(query: String?) {
        // A new query always starts from page 1. The map is replaced before the trigger fires, so
        // the request carries the new query.
        currentPage = 1
        searchQuery = query
        queryMap = updateSearchQuery(query)
        repoTrigger.value = RepoTrigger(queryMap, currentPage.toString())
    }

    private fun updateSearchQuery(searchQuery: String?): MutableMap<String, String> {
        // This copies the map rather than editing it. A null query is stored as an empty string,
        // so the key is still sent when the search is cleared.
        return queryMap.toMutableMap().apply { put(searchQueryKey.queryDefinition, searchQuery ?: "") }
    }

    private val addNewItemSelected = MutableLiveData<String?>()

    internal val addNewSelectableItem: LiveData<String?> = addNewItemSelected

    fun getAddNewSelectableItem(): LiveData<String?> {
        return addNewSelectableItem
    }

    override fun loadItems() {
        // A stored non-empty query is rerun instead of the plain load, so a reload keeps the
        // filter.
        searchQuery?.also {
            if (it.isNotEmpty()) {
                triggerSearch(it)
                return
            }
        }
        super.loadItems()
    }

    fun onAddItemSelected() {
        addNewItemSelected.value = searchQuery
    }

    fun search(query: String?) {
        // Passing the same query again, including null twice, sends no request.
        if (searchQuery != query) {
            triggerSearch(query)
        }
    }

    open fun searchListData(networkState: NetworkState<PaginateList<ListData>>): NetworkState<PaginateList<ListData>> {
        when (networkState) {
            is NetworkState.Success -> {
                // Only REPLACE states get the Add row; APPEND pages pass through as they came.
                val isReplace = networkState.data?.action == Action.REPLACE
                if (canAddNewItem && !searchQuery.isNullOrEmpty() && isReplace) {
                    // A None placeholder is added at the front so currentList gains one entry for
                    // the one row added in front. For example, three results become four entries:
                    // Add plus three.
                    currentList = mutableListOf<Selectable>().apply {
                        add(None())
                        addAll(currentList)
                    }
                    return NetworkState.Success(PaginateList(listOf(
                        ListViewHolder.FormModel(
                            key = "Add",
                            title = UiText.StringResource(R.string.fragment_universal_search_add, searchQuery ?: ""),
                            showDivider = false)
                    ) + (networkState.data?.list ?: listOf()), Action.REPLACE))
                }
            }
            else -> {}
        }

        // Loading, error and unmatched states are returned unchanged.
        return networkState
    }
}
