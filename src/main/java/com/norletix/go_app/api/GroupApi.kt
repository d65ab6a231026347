/*
 * Reads groups in three ways: a suspending filtered listing that returns the body directly, a
 * Call-based paged listing the caller must execute or enqueue, and a suspending fetch by id.
 */
package com.norletix.go_app.api

import com.norletix.go_app.models.group.Group
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface GroupApi {
    @GET("/api/v1/groups")
    suspend fun query(@QueryMap params: Map<String, String>): List<Group>

    @GET("/api/v1/groups")
    fun query(@QueryMap params: Map<String, String>, @Query("page") page: String, @Query("per") per: String): Call<List<Group>>

    @GET("/api/v1/groups/{id}")
    suspend fun get(@Path("id") id: Int): Group
}
