/*
 * Runs a paged search: each query passed to search() is mapped to one repository search, and the
 * listing it returns feeds the paged items and network state through switchMap, so observers
 * always follow the newest query. Search history is not stored here. loadSearchHistory turns a
 * given set of strings into list rows, and the add, clear and reset calls only emit values for the
 * host to act on. A null or empty query emits a reset event and runs no search.
 */
package com.norletix.go_app.views.dialog.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import com.norletix.go_app.R
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.RemotePagedListing
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.Text
import com.norletix.go_app.repositories.SearchableRepository
import com.norletix.go_app.views.list.ButtonSectionHeaderViewHolder
import com.norletix.go_app.views.list.form.ListData

abstract class SearchViewModel<T : Any>(private val vehicleId: Int?) : ViewModel() {

    abstract val searchableRepository: SearchableRepository<T>

    private val searchQuery = MutableLiveData<String>()

    /**
     * Runs once for each new query value, calling the repository with the fixed vehicleId. The
     * listing it returns replaces the previous one for both switchMaps below.
     */
    private val repoResult: LiveData<RemotePagedListing<T>> = searchQuery.map {
        searchableRepository.search(it, vehicleId)
    }

    /**
     * switchMap detaches from the old listing's paged list, so pages from an earlier query stop
     * reaching observers once a new query is set.
     */
    internal val searchableItems: LiveData<PagedList<T>> = repoResult.switchMap {
        it.pagedList
    }

    internal val networkState: LiveData<NetworkState<T>> = repoResult.switchMap {
        it.networkState
    }

    private val refreshSearchHistory = MutableLiveData<Set<String>>()
    /**
     * Rebuilds every row each time a set is loaded and wraps the result in a new LiveData holding
     * those rows.
     */
    private val searchHistoryUIModels: LiveData<List<ListData>> = this.refreshSearchHistory.switchMap {
        MutableLiveData(buildUIModels(it))
    }

    private val _addToSearchHistory = MutableLiveData<String>()
    val addToSearchHistory: LiveData<String>
        get() = _addToSearchHistory

    private val _clearSearchHistory = MutableLiveData<SingularEvent<Unit>>()
    val clearSearchHistory: LiveData<SingularEvent<Unit>>
        get() = _clearSearchHistory

    private val _resetSearch = MutableLiveData<SingularEvent<Unit>>()
    val resetSearch: LiveData<SingularEvent<Unit>>
        get() = _resetSearch

    fun getNetworkState(): LiveData<NetworkState<T>> {
        return networkState
    }

    fun getSearchHistory(): LiveData<List<ListData>> {
        return searchHistoryUIModels
    }

    fun getSearchableItems(): LiveData<PagedList<T>> {
        return searchableItems
    }

    fun loadSearchHistory(searchHistory: Set<String>) {
        refreshSearchHistory.setValue(searchHistory)
    }

    /**
     * For null or "", searchQuery keeps its last value, so the previous listing stays attached and
     * the host must clear the screen on the reset event.
     */
    fun search(query: String?) {
        if (query.isNullOrEmpty()) {
            _resetSearch.value = SingularEvent(Unit)
            return
        }

        // Update the search query and the networkState
        searchQuery.value = query
    }

    fun addToSearchHistory(searchText: String) {
        _addToSearchHistory.value = searchText
    }

    private fun buildUIModels(searchHistory: Set<String>): List<ListData> {
        val searchDataList = mutableListOf<ListData>()
        // An empty set yields an empty list, with no header and no Clear action.
        if (searchHistory.isNotEmpty()) {
            searchDataList.add(
                ButtonSectionHeaderViewHolder.Model(
                    Text(
                        Text.Action.RESOURCE_FIRST,
                        R.string.fragment_search_recent_searches
                    ),
                    Text(
                        Text.Action.RESOURCE_FIRST,
                        R.string.clear_plain_text
                    )
                )
            )
            // The second argument is true for every row except the last. With three entries,
            // indexes 0 and 1 get true and index 2 gets false.
            searchHistory.forEachIndexed { index, searchText ->
                searchDataList.add(SearchViewHolder.Model(searchText, index != searchHistory.size - 1))
            }
        }
        return searchDataList
    }

    fun clearSearchHistory() {
        _clearSearchHistory.value = SingularEvent(Unit)
    }
}
