/*
 * Defines the state, events and effects for the home shortcuts widget; each event carries the
 * shortcut it acts on, and a click exists both as an event and as an effect.
 */
package com.norletix.go_app.features.home.ui.widgets.shortcuts

import com.norletix.go.common.ui.delegates.UdfContract
import com.norletix.go_app.features.home.ui.states.HomeShortcut

interface ShortcutsContract: UdfContract<ShortcutsContract.State, ShortcutsContract.Event, ShortcutsContract.Effect> {
    /**
     * The default empty list means a state built with no arguments holds no shortcuts.
     */
    data class State(val shortcuts: List<HomeShortcut> = emptyList())

    sealed class Event {
        data class ClickedShortcut(val shortcut: HomeShortcut) : Event()
        data class DeleteShortcut(val shortcut: HomeShortcut) : Event()
        data class AddShortcut(val shortcut: HomeShortcut) : Event()
    }

    sealed class Effect {
        data class ClickedShortcut(val shortcut: HomeShortcut) : Effect()
    }
}
