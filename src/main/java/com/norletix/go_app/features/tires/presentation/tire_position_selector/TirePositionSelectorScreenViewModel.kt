/*
 * Lets the user pick tire positions within one axle configuration and returns the chosen id set.
 * Construction reads the configuration id and the initial id list from the saved state, seeds the
 * state with those ids, then loads the axle configuration through the repository. onEvent rebuilds
 * the selected id set by copying the state. Back and Save leave through one-off effects, and Save
 * carries the set as it stands. Load problems are reported through log entries and toast effects,
 * not through the state.
 */
package com.norletix.go_app.features.tires.presentation.tire_position_selector

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.global.utils.coroutines.run
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go.common.ui.viewmodels.EffectFlowViewModel
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.api.FLResult
import com.norletix.go_app.features.tires.domain.repository.TireRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber
import javax.inject.Inject

class TirePositionSelectorScreenViewModel @Inject constructor(
    private val saveStateHandle: SavedStateHandle,
    private val tireRepository: TireRepository,
) : ViewModel(), TirePositionSelectorScreenContract,
    ViewModelWithEffect<TirePositionSelectorScreenContract.Effect> by EffectFlowViewModel() {

    /**
     * Both keys are read while the object is built, so a missing or null value fails construction
     * with IllegalStateException before any loading starts.
     */
    private val axleConfigId = saveStateHandle.get<Int?>("com.norletix.go_app.axle_configuration_id")
        ?: throw IllegalStateException("axleConfigId is null")

    private val selectedTirePositionIds = saveStateHandle.get<List<Int>?>("tire_position_ids")
        ?: throw IllegalStateException("selectedTirePositionIds is null")

    private val _state = MutableStateFlow(
        TirePositionSelectorScreenContract.State(
            selectedTirePositionIds = selectedTirePositionIds.toSet(),
        ),
    )
    override val state: StateFlow<TirePositionSelectorScreenContract.State> = _state

    /**
     * This block must stay below the property initializers, because Kotlin runs them in order and
     * loadData reads axleConfigId, which would otherwise not yet be set.
     */
    init {
        loadData()
    }

    override fun onEvent(event: TirePositionSelectorScreenContract.Event) {
        when (event) {
            is TirePositionSelectorScreenContract.Event.ToggleTirePositionSelection -> {
                if (state.value.isPositionSelected(event.position)) {
                    // filterNot drops the id, so one toggle clears the position.
                    _state.update { it.copy(selectedTirePositionIds = it.selectedTirePositionIds.filterNot { it == event.position.id }.toSet()) }
                } else {
                    // A position with a null id adds nothing. Unlike SelectAxle, this branch does
                    // not check whether a tire is fitted, so a single fitted position can still be
                    // selected.
                    _state.update { it.copy(selectedTirePositionIds = (listOfNotNull(event.position.id) + it.selectedTirePositionIds).toSet()) }
                }
            }

            is TirePositionSelectorScreenContract.Event.SelectAxle -> {
                _state.update {
                    // Only positions that have no tire are added; ids are kept once each. For
                    // example, selected {3} plus an axle with 3 and 5 empty and 4 fitted gives
                    // {3, 5}.
                    it.copy(selectedTirePositionIds = (event.axle.tirePositions.filter {
                        it.tire == null
                    }.mapNotNull { it.id } + it.selectedTirePositionIds).toSet())
                }
            }

            is TirePositionSelectorScreenContract.Event.UnSelectAxle -> {
                _state.update {
                    // This removes every position on the axle, including fitted ones.
                    it.copy(selectedTirePositionIds = it.selectedTirePositionIds.filter { it !in event.axle.tirePositions.mapNotNull { it.id } }.toSet())
                }
            }

            is TirePositionSelectorScreenContract.Event.BackClicked -> {
                // The state is left unchanged, and what going back means is decided by whoever
                // collects the effect.
                sendEffect(TirePositionSelectorScreenContract.Effect.GoBack)
            }

            is TirePositionSelectorScreenContract.Event.SaveClicked -> {
                // The set is sent exactly as selected, with no filtering against the loaded axle
                // configuration.
                sendEffect(
                    TirePositionSelectorScreenContract.Effect.Save(
                        state.value.selectedTirePositionIds,
                    ),
                )
            }
        }
    }

    private fun loadData() {
        viewModelScope.run {
            onStart {
                // isLoading is written directly here rather than through update, and the
                // onComplete block below sets it back to false.
                _state.value = _state.value.copy(isLoading = true)
            }

            work {
                // Only Success writes axleConfig. After Unauthorized or Error it keeps its initial
                // value from the state's constructor.
                when (val result = tireRepository.getAxleConfig(axleConfigId)) {
                    is FLResult.Success -> {
                        _state.update { it.copy(axleConfig = result.data) }
                    }

                    is FLResult.Unauthorized -> {
                        Timber.e("No permission to view axle config")
                        sendEffect(
                            TirePositionSelectorScreenContract.Effect.ShowToast(
                                UiText.StringResource(R.string.unauthorized_resource),
                            ),
                        )
                    }

                    is FLResult.Error -> {
                        // Unlike Unauthorized, which logs and shows a toast in its own branch,
                        // this branch throws the result's exception out of work.
                        throw result.exception
                    }
                }
            }

            onComplete {
                _state.value = _state.value.copy(isLoading = false)
            }

            // Logs the throwable and shows a generic load-failure toast. This block does not touch
            // isLoading.
            onError { throwable ->
                Timber.e(throwable)
                sendEffect(
                    TirePositionSelectorScreenContract.Effect.ShowToast(
                        UiText.StringResource(R.string.failed_to_load_axle_config),
                    ),
                )
            }
        }
    }
}
