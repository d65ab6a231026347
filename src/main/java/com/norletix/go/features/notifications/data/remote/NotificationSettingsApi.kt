/*
 * Retrofit interface that reads notification settings and replaces them from a map of keys to
 * on/off flags. Both calls return the full settings schema.
 */
package com.norletix.go.features.notifications.data.remote

import com.norletix.go.features.notifications.data.remote.dto.NotificationSchemaDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface NotificationSettingsApi {
    @GET("/api/v2/notification_settings")
    suspend fun query(): NotificationSchemaDto

    @PUT("/api/v2/notification_settings")
    suspend fun updateSettings(@Body request: Map<String, Boolean>): NotificationSchemaDto
}
