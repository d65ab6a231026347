package com.norletix.go.features.shortcuts.ui.utils

import app.shortcuts.ShortcutsManager

object ShortcutsModule {

    /**
     * Returns a new ShortcutsManager on every call; nothing is cached here.
     */
    fun provideShortcutsManager(): ShortcutsManager {
        return ShortcutsManager()
    }
}
