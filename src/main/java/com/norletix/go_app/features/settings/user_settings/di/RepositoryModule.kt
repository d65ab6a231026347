package com.norletix.go_app.features.settings.user_settings.di

import com.norletix.go_app.features.settings.user_settings.data.repository.SettingsRepositoryImpl
import com.norletix.go_app.features.settings.user_settings.domain.repository.SettingsRepository

abstract class RepositoryModule {

    /**
     * Binds the implementation so callers depend only on the SettingsRepository interface.
     */
    abstract fun provideSettingsRepository(settingsRepositoryImpl: SettingsRepositoryImpl): SettingsRepository
}
