/*
 * Defines the events, state and effect exchanged between the SAML login screen and its view model.
 */
package com.norletix.go_app.features.login.saml

import com.norletix.go.appauthwebview.AppAuthWebViewData
import com.norletix.go.common.ui.delegates.UdfContract

interface SamlContract : UdfContract<SamlContract.State, SamlContract.Event, SamlContract.Effect> {
    sealed class Event {
        data class Clicked(val provider: SAMLProvider) : Event()
        /**
         * A null token means no token came back; the view model then only sets the error flag.
         */
        data class VerifyAccessToken(val accessToken: String?) : Event()
        data object Cancel : Event()
        data object Reset : Event()
    }

    data class State(
        val isLoading: Boolean = false,
        val providers: List<SAMLProvider> = emptyList(),
        val selectedProvider: SAMLProvider? = null,
        val selectedProviderData: AppAuthWebViewData? = null,
        val error: Boolean = false,
    )

    sealed class Effect {
        /**
         * Carries the token after it has been stored in the session.
         */
        data class CompleteLogin(val accessToken: String): Effect()
    }
}
