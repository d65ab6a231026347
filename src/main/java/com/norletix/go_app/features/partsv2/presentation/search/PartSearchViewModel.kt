/*
 * Keeps the part search state and loads paged parts for its query. init loads once with the empty
 * query. Each search event with a changed query stores that query, then calls a 500 ms debounced
 * wrapper around getParts. getParts builds params from the stored query and replaces items with a
 * new cached flow.
 */
package com.norletix.go_app.features.partsv2.presentation.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.map
import com.norletix.go_app.features.partsv2.data.mapper.toUiState
import com.norletix.go_app.features.partsv2.domain.use_case.PartsUseCases
import com.norletix.go_app.util.debounce
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PartSearchViewModel @Inject constructor(
    private val partsUseCases: PartsUseCases
) : ViewModel() {
    private val _partSearchState = MutableStateFlow(value = PartSearchState())
    val partSearchState: StateFlow<PartSearchState> = _partSearchState.asStateFlow()

    private val debouncedReload: () -> Unit = debounce(
        delayMillis = 500,
        coroutineScope = viewModelScope,
        destinationFunction = { getParts() }
    )
    init {
        getParts()
    }

    fun onEvent(event: PartSearchEvents) {
        when (event) {
            is PartSearchEvents.Search -> onSearchUpdated(event.query)
        }
    }

    private fun getParts() {
        viewModelScope.launch {
            _partSearchState.update {
                // queryParams is read from the state inside update, so the request uses the latest
                // stored query; cachedIn keeps loaded pages across collectors within
                // viewModelScope.
                it.copy(
                    items = partsUseCases.getParts(params = it.queryParams())
                        .map { value ->
                            value.map { item -> item.toUiState() }
                        }
                        .cachedIn(scope = viewModelScope)
                )
            }
        }
    }

    private fun onSearchUpdated(search: String) {
        // A repeat of the current query returns early, so no extra reload is scheduled.
        if (_partSearchState.value.query == search) {
            return
        }
        viewModelScope.launch {
            _partSearchState.update { it.copy(query = search) }
            debouncedReload()
        }
    }

}
