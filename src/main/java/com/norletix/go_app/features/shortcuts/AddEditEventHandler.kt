/*
 * Forwards each add/edit shortcut screen event unchanged to the view model's onEvent, so the UI
 * can use this object as a plain callback.
 */
package com.norletix.go_app.features.shortcuts

import com.norletix.go.features.shortcuts.ui.addEdit.AddEditShortcutsContract
import com.norletix.go.features.shortcuts.ui.addEdit.AddEditShortcutsViewModel

internal class AddEditEventHandler(private val viewModel: AddEditShortcutsViewModel): (AddEditShortcutsContract.Event) -> Unit {
    override fun invoke(event: AddEditShortcutsContract.Event) {
        viewModel.onEvent(event)
    }
}
