/*
 * Hilt module that turns a Retrofit instance into the two notification API interfaces and hands
 * each API to its repository implementation. Dagger works out the order, so asking for a
 * repository first runs the matching API provider, which needs a Retrofit binding in the graph.
 * The inbox cache is the only binding built without any dependency.
 */
package com.norletix.go.features.notifications.data.di

import dagger.hilt.components.SingletonComponent
import dagger.hilt.InstallIn
import dagger.Provides
import dagger.Module
import com.norletix.go.features.notifications.data.remote.NotificationSettingsApi
import com.norletix.go.features.notifications.data.remote.NotificationsApi
import com.norletix.go.features.notifications.data.repository.NotificationInboxCacheRepositoryImpl
import com.norletix.go.features.notifications.data.repository.NotificationSettingsRepositoryImpl
import com.norletix.go.features.notifications.data.repository.NotificationsRepositoryImpl
import com.norletix.go.features.notifications.domain.repository.NotificationInboxCacheRepository
import com.norletix.go.features.notifications.domain.repository.NotificationSettingsRepository
import com.norletix.go.features.notifications.domain.repository.NotificationsRepository
import retrofit2.Retrofit
import javax.inject.Singleton

/**
 * Each provider builds a new instance per call, except the inbox cache, which is scoped to the
 * singleton component so that all callers share one instance.
 */
@Module
@InstallIn(SingletonComponent::class)
object NotificationDataModule {
    @Provides
    fun provideNotificationsApi(
        retrofit: Retrofit
    ): NotificationsApi {
        // Retrofit builds the implementation from the interface annotations. The endpoint paths
        // begin with a slash, so they resolve against the host root of the base URL and ignore any
        // path segment under it.
        return retrofit.create(NotificationsApi::class.java)
    }

    @Provides
    fun provideNotificationsRepository(
        notificationsApi: NotificationsApi
    ): NotificationsRepository {
        return NotificationsRepositoryImpl(notificationsApi)
    }

    @Provides
    @Singleton
    fun provideNotificationInboxCache(): NotificationInboxCacheRepository {
        // The cache takes no dependencies, so the @Singleton scope alone makes it shared. Without
        // that scope, each injection site would get its own separate cache instance.
        return NotificationInboxCacheRepositoryImpl()
    }

    @Provides
    fun provideNotificationSettingsApi(
        retrofit: Retrofit
    ): NotificationSettingsApi {
        return retrofit.create(NotificationSettingsApi::class.java)
    }

    @Provides
    fun provideNotificationSettingsRepository(
        notificationSettingsApi: NotificationSettingsApi
    ): NotificationSettingsRepository {
        return NotificationSettingsRepositoryImpl(notificationSettingsApi)
    }
}
