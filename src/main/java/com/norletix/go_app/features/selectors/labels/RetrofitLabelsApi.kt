/*
 * Declares the Retrofit endpoints for listing, creating, reading, updating and deleting labels,
 * each returning a raw Response so callers can inspect the HTTP status.
 */
package com.norletix.go_app.features.selectors.labels

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface RetrofitLabelsApi {
    /**
     * Filter entries from params are sent alongside page and per as query parameters, with page
     * numbers passed as strings.
     */
    @GET("/api/v1/labels")
    suspend fun query(@QueryMap params: Map<String, String>,
                      @Query("page") page: String,
                      @Query("per") per: String): Response<List<LabelDto>>

    @POST("/api/v1/labels")
    suspend fun create(@Body label: LabelDto): Response<LabelDto>

    @GET("/api/v1/labels/{id}")
    suspend fun read(@Path("id") id: Int): Response<LabelDto>

    /**
     * Update is the only endpoint under the v2 path.
     */
    @PATCH("/api/v2/labels/{id}")
    suspend fun update(@Path("id") id: Int, @Body item: LabelDto): Response<LabelDto>

    @DELETE("/api/v1/labels/{id}")
    suspend fun delete(@Path("id") id: Int): Response<Unit>
}
