/*
 * Defines the state, event and effect types plugged into UdfContract for forgot-password: a
 * Request event carries an email, and state is Default, Sent or Error.
 */
package com.norletix.go_app.features.login.forgotpassword

import com.norletix.go.common.ui.delegates.UdfContract

interface ForgotPasswordContract : UdfContract<ForgotPasswordContract.State, ForgotPasswordContract.Event, ForgotPasswordContract.Effect> {
    sealed class State {
        /**
         * sending defaults to false, so Default(email) starts out not sending.
         */
        data class Default(val emailAddress: String, val sending: Boolean = false) : State()
        data object Sent : State()
        data class Error(val emailAddress: String) : State()
    }

    sealed class Event {
        data class Request(val email: String) : Event()
    }

    sealed class Effect
}
