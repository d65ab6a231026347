/*
 * Runs the labs settings screen. On creation it reads the lab flag keys, turns each boolean flag
 * into a UI model and reads the program switch from the session service, then publishes them
 * through a state flow. Navigation events emit one-shot effects, while feature and program events
 * write the change and mirror it into state.
 */
package com.norletix.go_app.features.settings.labs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.featureflag.types.BooleanFlag
import com.norletix.go.common.global.utils.coroutines.run
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go.common.ui.viewmodels.EffectFlowViewModel
import com.norletix.go_app.features.settings.labs.LabsContract.Effect
import com.norletix.go_app.features.settings.labs.LabsContract.Event
import com.norletix.go_app.features.settings.labs.LabsContract.State
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject

class LabsViewModel @Inject constructor(
  private val featureFlags: FeatureFlags,
  private val sessionService: SessionService,
) : ViewModel(),
  LabsContract,
  ViewModelWithEffect<Effect> by EffectFlowViewModel() {

  private val _state = MutableStateFlow(State(true))
  override val state: StateFlow<State> = _state.asStateFlow()

  init {
    load()
  }

  override fun onEvent(event: Event) {
    when (event) {
      is Event.NavigateUp -> sendEffect(Effect.NavigateUp)

      is Event.NavigateToAppFeedback -> sendEffect(Effect.NavigateToAppFeedback)

      is Event.UpdateFeature -> {
        viewModelScope.run {
          work {
            // Keys that are not a BooleanFlag skip the write. The state update still runs, but it
            // only changes the entry whose key matches, so an unknown key leaves the list as it
            // was.
            val flag = featureFlags.byKey(event.key) as? BooleanFlag
            flag?.setLabsEnabled(event.enabled)
            _state.update { s ->
              s.copy(features = s.features.map { if (it.key == event.key) it.copy(isEnabled = event.enabled) else it })
            }
          }
        }
      }

      is Event.ToggleProgram -> {
        viewModelScope.run {
          work {
            sessionService.setFlag(PROGRAM_SETTING_KEY, event.enabled)
            // Only switching the program off resets flags; switching it on keeps each feature's
            // current choice.
            if (!event.enabled) {
              featureFlags.labFlags.getValue().forEach { key ->
                val flag = featureFlags.byKey(key) as? BooleanFlag
                flag?.setLabsEnabled(true)
              }
              // Every listed feature is shown as enabled, matching the flags just reset above.
              _state.update { s -> s.copy(features = s.features.map { it.copy(isEnabled = true) }) }
            }
          }
          onComplete {
            // The switch value reaches state only in the completion step, after the stored flag
            // and any resets.
            _state.update { it.copy(programEnabled = event.enabled) }
          }
        }
      }

      is Event.NavigateToSprig -> sendEffect(Effect.NavigateToSprig)
    }
  }

  private fun load() {
    viewModelScope.run {
      work {
        val labFlagKeys = featureFlags.labFlags.getValue()
        // mapNotNull drops keys that are not boolean flags, so with three keys and one non-boolean
        // flag, two features are listed.
        val features = labFlagKeys.mapNotNull { key ->
          (featureFlags.byKey(key) as? BooleanFlag)?.toUiModel()
        }
        // Defaults to enabled when no value is stored yet.
        val programEnabled = sessionService.getFlag(PROGRAM_SETTING_KEY, true)
        _state.update { it.copy(programEnabled = programEnabled, features = features) }
      }
    }
  }

  companion object {
    /**
     * The same key is read in load and written by ToggleProgram, so both use one session entry.
     */
    private const val PROGRAM_SETTING_KEY = "labs_program_enabled"
  }
}
