/*
 * Defines the tire model selector screen's contract. The view model exposes State and takes Event
 * through UnidirectionalViewModel, and emits one-off Effect values through ViewModelWithEffect.
 * Events carry user actions in, and effects carry a chosen Part or a dismissal out.
 */
package com.norletix.go_app.features.tires.presentation.tire_model_selector

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

import androidx.paging.PagingData

import com.norletix.go.common.ui.delegates.UnidirectionalViewModel
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go_app.models.part.Part

interface TireModelSelectorScreenContract :
    UnidirectionalViewModel<TireModelSelectorScreenContract.State, TireModelSelectorScreenContract.Event>,
    ViewModelWithEffect<TireModelSelectorScreenContract.Effect> {

    data class State(
        val isLoading: Boolean = false,
        val showSearch: Boolean = false,
        val query: String = "",
        val models: Flow<PagingData<Part>> = emptyFlow(),
    )

    sealed class Event {
        data class SelectTireModel(val part: Part) : Event()
        data class UpdateQuery(val query: String) : Event()
        data object ShowSearchBar : Event()
        data object CloseClicked : Event()
    }

    sealed class Effect {
        data class SelectTireModelResult(val part: Part) : Effect()
        data object Dismiss : Effect()
    }
}
