/*
 * Drives the forgot-password screen by holding a ForgotPasswordContract.State in a StateFlow and
 * answering Request events with a call to UserUseCases to send reset instructions for the given
 * email. Each Request hands start, work and error blocks to the run helper on viewModelScope, and
 * each block writes a new state. The effect channel comes from EffectFlowViewModel by delegation
 * and is not used here.
 */
package com.norletix.go_app.features.login.forgotpassword

import javax.inject.Inject

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.global.utils.coroutines.run
import com.norletix.go.common.model.User
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go.common.ui.viewmodels.EffectFlowViewModel
import com.norletix.go.core.domain.usecase.user.UserUseCases
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ForgotPasswordViewModel @Inject constructor(
    private val userUseCases: UserUseCases,
) : ViewModel(), ForgotPasswordContract, ViewModelWithEffect<ForgotPasswordContract.Effect> by EffectFlowViewModel() {

    /**
     * Starts as Default with an empty email and no sending flag set.
     */
    private val _state: MutableStateFlow<ForgotPasswordContract.State> = MutableStateFlow(ForgotPasswordContract.State.Default(""))
    /**
     * Callers get a read-only view, so only this class can change the state.
     */
    override val state: StateFlow<ForgotPasswordContract.State>
        get() = _state.asStateFlow()

    override fun onEvent(event: ForgotPasswordContract.Event) {
        when (event) {
            is ForgotPasswordContract.Event.Request -> run(viewModelScope) {
                onStart {
                    // Keeps the typed email, so the form can still show it while the request is in
                    // flight.
                    _state.value = ForgotPasswordContract.State.Default(emailAddress = event.email, sending = true)
                }
                work {
                    val user = User(email = event.email)
                    val isEmailSent = userUseCases.sendPasswordResetInstructions(user)
                    // The boolean result picks the state: true leads to Sent, which carries no
                    // email, and false leads to Error, which keeps it for a retry.
                    if (isEmailSent) {
                        _state.value = ForgotPasswordContract.State.Sent
                    } else {
                        _state.value = ForgotPasswordContract.State.Error(emailAddress = event.email)
                    }
                }
                // The exception is dropped, so a failure ends in the same Error state as a false
                // result.
                onError { _ ->
                    _state.value = ForgotPasswordContract.State.Error(emailAddress = event.email)
                }
            }
        }
    }
}
