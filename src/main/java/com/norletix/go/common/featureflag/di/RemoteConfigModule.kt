/*
 * Hilt module in the singleton component that binds RemoteConfigRepository to a new
 * LaunchDarklyRemoteConfigRepository; the unscoped provider builds a fresh instance on every
 * injection.
 */
package com.norletix.go.common.featureflag.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import com.norletix.go.common.featureflag.repositories.LaunchDarklyRemoteConfigRepository
import com.norletix.go.common.global.repository.RemoteConfigRepository

@Module
@InstallIn(SingletonComponent::class)
object RemoteConfigModule {

    @Provides
    fun provideRemoteConfigRepository(): RemoteConfigRepository = LaunchDarklyRemoteConfigRepository()
}
