/*
 * Hilt-injected view model that carries login navigation events: starting Google sign-in, starting
 * SAML sign-in with a chosen provider, and completing login. Emission and observation are both
 * delegated to an internal EventFlowViewModel, so callers post through sendEvent and collect from
 * events.
 */
package com.norletix.go_app.features.login

import androidx.lifecycle.ViewModel
import com.norletix.go_app.delegate.EventFlowEmitter
import com.norletix.go_app.features.login.saml.SAMLProvider
import com.norletix.go_app.view_models.EventFlowViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharedFlow

@HiltViewModel
class LoginNavViewModel @Inject constructor() :
    ViewModel(),
    EventFlowEmitter<LoginNavViewModel.LoginNavEvent> {

    sealed class LoginNavEvent {
        object StartLoginWithGoogle : LoginNavEvent()
        data class StartSAMLLogin(val provider: SAMLProvider) : LoginNavEvent()
        object CompleteLogin : LoginNavEvent()
    }

    /**
     * A single owned instance, so events and sendEvent always refer to the same underlying flow.
     */
    private val eventFlowViewModel: EventFlowViewModel<LoginNavEvent> = EventFlowViewModel()

    override val events: SharedFlow<LoginNavEvent>
        get() = eventFlowViewModel.events

    override fun sendEvent(event: LoginNavEvent) {
        eventFlowViewModel.sendEvent(event)
    }
}
