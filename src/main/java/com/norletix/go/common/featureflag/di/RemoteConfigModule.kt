package com.norletix.go.common.featureflag.di

import com.norletix.go.common.featureflag.repositories.LaunchDarklyRemoteConfigRepository
import com.norletix.go.common.global.repository.RemoteConfigRepository

object RemoteConfigModule {

    /**
     * Each call builds a new LaunchDarkly-backed repository, and nothing is cached.
     */
    fun provideRemoteConfigRepository(): RemoteConfigRepository = LaunchDarklyRemoteConfigRepository()
}
