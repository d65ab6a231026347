package com.norletix.go_app.repositories.notification_settings

import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.api.NotificationSettingsApi
import com.norletix.go_app.models.notification_settings.NotificationSettings
import javax.inject.Inject
import timber.log.Timber

class NotificationSettingsRepository @Inject constructor(private val api: NotificationSettingsApi) {

    suspend fun getNotificationSettings() = api.get()

    /**
     * Only the settings field is sent, not the whole model.
     */
    suspend fun updateNotificationSettings(notificationSettings: NotificationSettings) = api.update(notificationSettings.settings)

    /**
     * Records whether the device may show notifications, together with the app language and the
     * user's current notification settings (read from the api). No endpoint takes this record, so
     * it is logged.
     */
    suspend fun logPermissionAndSettings(hasPermissions: Boolean, language: SessionService.Language) {
        val settings = api.get().settings
        Timber.i(
            "Notification permission granted: %s, language: %s, notification settings: %s",
            hasPermissions, language.code, settings
        )
    }
}
