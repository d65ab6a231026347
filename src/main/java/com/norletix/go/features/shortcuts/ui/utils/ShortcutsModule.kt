/*
 * Supplies ShortcutsManager through Hilt's application-wide singleton component.
 */
package com.norletix.go.features.shortcuts.ui.utils

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import app.shortcuts.ShortcutsManager

@Module
@InstallIn(SingletonComponent::class)
object ShortcutsModule {

    /**
     * This binding is unscoped, so Dagger calls it and builds a new manager for every injection.
     */
    @Provides
    fun provideShortcutsManager(): ShortcutsManager {
        return ShortcutsManager()
    }
}
