/*
 * Defines the appearance screen's state, the events the view sends in and the one-off effects sent
 * back out. These are bound together through the UnidirectionalViewModel and ViewModelWithEffect
 * interfaces.
 */
package com.norletix.go_app.features.settings.user_settings.presentation.appearance

import com.norletix.go.common.ui.delegates.UnidirectionalViewModel
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go_app.features.settings.user_settings.domain.model.Appearance

interface AppearanceScreenContract :
    UnidirectionalViewModel<AppearanceScreenContract.State, AppearanceScreenContract.Event>,
    ViewModelWithEffect<AppearanceScreenContract.Effect> {

    /**
     * The defaults give an empty list with SYSTEM selected until a list is supplied.
     */
    data class State(
        val list: List<Appearance> = emptyList(),
        val selected: Appearance = Appearance.SYSTEM
    )

    sealed class Event {
        data class OnAppearanceSelected(val appearance: Appearance) : Event()
        object Done : Event()

        object NavigateBack : Event()
    }

    sealed class Effect {
        data class SetAppearance(val appearance: Appearance) : Effect()
        data object NavigateBack : Effect()
    }
}
