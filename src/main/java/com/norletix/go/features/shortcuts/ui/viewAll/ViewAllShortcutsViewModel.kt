/*
 * Backs the screen listing all shortcuts. On creation it reads shortcuts from ShortcutsManager and
 * drops the hidden ones and those whose toUiModel gives null. It publishes the rest in State and
 * clears loading. Events never change State; each is passed on through the delegated sendEffect as
 * the Effect of the same name.
 */
package com.norletix.go.features.shortcuts.ui.viewAll

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norletix.go.common.global.utils.coroutines.run
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go.common.ui.viewmodels.EffectFlowViewModel
import com.norletix.go.features.shortcuts.ui.toUiModel

import app.shortcuts.ShortcutsManager

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject

class ViewAllShortcutsViewModel @Inject constructor(
    private val shortcutsManager: ShortcutsManager
) : ViewModel(),
    ViewAllShortcutsContract,
    ViewModelWithEffect<ViewAllShortcutsContract.Effect> by EffectFlowViewModel() {

    private val _state = MutableStateFlow(ViewAllShortcutsContract.State())
    override val state: StateFlow<ViewAllShortcutsContract.State> = _state.asStateFlow()

    /**
     * Each event maps one-to-one to an effect, and a clicked shortcut is passed on unchanged.
     */
    override fun onEvent(event: ViewAllShortcutsContract.Event) {
        when (event) {
            is ViewAllShortcutsContract.Event.ShortcutClicked -> sendEffect(
                ViewAllShortcutsContract.Effect.ShortcutClicked(event.shortcut)
            )
            is ViewAllShortcutsContract.Event.NavigateToAddShortcut -> sendEffect(
                ViewAllShortcutsContract.Effect.NavigateToAddShortcut
            )
            is ViewAllShortcutsContract.Event.NavigateToCustomizeShortcuts -> sendEffect(
                ViewAllShortcutsContract.Effect.NavigateToCustomizeShortcuts
            )
        }
    }

    /**
     * This block must come after _state, because initialisers run in declaration order; placed
     * earlier, loadShortcuts would touch an uninitialised field.
     */
    init {
        loadShortcuts()
    }

    private fun loadShortcuts() {
        run(viewModelScope) {
            work {
                // Hidden shortcuts are left out of the list
                _state.update { current ->
                    current.copy(
                        shortcuts = shortcutsManager.getShortcuts(true).filter { !it.hidden }
                            .mapNotNull { it.toUiModel() },
                        isLoading = false
                    )
                }
            }
        }
    }
}
