/*
 * Adapts a nullable string flow so that collecting it feeds shortcut asset choices into the
 * add/edit screen's event handling.
 */
package com.norletix.go_app.features.shortcuts

import com.norletix.go.features.shortcuts.ui.addEdit.AddEditShortcutsContract
import com.norletix.go.features.shortcuts.ui.addEdit.AddEditShortcutsViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each non-null asset value to [AddEditShortcutsViewModel] as an UpdateAsset event.
 */
internal class AddEditShortcutUpdateCollector(
    private val viewModel: AddEditShortcutsViewModel,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // Nulls, such as a saved-state flow's initial empty value, are dropped and send no event.
        if (value != null) {
            viewModel.onEvent(AddEditShortcutsContract.Event.UpdateAsset(asset = value))
        }
    }
}
