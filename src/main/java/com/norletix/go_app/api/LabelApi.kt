/*
 * Lists labels, with or without page and per, and creates labels. Every method returns a Call that
 * does nothing until it is executed or enqueued.
 */
package com.norletix.go_app.api

import com.norletix.go_app.models.label.Label
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface LabelApi {
    @GET("/api/v1/labels")
    fun query(@QueryMap params: Map<String, String>): Call<List<Label>>

    @GET("/api/v1/labels")
    fun query(@QueryMap params: Map<String, String>, @Query("page") page: String, @Query("per") per: String): Call<List<Label>>

    @POST("/api/v1/labels")
    fun create(@Body label: Label): Call<Label>
}
