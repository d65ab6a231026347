/*
 * Reads the notification settings and writes them back as a map of string keys to nullable flags,
 * receiving the updated settings in reply.
 */
package com.norletix.go_app.api

import com.norletix.go_app.models.notification_settings.NotificationSettings
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface NotificationSettingsApi {
    @GET("/api/v2/notification_settings")
    suspend fun get(): NotificationSettings

    @PUT("/api/v2/notification_settings")
    suspend fun update(@Body notificationSettings: HashMap<String, Boolean?>): NotificationSettings
}
