/*
 * Declares the start screen contract: a state with defaults, one incoming event that can carry a
 * test payload, and three one-shot effects that StartActivity handles. The activity reads State
 * and Effect, and sends Event back to the view model.
 */
package com.norletix.go_app.features.start

import com.norletix.go.common.ui.delegates.UnidirectionalViewModel
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go.testing.buildtest.E2EPayload
import com.norletix.go_app.features.settings.user_settings.domain.model.Appearance

internal interface StartScreenContract :
    UnidirectionalViewModel<
        StartScreenContract.State,
        StartScreenContract.Event,
        >,
    ViewModelWithEffect<StartScreenContract.Effect> {
    data class State(
        val initializing: Boolean = true,
        val runningUITestFromCI: Boolean = false,
        val appearance: Appearance = Appearance.LIGHT,
    )

    sealed interface Event {
        /**
         * e2EPayload defaults to null, which is what StartActivity sends when no session extra is
         * read.
         */
        data class AppReady(val e2EPayload: E2EPayload? = null) : Event
    }

    sealed interface Effect {
        data object AppInitialized : Effect
        data object NavigateToLogin : Effect
        data object NavigateToHome : Effect
    }
}
