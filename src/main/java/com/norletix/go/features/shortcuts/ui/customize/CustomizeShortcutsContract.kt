/*
 * Defines the state, input events and one-off navigation effects for a screen that lists
 * shortcuts, toggles them, reorders them and switches edit mode, all tied together through
 * UdfContract. Each navigation event has an effect of the same name.
 */
package com.norletix.go.features.shortcuts.ui.customize

import com.norletix.go.common.ui.delegates.UdfContract
import com.norletix.go.common.ui.views.UiText
import com.norletix.go.features.shortcuts.ui.model.ShortcutUiModel

interface CustomizeShortcutsContract : UdfContract<CustomizeShortcutsContract.State, CustomizeShortcutsContract.Event, CustomizeShortcutsContract.Effect> {
    /**
     * The defaults describe the screen before any data arrives: loading, not in edit mode, no
     * shortcuts and no message.
     */
    data class State(
        val isLoading: Boolean = true,
        val isEditMode: Boolean = false,
        val shortcuts: List<ShortcutUiModel> = emptyList(),
        val snackbarMessage: UiText? = null,
    )

    sealed class Event {
        data class ToggleShortcutSwitch(val shortcut: ShortcutUiModel, val isChecked: Boolean) : Event()
        data object InitializeShortcuts : Event()
        data class UpdateShortcutsPosition(val shortcuts: List<ShortcutUiModel>) : Event()
        data object UpdateEditMode : Event()
        data class NavigateToEditShortcuts(val shortcut: ShortcutUiModel) : Event()
        data object NavigateToAddShortcuts : Event()
        data object NavigateToAppFeedback : Event()
        /**
         * refresh defaults to false, so a caller must ask for it.
         */
        data class ShowSnackbarMessage(val message: UiText, val refresh: Boolean = false) : Event()
        data object DismissSnackbar : Event()
    }

    sealed class Effect {
        /**
         * Carries only the shortcut id, while the matching event holds the whole model.
         */
        data class NavigateToEditShortcuts(val shortcutId: Long) : Effect()
        data object NavigateToAddShortcuts : Effect()
        data object NavigateToAppFeedback : Effect()
    }
}
