/*
 * Passes notification settings between callers and the remote API, taking the settings map out of
 * each response. Any API failure reaches the caller unchanged.
 */
package com.norletix.go.features.notifications.data.repository

import com.norletix.go.features.notifications.data.remote.NotificationSettingsApi
import com.norletix.go.features.notifications.domain.repository.NotificationSettingsRepository
import javax.inject.Inject

class NotificationSettingsRepositoryImpl @Inject constructor(
    private val notificationsApi: NotificationSettingsApi,
) : NotificationSettingsRepository {

    override suspend fun getNotificationSettings(): Map<String, Boolean> =
        notificationsApi.query().settings

    /**
     * Returns the settings the server reports after the update, not the map that was sent.
     */
    override suspend fun updateNotificationSettings(settings: Map<String, Boolean>): Map<String, Boolean> =
        notificationsApi.updateSettings(settings).settings
}
