/*
 * Turns UI events for the pay feature alert screen into state updates and one-shot effects. The
 * starting state takes the session account and the terms URL from remote config. Click events map
 * straight to effects and SetCard stores a card. ActivateCard calls the repository to accept
 * terms, swaps in the returned card, tracks progress and reports failure as a toast.
 */
package com.norletix.go_app.view_models.norletix_pay.feature_alert

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.global.repository.RemoteConfigRepository
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.viewmodels.EffectFlowViewModel
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.repositories.norletix_pay.PayAsYouGoRepository
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import javax.inject.Inject

class NorletixPayFeatureAlertViewModel @Inject constructor(
    private val payAsYouGoRepository: PayAsYouGoRepository,
    sessionService: SessionService,
    remoteConfigRepository: RemoteConfigRepository,
) : ViewModel(), NorletixPayFeatureAlertContract {
    /**
     * sendEffect and effect both forward to this helper, so the screen collects effects from a
     * single stream.
     */
    private val effectFlowViewModel = EffectFlowViewModel<NorletixPayFeatureAlertContract.Effect>()
    private val _state = MutableStateFlow(
        NorletixPayFeatureAlertContract.State(
            account = sessionService.account,
            termsUrl = remoteConfigRepository.urls.stripeTermsAndConditionsUrl
        )
    )
    override val state: StateFlow<NorletixPayFeatureAlertContract.State> = _state

    override fun sendEffect(effect: NorletixPayFeatureAlertContract.Effect) {
        effectFlowViewModel.sendEffect(effect)
    }

    override val effect: SharedFlow<NorletixPayFeatureAlertContract.Effect>
        get() = effectFlowViewModel.effect

    override fun onEvent(event: NorletixPayFeatureAlertContract.Event) {
        when (event) {
            is NorletixPayFeatureAlertContract.Event.AddToGooglePayClicked -> {
                sendEffect(NorletixPayFeatureAlertContract.Effect.AddToGooglePay)
            }

            is NorletixPayFeatureAlertContract.Event.DismissClicked -> {
                sendEffect(NorletixPayFeatureAlertContract.Effect.Dismiss)
            }

            is NorletixPayFeatureAlertContract.Event.SetCard -> {
                // Only the first card is kept: once a card is in state, later SetCard events are
                // ignored, though ActivateCard can still replace it.
                if (state.value.card == null) {
                    _state.update { it.copy(card = event.card) }
                }
            }

            is NorletixPayFeatureAlertContract.Event.ActivateCard -> {
                // Each ActivateCard launches its own flow in viewModelScope, so the flow is
                // cancelled with the view model. activationInProgress turns true on start and back
                // to false on completion, whether acceptTerms returns or throws.
                flow<Unit> {
                    val card = payAsYouGoRepository.acceptTerms(event.card.id)
                    _state.update { it.copy(card = card) }
                    // The terms sheet is dismissed only after the returned card is in state, and
                    // not at all on failure.
                    sendEffect(NorletixPayFeatureAlertContract.Effect.DismissTermsSheet)
                }
                    .onStart { _state.update { it.copy(activationInProgress = true) } }
                    .onCompletion { _state.update { it.copy(activationInProgress = false) } }
                    .catch {
                        // A failed acceptance leaves the card unchanged and only shows a toast.
                        // The exception is caught here, so it does not reach viewModelScope.
                        sendEffect(
                            NorletixPayFeatureAlertContract.Effect.ShowToast(
                                UiText.StringResource(
                                    R.string.failed_to_accept_terms
                                )
                            )
                        )
                    }
                    .launchIn(viewModelScope)
            }
        }
    }
}
