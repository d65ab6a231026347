/*
 * Defines the signup flow's UDF types: a single State object, one event carrying credentials, and
 * an Effect class with no subclasses.
 */
package com.norletix.go_app.features.login.signup

import com.norletix.go.common.ui.delegates.UdfContract

interface SignupContract : UdfContract<SignupContract.State, SignupContract.Event, SignupContract.Effect> {

    data object State

    sealed class Event {
        data class SaveCredentials(val credentials: SignUpCredentials) : Event()
    }

    sealed class Effect
}
