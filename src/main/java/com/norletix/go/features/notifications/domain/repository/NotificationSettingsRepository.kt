/*
 * Suspending read and update of notification settings, each kept as a map from setting key to
 * on/off flag.
 */
package com.norletix.go.features.notifications.domain.repository

interface NotificationSettingsRepository {

    suspend fun getNotificationSettings(): Map<String, Boolean>

    suspend fun updateNotificationSettings(settings: Map<String, Boolean>): Map<String, Boolean>

}
