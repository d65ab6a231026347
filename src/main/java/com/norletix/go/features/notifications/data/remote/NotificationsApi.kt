/*
 * Retrofit interface that lists notifications page by page and changes their read or archived
 * state through PATCH calls whose responses are discarded.
 */
package com.norletix.go.features.notifications.data.remote

import com.norletix.go.features.notifications.data.remote.dto.NotificationDto
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface NotificationsApi {
    /**
     * The fixed actor-type filter in the path is sent together with the caller's query map and the
     * page and per values. Every listing is therefore limited to NotificationEvent actors.
     */
    @GET("/api/v1/notifications?q[actor_type_eq]=NotificationEvent")
    suspend fun query(
        @QueryMap params: Map<String, String>,
        @Query("page") page: Int,
        @Query("per") per: Int,
    ): List<NotificationDto>

    /**
     * Takes the numeric id in the path. The server endpoint marks the notification as read, not
     * seen.
     */
    @PATCH("/api/v1/notifications/{id}/mark_as_read")
    suspend fun markAsSeen(@Path("id") id: Int): Unit
    @PATCH("/api/v1/notifications/mark_all_as_read")
    suspend fun markAllAsRead(): Unit

    @PATCH("/api/v1/notifications/{id}/archive")
    suspend fun archive(@Path("id") id: Int): Unit
    @PATCH("/api/v1/notifications/mark_all_as_archived")
    suspend fun archiveAll(): Unit
    @PATCH("/api/v1/notifications/{id}/unarchive")
    suspend fun unarchive(@Path("id") id: Int): Unit
}
