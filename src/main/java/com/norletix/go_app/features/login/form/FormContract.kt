/*
 * Describes the login form's screen contract as a UdfContract, made of a State snapshot, Events
 * sent in from the view and one-shot Effects sent back out. State holds a loading flag, the form,
 * the target server, an optional custom API URL, the errors shown and two feature switches.
 */
package com.norletix.go_app.features.login.form

import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.delegates.UdfContract
import com.norletix.go.common.ui.views.UiText

interface FormContract : UdfContract<FormContract.State, FormContract.Event, FormContract.Effect> {
    /**
     * serverInstance has no default, so every State must be built with one, while the other fields
     * start false, null or empty.
     */
    data class State(
        val isLoading: Boolean = false,
        val form: LoginForm = LoginForm(),
        val serverInstance: SessionService.ServerInstance,
        val customApiUrl: String? = null,
        val errors: List<UiText> = listOf(),
        val allowSignups: Boolean = false,
        val allowCustomUrls: Boolean = false
    )

    sealed class Event {
        data class UsernameInputChanged(val username: String) : Event()
        data class LoginWithUsername(
            val username: String,
            val password: String,
            val useDemo: Boolean = false,
            val useSignupCredentials: Boolean = false
        ) : Event()
        data class LoginToDemoAccount(val url: String) : Event()
        data object ToggleShowPassword : Event()
        data object StartLoginWithGoogle : Event()
        /**
         * The auth code is nullable, so handling this event must allow for a missing code.
         */
        data class CompleteLoginWithGoogle(val serverAuthCode: String?) : Event()
        data object Reset : Event()
    }

    sealed class Effect {
        /**
         * When no value is given, bypassAccountSelection is false.
         */
        data class CompleteLogin(val bypassAccountSelection: Boolean = false) : Effect()
        data class ChangeAppLanguage(val language: SessionService.Language) : Effect()
        /**
         * This shares its name with Event.StartLoginWithGoogle, and only the enclosing sealed
         * class tells the two apart.
         */
        data object StartLoginWithGoogle : Effect()
    }
}
