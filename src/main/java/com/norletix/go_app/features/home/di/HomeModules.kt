/*
 * Wires the home feature's dependencies into Hilt. The shortcut and widget repositories live as
 * one instance per ViewModel. The shortcut DAO is taken from the app database in the singleton
 * component, so it can be injected anywhere.
 */
package com.norletix.go_app.features.home.di

import dagger.hilt.android.components.ViewModelComponent

import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.features.home.shortcuts.ShortcutDao
import com.norletix.go_app.features.home.shortcuts.ShortcutRepository
import com.norletix.go_app.features.home.shortcuts.ShortcutRepositoryImpl
import com.norletix.go_app.features.home.ui.widgets.settings.SharedPrefsWidgetRepository
import com.norletix.go_app.features.home.ui.widgets.settings.WidgetRepository
import com.norletix.go_app.models.AppDatabase
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.scopes.ViewModelScoped
import dagger.hilt.components.SingletonComponent

class HomeModules {

    @Module
    @InstallIn(ViewModelComponent::class)
    abstract class Repositories {
        @ViewModelScoped
        @Binds
        abstract fun bindShortcutRepository(repo: ShortcutRepositoryImpl): ShortcutRepository
    }

    @Module
    @InstallIn(ViewModelComponent::class)
    class Manager {
        @ViewModelScoped
        @Provides
        fun providesWidgetManager(sessionService: SessionService): WidgetRepository =
            SharedPrefsWidgetRepository(sessionService)
    }

    @Module
    @InstallIn(SingletonComponent::class)
    object Databases {
        /**
         * Unscoped, so each injection calls shortcutDao() on the database again.
         */
        @Provides
        fun providesShortcutDao(appDatabase: AppDatabase): ShortcutDao =
            appDatabase.shortcutDao()
    }
}
