/*
 * Holds the SAML login screen state as a StateFlow and updates it from click, token, cancel and
 * reset events. A click stores the provider's resolved web-view settings. A later token either
 * sets the error flag or is saved to the session and network store before a CompleteLogin effect
 * goes out.
 */
package com.norletix.go_app.features.login.saml

import androidx.lifecycle.ViewModel
import app.auth.AuthSessionStore
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go.common.ui.viewmodels.EffectFlowViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject

class SAMLViewModel @Inject constructor(
    private val sessionService: SessionService,
    private val networkManager: AuthSessionStore,
    private val samlProviders: SAMLProviders
) : ViewModel(), SamlContract, ViewModelWithEffect<SamlContract.Effect> by EffectFlowViewModel() {
    /**
     * Preselects the provider whose id the session saved; an unknown or missing id leaves no
     * selection.
     */
    private val _state = MutableStateFlow(
        SamlContract.State(
            providers = samlProviders.providers,
            selectedProvider = sessionService.getSamlProviderId()?.let { id ->
                samlProviders.providers.firstOrNull { it.id == id }
            }
        )
    )

    override val state = _state.asStateFlow()

    override fun onEvent(event: SamlContract.Event) = when (event) {
        is SamlContract.Event.Clicked -> {
            val data = samlProviders.appAuthWebViewDataFromSamlProvider(
                provider = event.provider
            )

            _state.value = _state.value.copy(
                selectedProvider = event.provider,
                selectedProviderData = data
            )
        }
        is SamlContract.Event.VerifyAccessToken -> {
            // Saved before the token is checked, so a failed login still records the provider, and
            // a null selection clears it.
            sessionService.setSamlProviderId(_state.value.selectedProvider?.id)

            when (val accessToken = event.accessToken) {
                // A null token only raises the error flag. Selection and data stay, and Reset
                // clears the flag.
                null -> _state.value = _state.value.copy(
                    error = true
                )
                else -> completeSAML(accessToken)
            }
        }
        is SamlContract.Event.Reset -> {
            // Clears only the selection and the error flag; selectedProviderData from the last
            // click stays in state.
            _state.value = _state.value.copy(
                selectedProvider = null,
                error = false
            )
        }
        SamlContract.Event.Cancel -> {
            sessionService.setSamlProviderId(null)
            _state.value = _state.value.copy(
                selectedProvider = null
            )
        }
    }

    /**
     * The network store's bearer token is read back from the session after saving, and the login
     * effect is sent only after both are set.
     */
    private fun completeSAML(accessToken: String) {
        sessionService.setLoggedInWithSaml(true)
        sessionService.setAccessToken(accessToken)
        networkManager.setBearerToken(
            bearerToken = sessionService.getAccessToken().orEmpty()
        )
        sendEffect(SamlContract.Effect.CompleteLogin(accessToken = accessToken))
    }
}
