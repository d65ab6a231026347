/*
 * Handles events for the dashboard shortcuts section. SetupShortcuts loads shortcuts into the
 * state flow, and every other event becomes one navigation effect sent through the delegated
 * effect flow. Loading initializes the shortcuts manager with the account's offline-inspections
 * setting, then reads the shortcuts and publishes the visible, mappable ones. On failure it logs
 * the error and marks the state as an error.
 */
package com.norletix.go.features.shortcuts.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.global.utils.coroutines.run
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go.common.ui.viewmodels.EffectFlowViewModel
import com.norletix.go.features.shortcuts.ui.toUiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.shortcuts.ShortcutsManager
import timber.log.Timber
import javax.inject.Inject

/**
 * ViewModel for the dashboard shortcuts section.
 * Loads the non-hidden shortcuts shown in the dashboard preview.
 */
class ShortcutContentViewModel @Inject constructor(
    private val manager: ShortcutsManager,
    private val sessionService: SessionService,
) : ViewModel(),
    ShortcutContentContract,
    ViewModelWithEffect<ShortcutContentContract.Effect> by EffectFlowViewModel() {

    /**
     * Only this class writes the mutable flow; collectors get the read-only view below.
     */
    private val _state =
        MutableStateFlow(ShortcutContentContract.State())
    override val state: StateFlow<ShortcutContentContract.State> = _state.asStateFlow()

    override fun onEvent(event: ShortcutContentContract.Event) {
        when (event) {
            is ShortcutContentContract.Event.SetupShortcuts -> {
                initializeShortcuts()
            }
            is ShortcutContentContract.Event.OnShortcutClick -> {
                sendEffect(ShortcutContentContract.Effect.NavigateToShortcut(event.shortcut))
            }
            is ShortcutContentContract.Event.NavigateToAddShortcut -> {
                sendEffect(ShortcutContentContract.Effect.NavigateToAddShortcut)
            }
            is ShortcutContentContract.Event.NavigateToCustomizeShortcuts -> {
                sendEffect(ShortcutContentContract.Effect.NavigateToCustomizeShortcuts)
            }
            is ShortcutContentContract.Event.NavigateToViewAllShortcuts -> {
                sendEffect(ShortcutContentContract.Effect.NavigateToViewAllShortcuts)
            }
        }
    }

    /**
     * Runs the work block through the project's run helper on viewModelScope, with onError as the
     * failure handler.
     */
    private fun initializeShortcuts() {
        viewModelScope.run {
            work {
                // A null offline-inspections value is treated as disabled.
                val offlineInspectionsEnabled = sessionService.account.offlineInspections ?: false
                // The manager is initialized before any shortcuts are read from it.
                manager.init(offlineInspectionsEnabled)

                // Hidden shortcuts are dropped, and so is any shortcut whose toUiModel returns
                // null; for example, five loaded with one hidden and one unmappable leaves three.
                val shortcuts =
                    manager.getShortcuts(true)
                        .filter { !it.hidden }
                        .mapNotNull { it.toUiModel() }

                // Success clears both flags, so a retry after an error resets isError.
                _state.update {
                    it.copy(isLoading = false, isError = false, shortcuts = shortcuts)
                }
            }

            onError {
                Timber.e(it)
                // Only the flags change, so any previously loaded shortcuts stay in state.
                _state.update { uiState ->
                    uiState.copy(isLoading = false, isError = true)
                }
            }
        }
    }
}
