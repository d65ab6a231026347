/*
 * Drives the tire model selector. It loads paged tire parts from PartRepository when created,
 * holds screen state in a MutableStateFlow, and turns each event into a state update or an effect.
 * Typing reloads only through the debounced runner, and closing either leaves search mode with an
 * unfiltered reload or dismisses the screen.
 */
package com.norletix.go_app.features.tires.presentation.tire_model_selector

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn

import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go.common.ui.viewmodels.EffectFlowViewModel
import com.norletix.go_app.repositories.part.PartRepository
import com.norletix.go_app.util.debounce
import javax.inject.Inject

class TireModelSelectorScreenViewModel @Inject constructor(
    private val partRepository: PartRepository,
) : ViewModel(),
    TireModelSelectorScreenContract,
    ViewModelWithEffect<TireModelSelectorScreenContract.Effect> by EffectFlowViewModel() {

    private val _state = MutableStateFlow(TireModelSelectorScreenContract.State())
    override val state: StateFlow<TireModelSelectorScreenContract.State> =
        _state

    // Reloads with the current query once typing has paused.
    private val debounceSearchFilter = debounce(500L, viewModelScope) {
        // The query is read when the delay ends, so the latest text is used. It is passed as a
        // string even when empty, so the text filter key is still added.
        loadData(_state.value.query)
    }

    init {
        loadData()
    }

    override fun onEvent(event: TireModelSelectorScreenContract.Event) {
        when (event) {
            is TireModelSelectorScreenContract.Event.CloseClicked -> {
                // The first close only leaves search mode, clearing the query and reloading with
                // no text filter. A close with search hidden dismisses the screen.
                if (state.value.showSearch) {
                    _state.update { it.copy(showSearch = false, query = "") }
                    loadData()
                } else {
                    sendEffect(TireModelSelectorScreenContract.Effect.Dismiss)
                }
            }
            is TireModelSelectorScreenContract.Event.ShowSearchBar -> {
                _state.update { it.copy(showSearch = true) }
            }
            is TireModelSelectorScreenContract.Event.UpdateQuery -> {
                _state.update { it.copy(query = event.query) }
                debounceSearchFilter()
            }
            is TireModelSelectorScreenContract.Event.SelectTireModel -> {
                sendEffect(TireModelSelectorScreenContract.Effect.SelectTireModelResult(part = event.part))
            }
        }
    }

    /**
     * Each call replaces state.models with a new paged flow, so the UI must collect the latest
     * one. A null query, as on init and close, means no text filter.
     */
    private fun loadData(query: String? = null) {
        _state.update {
            // Restrict to tire parts and, when given, match the search text.
            val headers = buildMap {
                put("q[part_category_tire_category_eq]", "true")
                if (query != null) {
                    put(
                        "q[description_or_part_manufacturer_name_or_part_category_name_or_number_or_manufacturer_part_number_cont]",
                        query
                    )
                }
            }

            // cachedIn keeps loaded pages in viewModelScope, so collecting the flow again after
            // the UI is recreated does not fetch them again.
            val models = partRepository
                .queryPartPaged(headers)
                .cachedIn(viewModelScope)

            it.copy(models = models)
        }
    }
}
