/*
 * Receives signup events and writes the reported email and password into the auth settings store;
 * state is a single constant object, and effects come from the delegated EffectFlowViewModel.
 */
package com.norletix.go_app.features.login.signup

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import androidx.lifecycle.ViewModel

import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go.common.ui.viewmodels.EffectFlowViewModel

import settings.AuthSettingsStore
import javax.inject.Inject

class SignupViewModel @Inject constructor(
    private val settings: AuthSettingsStore,
) : ViewModel(), SignupContract, ViewModelWithEffect<SignupContract.Effect> by EffectFlowViewModel() {
    private val _state: MutableStateFlow<SignupContract.State> = MutableStateFlow(SignupContract.State)
    /**
     * A read-only view of _state, which this class never reassigns.
     */
    override val state: StateFlow<SignupContract.State>
        get() = _state.asStateFlow()

    override fun onEvent(event: SignupContract.Event) {
        when (event) {
            is SignupContract.Event.SaveCredentials -> {
                // Each SaveCredentials overwrites both stored entries; these keys match the EMAIL
                // and PASSWORD constants.
                settings.putString("email", event.credentials.email)
                settings.putString("password", event.credentials.password)
            }
        }
    }
}
