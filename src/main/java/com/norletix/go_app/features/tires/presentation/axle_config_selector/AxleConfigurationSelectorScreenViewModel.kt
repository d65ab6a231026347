/*
 * Drives an axle-configuration picker by keeping screen state in a StateFlow, turning UI events
 * into state changes or one-shot effects, and exposing a paged list of axle configuration
 * templates. State starts from a saved-state flag and the account's preferences, and init builds
 * the paged flow once. Selecting a template either opens an axle-count step, when the template
 * needs one and the flag allows it, or emits a result effect. A later selection with no template
 * reuses the template stored when that step opened.
 */
package com.norletix.go_app.features.tires.presentation.axle_config_selector

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go.common.ui.viewmodels.EffectFlowViewModel
import com.norletix.go_app.core.arch.paging.DefaultPagingSourceV2
import com.norletix.go_app.features.tires.domain.repository.TireRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject

class AxleConfigurationSelectorScreenViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val tireRepository: TireRepository,
    sessionService: SessionService,
) : AxleConfigurationSelectorScreenContract,
    ViewModel(),
    ViewModelWithEffect<AxleConfigurationSelectorScreenContract.Effect> by EffectFlowViewModel() {

    /**
     * selectAxleCountIfRequired defaults to true when the saved-state key is absent, so the
     * axle-count step is offered unless the caller passes false.
     */
    private val _state = MutableStateFlow(
        AxleConfigurationSelectorScreenContract.State(
            selectAxleCountIfRequired = savedStateHandle
                .get<Boolean>("com.norletix.go_app.select_axle_count_if_required")
                ?: true,
            preferences = sessionService.account.getPreferences(),
        ),
    )

    override val state: StateFlow<AxleConfigurationSelectorScreenContract.State> =
        _state.asStateFlow()

    override fun onEvent(event: AxleConfigurationSelectorScreenContract.Event) {
        when (event) {
            is AxleConfigurationSelectorScreenContract.Event.CloseClicked -> {
                // Close acts in two stages. With search open it clears the query and hides search,
                // and only a second close sends Dismiss.
                if (!_state.value.showSearch) {
                    sendEffect(AxleConfigurationSelectorScreenContract.Effect.Dismiss)
                } else {
                    _state.update {
                        it.copy(
                            query = "",
                            showSearch = false,
                        )
                    }
                }
            }

            is AxleConfigurationSelectorScreenContract.Event.SelectVehicleAxleConfig -> {
                // Check if an Axle Count is needed
                if (state.value.selectAxleCountIfRequired && event.config?.axlesCountRequired == true) {
                    // The template is stored so the axle-count step can return it later. Query and
                    // search are reset so that the list is no longer filtered behind that step.
                    _state.update {
                        it.copy(
                            query = "",
                            showSearch = false,
                            showSelectAxleCountScreen = true,
                            selectedAxleConfigTemplate = event.config,
                        )
                    }
                } else {
                    // A non-null config is returned straight away with the event's axle count. For
                    // example, a template needing no count yields one result effect and no state
                    // change.
                    event.config?.let {
                        sendEffect(
                            AxleConfigurationSelectorScreenContract.Effect.SetVehicleAxleConfigResult(
                                config = it,
                                axleCount = event.axleCount,
                            ),
                        )
                    }

                    // A null config means the axle-count step answered, so the stored template is
                    // sent with the chosen count. If no template is stored, nothing is emitted.
                    if (event.config == null) state.value.selectedAxleConfigTemplate?.let {
                        sendEffect(
                            AxleConfigurationSelectorScreenContract.Effect.SetVehicleAxleConfigResult(
                                config = it,
                                axleCount = event.axleCount,
                            ),
                        )
                    }
                }
            }

            is AxleConfigurationSelectorScreenContract.Event.UpdateQuery -> {
                _state.update {
                    it.copy(query = event.query)
                }
            }

            is AxleConfigurationSelectorScreenContract.Event.ShowSearchBar -> {
                _state.update {
                    it.copy(showSearch = true)
                }
            }

            is AxleConfigurationSelectorScreenContract.Event.ShowSelectAxleConfigScreen -> {
                // Hides only the axle-count step. selectedAxleConfigTemplate stays set, so a later
                // null-config selection can still use it.
                _state.update {
                    it.copy(showSelectAxleCountScreen = false)
                }
            }
        }
    }

    /**
     * Initializers run in textual order, so _state already exists when loadData updates it here.
     */
    init {
        loadData()
    }

    private fun loadData() {
        // The pager is built once and cachedIn(viewModelScope), so collectors share loaded pages
        // for the ViewModel's lifetime. Each paging source it creates calls the repository with
        // the query and page number it receives, the page passed as a string, ten items per page.
        _state.update {
            it.copy(
                configs = Pager(
                    config = PagingConfig(pageSize = 10),
                    pagingSourceFactory = {
                        DefaultPagingSourceV2 { query, page ->
                            tireRepository.getAxleConfigTemplates(query, page.toString())
                        }
                    },
                ).flow.cachedIn(viewModelScope),
            )
        }
    }
}
