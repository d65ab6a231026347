/*
 * Renders the home screen's shortcuts section by binding a ShortcutContentViewModel to the
 * ShortcutContent composable. User input goes to the view model through onEvent. The view model
 * answers with state updates and one-off navigation effects, and the widget maps each effect to
 * one of the four navigation callbacks its creator supplies.
 */
package com.norletix.go_app.features.home.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.norletix.go.features.shortcuts.ui.home.ShortcutContentContract
import com.norletix.go.features.shortcuts.ui.home.ShortcutContent
import com.norletix.go.features.shortcuts.ui.home.ShortcutContentViewModel
import com.norletix.go.features.shortcuts.ui.model.ShortcutUiModel

class NewShortcutsWidget(
    override val state: WidgetState = NewShortcutsWidgetState,
    private val viewModel: ShortcutContentViewModel,
    val navigateToAddShortcuts: () -> Unit,
    val navigateToCustomizeShortcuts: () -> Unit,
    val navigateToViewAllShortcuts: () -> Unit,
    val navigateToShortcut: (ShortcutUiModel) -> Unit,
) : Widget {

    @Composable
    override fun Composable() {
        // The state is collected with the lifecycle, so updates pause while the host is below
        // STARTED and resume afterwards.
        val uiState = viewModel.state.collectAsStateWithLifecycle()
        // Keyed on Unit, the collector starts once when the widget enters composition and is
        // cancelled when it leaves, so recomposition does not start duplicate collectors.
        LaunchedEffect(key1 = Unit) {
            viewModel.effect.collect {
                when (it) {
                    is ShortcutContentContract.Effect.NavigateToAddShortcut -> navigateToAddShortcuts()
                    is ShortcutContentContract.Effect.NavigateToCustomizeShortcuts -> navigateToCustomizeShortcuts()
                    is ShortcutContentContract.Effect.NavigateToViewAllShortcuts -> navigateToViewAllShortcuts()
                    is ShortcutContentContract.Effect.NavigateToShortcut -> navigateToShortcut(it.shortcut)
                }
            }
        }
        ShortcutContent(state = uiState.value, onEvent = { viewModel.onEvent(it) })
    }
}
