/*
 * Declares the state, event and effect types that a login flow uses as the three UdfContract type
 * parameters. State holds only app bar settings: a title, whether the bar is shown (default true)
 * and whether a back button is shown (default false).
 */
package com.norletix.go_app.features.login

import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.delegates.UdfContract
import com.norletix.go.common.ui.views.UiText

interface LoginContract : UdfContract<LoginContract.State, LoginContract.Event, LoginContract.Effect> {
    data class State(
        val appBarTitle: UiText,
        val showAppBar: Boolean = true,
        val showBackButton: Boolean = false
    )
    /**
     * UpdateScaffolding carries the same three fields as State. Each of the other three events has
     * an effect with the same name and payload.
     */
    sealed class Event {
        data class UpdateScaffolding(
            val appBarTitle: UiText,
            val showAppBar: Boolean = true,
            val showBackButton: Boolean = false
        ): Event()
        data class ChangeAppLanguage(val language: SessionService.Language): Event()
        data object StartLoginWithGoogle: Event()
        data class CompleteLogin(val bypassAccountSelection: Boolean = false): Event()
    }
    sealed class Effect {
        data class ChangeAppLanguage(val language: SessionService.Language): Effect()
        data object StartLoginWithGoogle: Effect()
        data class CompleteLogin(val bypassAccountSelection: Boolean = false): Effect()
    }
}
