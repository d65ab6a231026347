/*
 * Shows the home screen shortcuts, drawn from ShortcutsViewModel rather than from the widget's own
 * state object. Clicks go to the view model, which answers with a ClickedShortcut effect; the
 * widget turns that into a home screen Shortcut event for the caller, so the home screen learns of
 * a shortcut only after the view model has handled it.
 */
package com.norletix.go_app.features.home.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.norletix.go_app.features.home.HomeScreenContract
import com.norletix.go_app.features.home.ui.widgets.shortcuts.ShortcutContent
import com.norletix.go_app.features.home.ui.widgets.shortcuts.ShortcutsContract
import com.norletix.go_app.features.home.ui.widgets.shortcuts.ShortcutsViewModel

class ShortcutsWidget(
    override val state: ShortcutsWidgetState,
    private val viewModel: ShortcutsViewModel,
    private val onEvent: (event: HomeScreenContract.Event) -> Unit
) : Widget {
    @Composable
    override fun Composable() {
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the lifecycle owner and view model, so effect collection restarts when either
        // changes and stops when the widget leaves composition.
        LaunchedEffect(lifecycleOwner, viewModel) {
            viewModel.effect.collect { effect ->
                when (effect) {
                    is ShortcutsContract.Effect.ClickedShortcut -> onEvent(HomeScreenContract.Event.Shortcut(effect.shortcut))
                }
            }
        }
        // This local state comes from the view model and shadows the constructor's state property;
        // collection pauses while the lifecycle is below STARTED.
        val state = viewModel.state.collectAsStateWithLifecycle().value
        ShortcutContent(
            shortcuts = state.shortcuts,
            onEvent = { viewModel.onEvent(it) }
        )
    }
}
