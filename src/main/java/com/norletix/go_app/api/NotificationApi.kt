/*
 * Pages through notifications and manages their seen and archived state. Only the listing is a
 * Call; the rest suspend and throw on an error status.
 */
package com.norletix.go_app.api

import com.norletix.go_app.models.notification.Notification
import com.norletix.go_app.models.notification.NotificationsUnseenCount
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface NotificationApi {
    /**
     * The fixed filter limits results to NotificationEvent actors, and params and paging are added
     * to it.
     */
    @GET("/api/v1/notifications?q[actor_type_eq]=NotificationEvent")
    fun query(
        @QueryMap params: Map<String, String>,
        @Query("page") page: String,
        @Query("per") per: String
    ): Call<List<Notification>>

    @GET("/api/v1/notifications/unseen_count")
    suspend fun queryUnseenNotificationsCount(): NotificationsUnseenCount

    /**
     * Bulk and per-id changes send no body and ignore any response body.
     */
    @PATCH("/api/v1/notifications/mark_all_as_seen")
    suspend fun markAllAsSeen()

    @PATCH("/api/v1/notifications/{id}/archive")
    suspend fun archive(@Path("id") id: Int)

    @PATCH("/api/v1/notifications/{id}/unarchive")
    suspend fun unarchive(@Path("id") id: Int)

    @PATCH("/api/v1/notifications/mark_all_as_archived")
    suspend fun archiveAll()
}
