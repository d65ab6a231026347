/*
 * Pages through mentionable contacts for a watchable record and returns the full Response.
 */
package com.norletix.go_app.api

import com.norletix.go.common.model.MentionableContact
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface MentionContactsApi {
    /**
     * A null watchableId, search or sort is left out of the request.
     */
    @GET("/api/v3/mention_contacts")
    suspend fun get(
        @Query("watchable_id") watchableId: Int?,
        @Query("watchable_type") watchableType: String,
        @Query("q[first_name_or_last_name_or_name_start]") search: String?,
        @Query("q[s]") sort: String?,
        @Query("page") page: String,
        @Query("per") per: String
    ): Response<List<MentionableContact>>
}
