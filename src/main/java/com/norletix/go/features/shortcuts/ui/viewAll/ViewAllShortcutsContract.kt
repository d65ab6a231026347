/*
 * Types for the screen listing all shortcuts: the view sends an Event, and the view model answers
 * with a State and one-off Effects.
 */
package com.norletix.go.features.shortcuts.ui.viewAll

import com.norletix.go.common.ui.delegates.UdfContract
import com.norletix.go.features.shortcuts.ui.model.ShortcutUiModel

interface ViewAllShortcutsContract :
    UdfContract<ViewAllShortcutsContract.State, ViewAllShortcutsContract.Event, ViewAllShortcutsContract.Effect> {

    /**
     * isLoading starts true, so a fresh State shows loading until the list arrives.
     */
    data class State(
        val shortcuts: List<ShortcutUiModel> = emptyList(),
        val isLoading: Boolean = true
    )

    sealed class Event {
        data class ShortcutClicked(val shortcut: ShortcutUiModel) : Event()
        data object NavigateToAddShortcut : Event()
        data object NavigateToCustomizeShortcuts : Event()
    }

    /**
     * Each Effect mirrors the Event of the same name and carries the same payload.
     */
    sealed class Effect {
        data class ShortcutClicked(val shortcut: ShortcutUiModel) : Effect()
        data object NavigateToAddShortcut : Effect()
        data object NavigateToCustomizeShortcuts : Effect()
    }
}
