/*
 * Defines the state, incoming events and one-off effects for a screen that picks an axle
 * configuration template, via a contract extending UnidirectionalViewModel and
 * ViewModelWithEffect. State holds one paged flow of templates plus the search query, and two
 * derived flows split that source into non-trailer and trailer templates matching the query.
 * Events carry user actions in, while effects carry out a chosen result, toasts or dismissal.
 */
package com.norletix.go_app.features.tires.presentation.axle_config_selector

import androidx.paging.PagingData
import androidx.paging.filter
import com.norletix.go.common.ui.delegates.UnidirectionalViewModel
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.features.tires.domain.model.AxleConfigTemplate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

interface AxleConfigurationSelectorScreenContract :
    UnidirectionalViewModel<
        AxleConfigurationSelectorScreenContract.State,
        AxleConfigurationSelectorScreenContract.Event,
        >,
    ViewModelWithEffect<AxleConfigurationSelectorScreenContract.Effect> {

    data class State(
        val isLoading: Boolean = false,
        val configs: Flow<PagingData<AxleConfigTemplate>> = emptyFlow(),
        val query: String = "",
        val showSearch: Boolean = false,
        val selectAxleCountIfRequired: Boolean = true,
        val showSelectAxleCountScreen: Boolean = false,
        val selectedAxleConfigTemplate: AxleConfigTemplate? = null,
        val preferences: List<Preference<String>> = listOf(),
    ) {
        /**
         * Both derived flows are built once when a State is constructed, so a new query reaches
         * them only through a new instance, such as copy(query = "6x").
         */
        val configsToDisplay: Flow<PagingData<AxleConfigTemplate>> = configs.map { pagingData ->
            pagingData.filter { getConfigs(query)(it) }
        }

        val trailerConfigsToDisplay: Flow<PagingData<AxleConfigTemplate>> = configs.map { pagingData ->
            pagingData.filter { getConfigs(query, isTrailer = true)(it) }
        }

        /**
         * A template passes when its isTrailer equals the argument and its name contains the query
         * ignoring case; an empty query matches every name, leaving only the trailer check.
         */
        fun getConfigs(query: String, isTrailer: Boolean = false): (AxleConfigTemplate) -> Boolean = { template ->
            template.isTrailer == isTrailer
                    && template.name.contains(query, ignoreCase = true)
        }
    }

    sealed class Event {
        data class SelectVehicleAxleConfig(
            val config: AxleConfigTemplate? = null,
            val axleCount: Int? = null
        ) : Event()

        data object CloseClicked : Event()
        data object ShowSearchBar : Event()
        data object ShowSelectAxleConfigScreen : Event()

        data class UpdateQuery(val query: String) : Event()
    }

    sealed class Effect {
        data class ShowToast(val text: UiText) : Effect()

        /**
         * Unlike the event, config is non-null here, so a result is emitted only with a concrete
         * template.
         */
        data class SetVehicleAxleConfigResult(
            val config: AxleConfigTemplate,
            val axleCount: Int? = null
        ) : Effect()

        data object Dismiss : Effect()
    }
}
