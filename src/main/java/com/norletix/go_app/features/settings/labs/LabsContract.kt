/*
 * Declares the labs settings screen's state, its incoming events and its one-off effects, which
 * are bound together as the type arguments of UdfContract; the three navigation events have
 * effects of the same names.
 */
package com.norletix.go_app.features.settings.labs

import com.norletix.go.common.ui.delegates.UdfContract

interface LabsContract : UdfContract<LabsContract.State, LabsContract.Event, LabsContract.Effect> {
    sealed class Event {
        data object NavigateUp : Event()
        data object NavigateToAppFeedback : Event()
        data object NavigateToSprig : Event()
        data class ToggleProgram(val enabled: Boolean) : Event()
        /**
         * Names a single feature by its key string, together with its requested on or off value.
         */
        data class UpdateFeature(val key: String, val enabled: Boolean) : Event()
    }

    sealed class Effect {
        data object NavigateUp : Effect()
        data object NavigateToAppFeedback : Effect()
        data object NavigateToSprig : Effect()
    }

    /**
     * The defaults describe a loaded screen with the program on, its toggle hidden and no
     * features.
     */
    data class State(
        val isLoading: Boolean = false,
        val programEnabled: Boolean = true,
        val showProgramToggle: Boolean = false,
        val features: List<LabsUiModel> = emptyList(),
    )
}
