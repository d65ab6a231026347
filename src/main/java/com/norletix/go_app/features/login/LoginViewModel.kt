/*
 * Holds the login screen's scaffolding state (app bar title, app bar and back button visibility)
 * and turns UI events into one-off effects through the delegated EffectFlowViewModel. Of the
 * events handled, only UpdateScaffolding changes state; the others are forwarded as effects. On
 * creation it looks up the app language in the background and emits it as a ChangeAppLanguage
 * effect.
 */
package com.norletix.go_app.features.login

import com.norletix.go.common.session.language.GetAppLanguage
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go.common.ui.viewmodels.EffectFlowViewModel
import com.norletix.go.common.ui.views.UiText
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import javax.inject.Inject

class LoginViewModel @Inject constructor(
    private val getAppLanguage: GetAppLanguage
) : ViewModel(), LoginContract, ViewModelWithEffect<LoginContract.Effect> by EffectFlowViewModel() {

    /**
     * The empty dynamic title gives the state a value before the first UpdateScaffolding event
     * arrives.
     */
    private val _state = MutableStateFlow(
        LoginContract.State(
            appBarTitle = UiText.DynamicString("")
        )
    )
    /**
     * Callers only get a read-only view, so state changes go through onEvent.
     */
    override val state: StateFlow<LoginContract.State>
        get() = _state.asStateFlow()

    /**
     * The language lookup starts as soon as the view model exists and is cancelled with viewModelScope when
     * it is cleared.
     */
    init {
        changeAppLanguage()
    }

    override fun onEvent(event: LoginContract.Event) {
        when (event) {
            is LoginContract.Event.UpdateScaffolding -> {
                // copy replaces just these three fields and keeps every other field of the current
                // State.
                _state.value = _state.value.copy(
                    appBarTitle = event.appBarTitle,
                    showAppBar = event.showAppBar,
                    showBackButton = event.showBackButton
                )
            }
            is LoginContract.Event.ChangeAppLanguage -> {
                // This is the same effect type the startup lookup sends, so both paths produce the
                // same effect.
                sendEffect(LoginContract.Effect.ChangeAppLanguage(event.language))
            }
            LoginContract.Event.StartLoginWithGoogle -> {
                this.sendEffect(LoginContract.Effect.StartLoginWithGoogle)
            }
            is LoginContract.Event.CompleteLogin -> {
                // bypassAccountSelection is passed through unchanged.
                this.sendEffect(LoginContract.Effect.CompleteLogin(event.bypassAccountSelection))
            }
        }
    }

    private fun changeAppLanguage() {
        (viewModelScope + Dispatchers.Default).launch {
            sendEffect(LoginContract.Effect.ChangeAppLanguage(getAppLanguage()))
        }
    }
}
