/*
 * Pushes each asset value, null included, from the StateFlow into a collector built around the
 * add/edit view model.
 */
package com.norletix.go_app.features.shortcuts

import com.norletix.go.features.shortcuts.ui.addEdit.AddEditShortcutsViewModel
import kotlinx.coroutines.flow.StateFlow

internal suspend fun collectAssetSelection(
    asset: StateFlow<String?>,
    viewModel: AddEditShortcutsViewModel,
) {
    // Collecting a StateFlow never completes, so this suspends until the calling coroutine is
    // cancelled.
    asset.collect(AddEditShortcutUpdateCollector(viewModel))
}
