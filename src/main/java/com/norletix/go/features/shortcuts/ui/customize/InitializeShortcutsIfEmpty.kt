/*
 * Sends InitializeShortcuts only when the state holds no shortcuts, and otherwise does nothing.
 */
package com.norletix.go.features.shortcuts.ui.customize

suspend fun initializeShortcutsIfEmpty(state: CustomizeShortcutsContract.State, onEvent: (CustomizeShortcutsContract.Event) -> Unit) {
    if (state.shortcuts.isEmpty()) {
        onEvent(CustomizeShortcutsContract.Event.InitializeShortcuts)
    }
}
