/*
 * Defines the State, Event and Effect types that the shortcuts home content uses through
 * UdfContract. The screen sends Events and renders State. Navigation requests are modelled as
 * Effects, and their names mirror the navigation Events.
 */
package com.norletix.go.features.shortcuts.ui.home

import com.norletix.go.common.ui.delegates.UdfContract
import com.norletix.go.features.shortcuts.ui.model.ShortcutUiModel

interface ShortcutContentContract :
    UdfContract<ShortcutContentContract.State, ShortcutContentContract.Event, ShortcutContentContract.Effect> {
    /**
     * A default State is loading, has no error and holds an empty shortcut list.
     */
    data class State(
        val isLoading: Boolean = true,
        val isError: Boolean = false,
        val shortcuts: List<ShortcutUiModel> = listOf(),
    )

    sealed class Event {
        data object SetupShortcuts : Event()
        /**
         * Only this Event and NavigateToShortcut carry a ShortcutUiModel; the other Events and
         * Effects are payload-free data objects.
         */
        data class OnShortcutClick(val shortcut: ShortcutUiModel) : Event()
        data object NavigateToViewAllShortcuts : Event()
        data object NavigateToAddShortcut : Event()
        data object NavigateToCustomizeShortcuts : Event()
    }

    sealed class Effect {
        data class NavigateToShortcut(val shortcut: ShortcutUiModel) : Effect()
        data object NavigateToViewAllShortcuts : Effect()
        data object NavigateToAddShortcut : Effect()
        data object NavigateToCustomizeShortcuts : Effect()
    }
}
