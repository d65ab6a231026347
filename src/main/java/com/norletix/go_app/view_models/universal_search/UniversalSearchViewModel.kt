/*
 * Turns search input into LiveData streams for the screen. A non-empty query goes through
 * searchTrigger to the repository, wrapped by makeSafeApiRequest. An empty query emits a one-shot
 * reset instead. A submitted query is also posted on addToSearchHistory for an observer to store.
 * History comes back through loadSearchHistory and is rebuilt into list rows, while clearing is
 * only signalled as an event.
 */
package com.norletix.go_app.view_models.universal_search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.norletix.go.common.session.tracker.AnalyticsService
import com.norletix.go_app.R
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.Text
import com.norletix.go_app.models.search_result.SearchResult
import com.norletix.go_app.repositories.universal_search.UniversalSearchRepository
import com.norletix.go_app.views.dialog.search.SearchViewHolder
import com.norletix.go_app.views.list.ButtonSectionHeaderViewHolder
import com.norletix.go_app.views.list.form.ListData
import javax.inject.Inject

class UniversalSearchViewModel @Inject constructor(
    private val analyticsService: AnalyticsService,
    universalSearchRepository: UniversalSearchRepository,
) : ViewModel() {

    /**
     * Holds only the latest submitted query; the history itself is kept by whoever observes this.
     */
    private val _addToSearchHistory = MutableLiveData<String>()
    val addToSearchHistory: LiveData<String> = _addToSearchHistory

    private fun addToSearchHistory(searchText: String) {
        _addToSearchHistory.value = searchText
    }

    private val _clearSearchHistory = MutableLiveData<SingularEvent<Unit>>()
    val clearSearchHistory: LiveData<SingularEvent<Unit>> = _clearSearchHistory

    /**
     * Nullable so loadSearchHistory can pass on a missing set unchanged.
     */
    private val refreshSearchHistory = MutableLiveData<Set<String>?>()
    val searchHistory: LiveData<List<ListData>> = refreshSearchHistory.switchMap {
        // A null set (no history read yet) is shown as an empty one.
        MutableLiveData(buildUIModels(it ?: emptySet()))
    }

    private val _resetSearch = MutableLiveData<SingularEvent<Unit>>()
    val resetSearch: LiveData<SingularEvent<Unit>> = _resetSearch

    private val searchTrigger = MutableLiveData<String>()

    /**
     * switchMap drops the previous request's LiveData when a new query arrives, so only the newest
     * query's results reach observers.
     */
    val searchResults: LiveData<NetworkState<List<SearchResult>>> =
        searchTrigger.switchMap {
            makeSafeApiRequest {
                universalSearchRepository.search(it)
            }
        }

    /**
     * Empty history gives an empty list. Otherwise it gives a header with a clear button, then one
     * row per entry in the set's iteration order. For example, three entries give four models, and
     * only the first two rows have dividers.
     */
    private fun buildUIModels(searchHistory: Set<String>): List<ListData> {
        val models: MutableList<ListData> = mutableListOf()

        if (searchHistory.isNotEmpty()) {
            models.add(
                ButtonSectionHeaderViewHolder.Model(
                    title = Text(Text.Action.RESOURCE_FIRST, R.string.fragment_search_recent_searches),
                    buttonText = Text(Text.Action.RESOURCE_FIRST, R.string.clear_plain_text)
                ),
            )

            // The last entry is shown without a divider
            searchHistory.forEachIndexed { index, string ->
                models.add(
                    SearchViewHolder.Model(text = string, showDivider = index != searchHistory.size - 1),
                )
            }
        }

        return models
    }

    fun clearSearchHistory() {
        _clearSearchHistory.value = SingularEvent(Unit)
    }

    fun loadSearchHistory(searchHistory: Set<String>?) {
        refreshSearchHistory.value = searchHistory
    }

    fun search(queryText: String) {
        // Tracking runs before the emptiness check, so empty queries are tracked as well.
        analyticsService.track("Searched", mapOf("searchTerm" to queryText))

        // An empty query never reaches the repository; observers get a reset event instead.
        if (queryText.isNotEmpty()) {
            searchTrigger.value = queryText
        } else {
            _resetSearch.value = SingularEvent(Unit)
        }
    }

    fun submitSearch(queryText: String) {
        search(queryText)
        // Runs for empty text too, so an empty string is also posted to addToSearchHistory.
        addToSearchHistory(queryText)
    }
}
