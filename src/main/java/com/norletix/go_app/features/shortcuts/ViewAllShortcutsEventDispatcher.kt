/*
 * Adapts the view-all shortcuts view model into a plain event-to-Unit function, so it can be
 * passed as an event callback; each event is forwarded unchanged to onEvent.
 */
package com.norletix.go_app.features.shortcuts

import com.norletix.go.features.shortcuts.ui.viewAll.ViewAllShortcutsContract
import com.norletix.go.features.shortcuts.ui.viewAll.ViewAllShortcutsViewModel

internal class ViewAllShortcutsEventDispatcher(
    private val viewModel: ViewAllShortcutsViewModel,
) : (ViewAllShortcutsContract.Event) -> Unit {
    override fun invoke(event: ViewAllShortcutsContract.Event) {
        viewModel.onEvent(event)
    }
}
