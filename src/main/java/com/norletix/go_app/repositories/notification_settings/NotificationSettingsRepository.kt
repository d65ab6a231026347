package com.norletix.go_app.repositories.notification_settings

import com.norletix.go_app.api.NotificationSettingsApi
import com.norletix.go_app.models.notification_settings.NotificationSettings
import javax.inject.Inject

class NotificationSettingsRepository @Inject constructor(private val api: NotificationSettingsApi) {

    suspend fun getNotificationSettings() = api.get()

    /**
     * Only the settings field is sent, not the whole model.
     */
    suspend fun updateNotificationSettings(notificationSettings: NotificationSettings) = api.update(notificationSettings.settings)
}
