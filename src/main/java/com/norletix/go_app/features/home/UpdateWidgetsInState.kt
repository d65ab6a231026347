/*
 * Reloads widgets from the repository into state and marks them as loaded.
 */
package com.norletix.go_app.features.home

import kotlinx.coroutines.flow.update

suspend fun HomeViewModel.updateWidgetsInState() {
    _state.update {
        it.copy(widgetsLoaded = true, widgets = widgetRepository.get())
    }
}
