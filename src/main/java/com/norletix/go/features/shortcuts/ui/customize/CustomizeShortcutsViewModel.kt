/*
 * Backs the screen where the user shows, hides and reorders shortcuts. Every UI event enters
 * through onEvent, which either changes the single state flow, sends a one-off navigation effect,
 * or starts a job on the shared ShortcutsManager. Each job is passed to the run helper as an
 * onStart, work and onError block set. Every onError block clears the loading flag, logs the error
 * and re-enters onEvent with a generic error snackbar, so failures reuse the normal snackbar path.
 * The mutable flow stays private, and the UI reads it through the read-only state.
 */
package com.norletix.go.features.shortcuts.ui.customize

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.global.utils.coroutines.run
import com.norletix.go.common.ui.R
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go.common.ui.viewmodels.EffectFlowViewModel
import com.norletix.go.common.ui.views.UiText
import com.norletix.go.features.shortcuts.ui.model.ShortcutUiModel
import com.norletix.go.features.shortcuts.ui.toUiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.shortcuts.ShortcutsManager
import timber.log.Timber
import javax.inject.Inject

class CustomizeShortcutsViewModel @Inject constructor(
    private val shortcutsManager: ShortcutsManager,
) : ViewModel(),
    CustomizeShortcutsContract,
    ViewModelWithEffect<CustomizeShortcutsContract.Effect> by EffectFlowViewModel() {
    private val _state = MutableStateFlow(CustomizeShortcutsContract.State())
    override val state: StateFlow<CustomizeShortcutsContract.State> = _state.asStateFlow()

    /**
     * Single entry point from the UI, and also called from inside this class by the error
     * handlers.
     */
    override fun onEvent(event: CustomizeShortcutsContract.Event) {
        when (event) {
            is CustomizeShortcutsContract.Event.InitializeShortcuts -> initShortcuts()

            is CustomizeShortcutsContract.Event.ToggleShortcutSwitch -> updateShortcutHiddenState(
                shortcut = event.shortcut,
                isChecked = event.isChecked
            )

            is CustomizeShortcutsContract.Event.NavigateToAppFeedback ->
                sendEffect(CustomizeShortcutsContract.Effect.NavigateToAppFeedback)

            is CustomizeShortcutsContract.Event.UpdateShortcutsPosition -> updateShortcutsPosition(event.shortcuts)

            is CustomizeShortcutsContract.Event.UpdateEditMode -> _state.update {
                // Flips the current value instead of setting it, so two quick UpdateEditMode
                // events cancel each other out.
                it.copy(
                    isEditMode = !it.isEditMode
                )
            }

            is CustomizeShortcutsContract.Event.NavigateToEditShortcuts -> sendEffect(
                CustomizeShortcutsContract.Effect.NavigateToEditShortcuts(
                    shortcutId = event.shortcut.localValue
                )
            )

            is CustomizeShortcutsContract.Event.DismissSnackbar -> _state.update {
                it.copy(snackbarMessage = null)
            }

            is CustomizeShortcutsContract.Event.ShowSnackbarMessage -> {
                _state.update {
                    it.copy(snackbarMessage = event.message)
                }
                // The message is stored first, and the list is reloaded only when the event asks
                // for it.
                if (event.refresh) {
                    initShortcuts()
                }
            }

            is CustomizeShortcutsContract.Event.NavigateToAddShortcuts -> sendEffect(
                CustomizeShortcutsContract.Effect.NavigateToAddShortcuts
            )
        }
    }

    private fun initShortcuts() {
        viewModelScope.run {
            onStart {
                _state.update { it.copy(isLoading = true) }
            }
            work {
                // getShortcuts is called with sort set to true. Shortcuts whose toUiModel returns
                // null are left out of the list rather than failing the load.
                val list = shortcutsManager.getShortcuts(sort = true).mapNotNull { shortcut ->
                    shortcut.toUiModel()
                }
                // The new list replaces the old one in full and ends loading in the same update.
                _state.update { it.copy(shortcuts = list, isLoading = false) }
            }
            onError { error ->
                _state.update { it.copy(isLoading = false) }
                Timber.e(error)
                onEvent(
                    CustomizeShortcutsContract.Event.ShowSnackbarMessage(
                        UiText.StringResource(R.string.generic_error_message)
                    )
                )
            }
        }
    }

    private fun updateShortcutHiddenState(
        shortcut: ShortcutUiModel,
        isChecked: Boolean,
    ) {
        viewModelScope.run {
            onStart {
                _state.update { it.copy(isLoading = true) }
            }
            work {
                // The store saves the opposite of the switch: a checked switch saves hidden =
                // false, and an unchecked one saves hidden = true. If no stored shortcut matches
                // localValue, nothing is written.
                shortcutsManager.getShortcut(shortcut.localValue)?.let {
                    shortcutsManager.updateShortcut(
                        it.copy(hidden = !isChecked)
                    )
                }
                // The in-memory list is updated even when nothing was written to the store.
                _state.update {
                    val updatedList = it.shortcuts.map { item ->
                        if (item.localValue == shortcut.localValue) {
                            item.copy(isChecked = isChecked)
                        } else {
                            item
                        }
                    }
                    it.copy(shortcuts = updatedList, isLoading = false)
                }
            }
            onError { error ->
                _state.update { it.copy(isLoading = false) }
                Timber.e(error)
                onEvent(
                    CustomizeShortcutsContract.Event.ShowSnackbarMessage(
                        UiText.StringResource(R.string.generic_error_message)
                    )
                )
            }
        }
    }

    private fun updateShortcutsPosition(shortcuts: List<ShortcutUiModel>) {
        // No onStart block is given, so loading is turned on in the same update that shows the new
        // order.
        this.viewModelScope.run {
            work {
                // The position in the list becomes sortOrder. For example, the list [C, A, B] gets
                // C=0, A=1, B=2.
                val updatedShortcuts = shortcuts.mapIndexed { index, shortcut ->
                    shortcut.copy(sortOrder = index.toLong())
                }
                // The new order is shown at once, before the store writes finish, so the list does
                // not jump back while saving. The state keeps the re-indexed copies.
                _state.update {
                    it.copy(
                        isLoading = true,
                        isEditMode = false,
                        shortcuts = updatedShortcuts,
                    )
                }
                // Each shortcut is written to the store in turn. If one write throws, the writes
                // already done are kept, and onError does not change the new order in the state.
                updatedShortcuts.forEach { shortcut ->
                    shortcutsManager.getShortcut(shortcut.localValue)?.let {
                        shortcutsManager.updateShortcut(
                            it.copy(sortOrder = shortcut.sortOrder)
                        )
                    }
                }
                // Loading is cleared only after every write has finished.
                _state.update { it.copy(isLoading = false) }
            }
            onError { error ->
                _state.update { it.copy(isLoading = false) }
                Timber.e(error)
                onEvent(
                    CustomizeShortcutsContract.Event.ShowSnackbarMessage(
                        UiText.StringResource(R.string.generic_error_message)
                    )
                )
            }
        }
    }
}
