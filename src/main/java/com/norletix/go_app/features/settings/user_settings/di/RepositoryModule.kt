/*
 * Binds the settings repository interface to SettingsRepositoryImpl, which Hilt builds through its
 * injected constructor; with no scope, each injection gets a new instance.
 */
package com.norletix.go_app.features.settings.user_settings.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import com.norletix.go_app.features.settings.user_settings.data.repository.SettingsRepositoryImpl
import com.norletix.go_app.features.settings.user_settings.domain.repository.SettingsRepository

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {

    @Binds
    abstract fun provideSettingsRepository(settingsRepositoryImpl: SettingsRepositoryImpl): SettingsRepository
}
