/*
 * Holds the appearance picker's state and turns screen events into one-shot effects. The state
 * starts with every Appearance constant as the list and the session's stored appearance as the
 * selection. Selecting a value only rewrites the local selection, and no choice leaves this class
 * until Done sends SetAppearance.
 */
package com.norletix.go_app.features.settings.user_settings.presentation.appearance

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import androidx.lifecycle.ViewModel

import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go.common.ui.viewmodels.EffectFlowViewModel
import com.norletix.go_app.features.settings.user_settings.domain.model.Appearance
import com.norletix.go_app.features.settings.user_settings.presentation.appearance.AppearanceScreenContract.Effect
import com.norletix.go_app.features.settings.user_settings.presentation.appearance.AppearanceScreenContract.Event
import javax.inject.Inject

class AppearanceViewModel @Inject constructor(sessionService: SessionService) :
    ViewModel(), AppearanceScreenContract,
    ViewModelWithEffect<AppearanceScreenContract.Effect> by EffectFlowViewModel() {
    private val _state = MutableStateFlow(
        AppearanceScreenContract.State().copy(
            list = Appearance.entries.toList(),
            selected = Appearance.valueOf(sessionService.appearance),
        ),
    )
    override val state: StateFlow<AppearanceScreenContract.State> = _state.asStateFlow()

    override fun onEvent(event: AppearanceScreenContract.Event) {
        when (event) {
            is Event.OnAppearanceSelected -> {
                _state.value = _state.value.copy(selected = event.appearance)
            }

            Event.Done -> {
                // The selection is read at the moment Done arrives, so choices made later are only
                // sent when Done fires again.
                sendEffect(Effect.SetAppearance(_state.value.selected))
            }

            Event.NavigateBack -> {
                sendEffect(Effect.NavigateBack)
            }
        }
    }
}
